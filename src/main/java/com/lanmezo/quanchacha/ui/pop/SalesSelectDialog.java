/*
 * Shows a bottom-anchored, full-width dialog that lists CommonType options in a RecyclerView and
 * hands the adapter's selected entries to an OnSelectListener. The views and adapter are built in
 * onCreate, so they exist only once the dialog has been shown, and clearData does nothing before
 * that. Confirming reports onConfig and then onClose; every other dismissal reports only onClose.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.SalesSelectDialogAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;

import java.util.List;

public class SalesSelectDialog extends Dialog {
    private final Context activity;
    private final List<CommonType> list;
    private final OnSelectListener<List<CommonType>> clickListener;
    private SalesSelectDialogAdapter adapter;

    /**
     * The list is kept by reference, given to the adapter in initView and returned as the same
     * reference by getData.
     */
    public SalesSelectDialog(Context context, List<CommonType> list, OnSelectListener<List<CommonType>> clickListener) {
        super(context, R.style.addressDialog);
        this.activity = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sales_select);
        Window window = getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // Width is forced to match the parent once the content is set; height is left to the panel
        // sizing in initView.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        LinearLayout ll_pop_lay = findViewById(R.id.ll_pop_lay);
        ViewGroup.LayoutParams layoutParams = ll_pop_lay.getLayoutParams();
        // Panel height is half the screen height minus 60dp converted to pixels. For example, a
        // 2000px screen at 3x density gives 1000 - 180 = 820px.
        layoutParams.height = ScreenUtil.getScreenHeight(activity) / 2 - ScreenUtil.dip2px(activity, 60);
        ll_pop_lay.setLayoutParams(layoutParams);
        RecyclerView recycle = findViewById(R.id.recycle);
        ((SimpleItemAnimator) recycle.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SalesSelectDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {

        });
        recycle.setAdapter(adapter);
        adapter.setData(list);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // Confirm reads the adapter's current selection, passes it to onConfig, then dismisses,
        // which also fires onClose.
        findViewById(R.id.tv_config).setOnClickListener(v -> {
            List<CommonType> selectList = adapter.getSelectList();
            clickListener.onConfig(selectList);
            dismiss();
        });
    }

    public List<CommonType> getData() {
        return list;
    }

    /**
     * The adapter stays null until onCreate runs, hence the guard.
     */
    public void clearData() {
        if (adapter != null) {
            adapter.setClear();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clickListener.onClose();
    }
}
