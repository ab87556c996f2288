/*
 * Shows a full-screen dropdown of five statistics ranges under an anchor view and reports the
 * choice to an OnSelectListener. The window is built on the first showPop call and reused after
 * that. Picking a row calls onConfig with that range's CommonType, then dismisses the window. Any
 * dismissal, whether by a pick or by a touch below the list, reaches onDismiss, which calls
 * onClose.
 */
package com.lanmezo.quanchacha.ui.market.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.market.adapter.StatisticsPopAdapter;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPopWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {
    private Solve7PopupWindow mPopupWindow;
    private Activity activity;
    private LinearLayout ll_pop_lay;
    private RecyclerView recycle;
    private StatisticsPopAdapter adapter;
    private OnSelectListener iClick;

    public StatisticsPopWindow(Activity activity, OnSelectListener iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * The first call builds and shows the window. Later calls show the same window again, so its
     * list and adapter are kept.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    @Override
    public void onDismiss() {
        iClick.onClose();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The window fills the screen, so a touch whose y lies below the bottom of ll_pop_lay
        // counts as outside the list. Returning false lets every touch go on to normal handling.
        if (mPopupWindow != null && mPopupWindow.isShowing() && event.getY() > ll_pop_lay.getBottom()) {
            mPopupWindow.dismiss();
        }
        return false;
    }

    private void initPopWindow(View view) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_statistics_list, null);
        mPopupWindow = new Solve7PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置菜单显示的布局
        mPopupWindow.setContentView(popView);
        //PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        //点击外部是否消失
        mPopupWindow.setOutsideTouchable(true);
        //点击列表下方区域时由onTouch关闭弹窗
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);

        // The window is shown before initView fills the list; ll_pop_lay is unset until initView
        // runs.
        mPopupWindow.showAsDropDown(view);

        initView(popView);

    }


    private void initView(View popView) {

        ll_pop_lay = popView.findViewById(R.id.ll_pop_lay);

        recycle = popView.findViewById(R.id.recycle);
        LinearLayoutManager manager01 = new LinearLayoutManager(activity);
        recycle.setLayoutManager(manager01);
        adapter = new StatisticsPopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                // adapter is assigned before the adapter can be clicked, so it is set whenever
                // this runs.
                CommonType bean = adapter.getChoseData(position);
                iClick.onConfig(bean);
                // Dismissing here also reaches onDismiss, so a pick calls onConfig first and
                // onClose after it.
                mPopupWindow.dismiss();
            }
        });
        recycle.setAdapter(adapter);


        List<CommonType> list = new ArrayList<>();
        // Ids run "0" to "3", and "全部" has an empty id. Only the first entry is passed true.
        list.add(new CommonType("本周统计", "0", true));
        list.add(new CommonType("上周统计", "1", false));
        list.add(new CommonType("本月统计", "2", false));
        list.add(new CommonType("上月统计", "3", false));
        list.add(new CommonType("全部", "", false));
        adapter.setData(list);
    }
}
