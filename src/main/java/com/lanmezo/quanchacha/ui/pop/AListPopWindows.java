/*
 * Drop-down picker for a fixed list of TypeBean items, shown from one of three header groups in a
 * host layout. setView binds the header and caps its text width to leave room for the arrow icon.
 * Clicking the header opens the popup, which is built on the first showPop and reused after that.
 * Choosing an item shows its key name in the header, passes the item to the listener and dismisses
 * the popup, and dismissal clears the highlight.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.AListPopAdapters;
import com.lanmezo.quanchacha.view.MaxHeightRecyclerView;
import com.lanmezo.quanchacha.view.MaxTextView;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.List;

/**
 * 下拉选择列表
 */
public class AListPopWindows implements View.OnTouchListener, PopupWindow.OnDismissListener {

    private final Activity activity;
    private final OnSelectListener<TypeBean> iClick;
    private Solve7PopupWindow mPopupWindow;
    private AListPopAdapters adapter;
    private LinearLayout ll_pop_lay;
    private MaxTextView textView;
    private ImageView imageView;
    private LinearLayout linearlayout;
    /**
     * Items shown in the popup; set in the constructor and replaceable through setData.
     */
    private List<TypeBean> list;

    public AListPopWindows(Activity activity, List<TypeBean> list, OnSelectListener<TypeBean> iClick) {
        this.activity = activity;
        this.iClick = iClick;
        this.list = list;
    }

    /**
     * 设置指定view 并且设置点击事件
     */
    public void setView(View contView, int viewType) {
        // Picks the header id set using the AListPopWindow VIEW_TYPE constants.
        switch (viewType) {
            case AListPopWindow.VIEW_TYPE_ONE:
                linearlayout = contView.findViewById(R.id.ll_one_type);
                textView = contView.findViewById(R.id.tv_one_type);
                imageView = contView.findViewById(R.id.iv_one_type);
                break;

            case AListPopWindow.VIEW_TYPE_TWO:
                linearlayout = contView.findViewById(R.id.ll_two_type);
                textView = contView.findViewById(R.id.tv_two_type);
                imageView = contView.findViewById(R.id.iv_two_type);
                break;

            case AListPopWindow.VIEW_TYPE_THR:
                linearlayout = contView.findViewById(R.id.ll_thr_type);
                textView = contView.findViewById(R.id.tv_thr_type);
                imageView = contView.findViewById(R.id.iv_thr_type);
                break;
        }
        linearlayout.setOnClickListener(v -> {
            showPop(linearlayout);
            showSearchLay(textView, imageView, true);
        });
        // Posted so it runs after layout, once widths are measured. The text may use the container
        // width minus the icon width, e.g. 300 − 40 = 260 px.
        imageView.post(() -> {
            int width = linearlayout.getWidth();
            int imageViewWidth = imageView.getWidth();
            textView.setMaxTextWidth(width - imageViewWidth);
        });
    }

    /**
     * Sets or clears the selected state on the header text and icon together.
     */
    private void showSearchLay(TextView textView, ImageView imageView, boolean isShow) {
        textView.setSelected(isShow);
        imageView.setSelected(isShow);
    }

    /**
     * The first call builds and shows the window; later calls re-show the same window.
     */
    public void showPop(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            initPopWindow(v);
        }
    }

    @Override
    public void onDismiss() {
        showSearchLay(textView, imageView, false);
    }

    /**
     * 触摸列表下方区域时关闭弹窗
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            // Closes the popup when a touch falls below the list container ll_pop_lay; returning
            // false keeps normal event handling.
            if (event.getY() > ll_pop_lay.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        return false;
    }

    private void initPopWindow(View recycle) {
        // Full-screen, focusable window with a part-translucent background. This object intercepts
        // its touches and receives its dismiss callback.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_statistics_list, null);
        mPopupWindow = new Solve7PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.showAsDropDown(recycle);
        initView(contentView);
    }

    private void initView(View view) {
        ll_pop_lay = view.findViewById(R.id.ll_pop_lay);
        MaxHeightRecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // Selecting an item writes its key_name to the header, notifies the listener, then
        // dismisses, which fires onDismiss to clear the highlight.
        adapter = new AListPopAdapters(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                TypeBean baseBean = adapter.getChoseData(position);
                textView.setText(baseBean.getKey_name());
                iClick.onConfig(baseBean);
                mPopupWindow.dismiss();
            }
        });
        recycle.setAdapter(adapter);
        adapter.setData(list);
    }

    /**
     * Before the popup exists this only stores the list; after that it also refreshes the adapter.
     */
    public void setData(List<TypeBean> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    /**
     * Changes the header text without making a selection; does nothing before setView has bound
     * textView.
     */
    public void setTextContent(String content) {
        if (textView != null) {
            textView.setText(content);
        }
    }
}
