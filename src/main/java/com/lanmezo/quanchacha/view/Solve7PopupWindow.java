/*
 * Sets the popup's height to run from the anchor's visible bottom to the screen bottom on API 24
 * and up, then shows it as a normal drop-down. Below API 24, or when nothing is left under the
 * anchor, the constructor's height stays.
 */
package com.lanmezo.quanchacha.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 修正 Android 7.0 起全屏高度的 PopupWindow 用 showAsDropDown 时盖住锚点的问题：高度改为锚点下方到屏幕底部
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            // For example, a 1920 px screen with the anchor's visible bottom at 300 gives a height
            // of 1620.
            int height = screenHeight - rect.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
