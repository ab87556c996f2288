/*
 * Shows a two-column filter popup: the left column lists dynamic categories and the centre column
 * lists the items of the chosen category. setData builds leftList and the parallel rightList once
 * from a DynamicTypeBean, a centre click reports the pair through onConfig, and clearData returns
 * both columns to the first entry. The popup is built on the first showPop, and setData uses the
 * adapters that building creates.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.DynamicTypeBean;
import com.lanmezo.quanchacha.bean.company.ItemStatisticsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.DynamicDialogAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DynamicPopClientWindow {
    private final Activity activity;
    private Solve7PopupWindow mPopupWindow;
    private final OnSelectListener<ItemStatisticsBean> iClick;
    private DynamicDialogAdapter leftAdapter, centreAdapter;
    /**
     * Kept the same length as rightList: entry i of rightList is the centre column for left row i.
     */
    private List<ItemStatisticsBean> leftList;
    private List<List<ItemStatisticsBean>> rightList;
    private DynamicTypeBean bean;
    /**
     * Left row last clicked; the centre handler reports leftList at this index.
     */
    private int leftPos;

    public DynamicPopClientWindow(Activity activity, OnSelectListener<ItemStatisticsBean> iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    public void showPop(View view, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(view);
            } else {
                initPopWindow(view);
            }
        }, delay);
    }

    private void initPopWindow(View dropView) {
        View popView = LayoutInflater.from(activity)
                .inflate(R.layout.pop_dynamic_two_list, null);
        mPopupWindow = new Solve7PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setBackgroundDrawable(activity.getResources()
                .getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        // No touch interceptor or dismiss listener here; closing is done by the clicks set in
        // initView.
        mPopupWindow.showAsDropDown(dropView);
        initView(popView);
    }

    private void initView(View popView) {
        // Clicks on the outer layout and on the view outside the lists both close the popup.
        popView.findViewById(R.id.ll_pop_lay).setOnClickListener(v -> mPopupWindow.dismiss());
        popView.findViewById(R.id.view).setOnClickListener(v -> mPopupWindow.dismiss());
        RecyclerView recycle_left = popView.findViewById(R.id.recycle_left);
        RecyclerView recycle_centre = popView.findViewById(R.id.recycle_centre);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        recycle_left.setLayoutManager(manager1);
        recycle_centre.setLayoutManager(manager2);
        leftAdapter = new DynamicDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                leftPos = position;
                // position is within rightList because setData adds a left row and a right list
                // together.
                centreAdapter.setData(rightList.get(position));
            }
        });
        centreAdapter = new DynamicDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                // 清空原始选择
                for (List<ItemStatisticsBean> rl : rightList) {
                    for (ItemStatisticsBean isb : rl) {
                        isb.setSelect(false);
                    }
                }
                // Sends the left item at leftPos and the clicked centre item, then closes the
                // popup.
                iClick.onConfig(leftAdapter.getChoseData(leftPos)
                        , centreAdapter.getChoseData(position));
                mPopupWindow.dismiss();
            }
        });
        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
    }

    /**
     * Calls the adapters directly, so showPop must have built the popup first.
     */
    public void setData(DynamicTypeBean bean) {
        // Only the first bean is used; later calls return at once, which also keeps 全部 from being
        // inserted again into the bean's lists.
        if (this.bean != null) {
            // 数据已存在
            return;
        }
        this.bean = bean;
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();
        // The fixed first row is preselected and paired with a one-item centre list.
        leftList.add(new ItemStatisticsBean("全部类型", true));
        List<ItemStatisticsBean> titleList = new ArrayList<>();
        titleList.add(new ItemStatisticsBean("全部类型", true));
        rightList.add(titleList);
        // Each non-empty category adds a left row and its item list with a 全部 header at index 0.
        // Example: with only news and risk lists non-empty, leftList is 全部类型, 新闻, 风险, and left row
        // 2 shows the risk list.
        List<ItemStatisticsBean> newsList = bean.getNewsStatistics().getItemStatistics();
        if (ToolUtils.isList(newsList)) {
            leftList.add(new ItemStatisticsBean("新闻"));
            newsList.add(0, new ItemStatisticsBean("全部"));
            rightList.add(newsList);
        }
        List<ItemStatisticsBean> businessList = bean.getBusinessStatistics().getItemStatistics();
        if (ToolUtils.isList(businessList)) {
            leftList.add(new ItemStatisticsBean("工商"));
            businessList.add(0, new ItemStatisticsBean("全部"));
            rightList.add(businessList);
        }
        List<ItemStatisticsBean> manageList = bean.getManageStatistics().getItemStatistics();
        if (ToolUtils.isList(manageList)) {
            leftList.add(new ItemStatisticsBean("经营"));
            manageList.add(0, new ItemStatisticsBean("全部"));
            rightList.add(manageList);
        }
        List<ItemStatisticsBean> riskList = bean.getRiskStatistics().getItemStatistics();
        if (ToolUtils.isList(riskList)) {
            leftList.add(new ItemStatisticsBean("风险"));
            riskList.add(0, new ItemStatisticsBean("全部"));
            rightList.add(riskList);
        }
        leftAdapter.setData(leftList);
        centreAdapter.setData(rightList.get(0));
    }

    // 清除选项
    public void clearData() {
        leftPos = 0;
        // 清空原始选择
        if (ToolUtils.isList(leftList)) {
            for (ItemStatisticsBean isb : leftList) {
                isb.setSelect(false);
            }
            leftList.get(0).setSelect(true);
        }
        if (ToolUtils.isList(rightList)) {
            for (List<ItemStatisticsBean> rl : rightList) {
                for (ItemStatisticsBean isb : rl) {
                    isb.setSelect(false);
                }
            }
            // Row 0 of rightList is the one-item list for 全部类型, so index 0 always exists here.
            rightList.get(0).get(0).setSelect(true);
        }
        if (leftAdapter != null) {
            leftAdapter.setData(leftList);
        }
        // rightList is checked for null because the adapters can exist before setData has built
        // the lists.
        if (centreAdapter != null && rightList != null) {
            centreAdapter.setData(rightList.get(0));
        }
    }
}
