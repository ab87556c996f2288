/*
 * Loading indicator built as a platform DialogFragment whose view is created in code. A centred
 * vertical LinearLayout holds a ProgressBar and a white label on a rounded, translucent black
 * background. setOnTouchOutside only stores a flag, which onStart applies to the dialog along with
 * a transparent window background, so only the rounded block shows.
 */
package com.lanmezo.quanchacha.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmezo.quanchacha.utils.ScreenUtil;

/**
 * 加载中弹窗：圆角深色块里一个转圈和 "加载中..."
 */
public class LoadingDialog extends DialogFragment {

    private boolean touchOutside = true;

    /**
     * Returns this for chaining. The value takes effect at the next onStart.
     */
    public LoadingDialog setOnTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same padding value is reused, halved, as the gap above the label.
        int padding = ScreenUtil.dip2px(getActivity(), 20);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is about 80 percent opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenUtil.dip2px(getActivity(), 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(getActivity()));
        TextView textView = new TextView(getActivity());
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With the default of true, a tap outside the block cancels the dialog.
            dialog.setCanceledOnTouchOutside(touchOutside);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }
}
