/*
 * Links a horizontal tab strip to the sections of a scrolling page so that each follows the other.
 * Tapping a tab selects it and scrolls the NestedScrollView to the top of the matching section
 * view. Scrolling the page finds which of nine section ranges holds scrollY, then selects that tab
 * and brings it into view. The tap path and the scroll path share the adapter and the index field,
 * which remembers the last tab the scroll path picked. initView must run before initData, because
 * initData fills the adapter that initView creates; tab position n maps to the n-th section view
 * in both paths.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.adapter.BusinessTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnnalsScroll {

    /**
     * Used as the context for the tab strip's layout manager and its adapter.
     */
    private Activity activity;
    private NestedScrollView scrollView;

    private TextView tv_one_layout;
    private TextView tv_two_layout;
    private TextView tv_thr_layout;
    private TextView tv_for_layout;
    private TextView tv_five_layout;
    private TextView tv_six_layout;
    private TextView tv_seven_layout;
    private TextView tv_eight_layout;
    private TextView tv_nine_layout;

    private RecyclerView recycle_tab;
    private BusinessTabAdapter adapter;

    public AnnalsScroll(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the tab strip, the scroll view and the nine section views from the given root. The
     * code after this uses every result without a null check, so each id must exist in that
     * layout.
     */
    public void initView(View inflate) {
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);
        tv_one_layout = inflate.findViewById(R.id.tv_one_layout);
        tv_two_layout = inflate.findViewById(R.id.tv_two_layout);
        tv_thr_layout = inflate.findViewById(R.id.tv_thr_layout);
        tv_for_layout = inflate.findViewById(R.id.tv_for_layout);
        tv_five_layout = inflate.findViewById(R.id.tv_five_layout);
        tv_six_layout = inflate.findViewById(R.id.tv_six_layout);
        tv_seven_layout = inflate.findViewById(R.id.tv_seven_layout);
        tv_eight_layout = inflate.findViewById(R.id.tv_eight_layout);
        tv_nine_layout = inflate.findViewById(R.id.tv_nine_layout);

        recycle_tab.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The click handler reads the adapter field, which is assigned by this same statement
        // before any tap can happen.
        adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int position) {
                // Selects the tapped tab at once. The scrollTo below fires the scroll listener
                // when the position actually changes, and that listener then updates index.
                adapter.setSelected(position);
                // Positions above 8 match no case, so the tab is selected but the page does not
                // scroll.
                switch (position) {
                    case 0:
                        //滚动到指定控件的位置
                        scrollView.scrollTo(0, tv_one_layout.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tv_two_layout.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tv_thr_layout.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tv_for_layout.getTop());
                        break;
                    case 4:
                        scrollView.scrollTo(0, tv_five_layout.getTop());
                        break;
                    case 5:
                        scrollView.scrollTo(0, tv_six_layout.getTop());
                        break;
                    case 6:
                        scrollView.scrollTo(0, tv_seven_layout.getTop());
                        break;
                    case 7:
                        scrollView.scrollTo(0, tv_eight_layout.getTop());
                        break;
                    case 8:
                        scrollView.scrollTo(0, tv_nine_layout.getTop());
                        break;
                }
            }
        });
        recycle_tab.setAdapter(adapter);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The direction flag only feeds the log line below; the selection logic does not use
            // it.
            boolean isTopScroll = (scrollY - oldScrollY) < 0 ? true : false;
            Log.e("===", scrollY + "==" + oldScrollY + "==" + isTopScroll);
            // Each range runs from one section's top up to, but not including, the next section's
            // top. For example, with tv_two_layout at 800 and tv_thr_layout at 1500, a scrollY of
            // 1000 picks tab 1. When scrollY is above tv_one_layout's top, no range matches and
            // the selection stays as it was.
            if (scrollY >= tv_one_layout.getTop() && scrollY < tv_two_layout.getTop()) {
                // Returns early when the range's tab is already current, so repeated events inside
                // one section do not reselect the tab or scroll the strip again. When the section
                // tops increase down the page the ranges do not overlap, so skipping the later
                // checks loses no match.
                if (index == 0) {
                    return;
                }
                index = 0;
                adapter.setSelected(0);
                // Scrolls the horizontal strip so the newly selected tab is visible.
                recycle_tab.scrollToPosition(0);
            }
            if (scrollY >= tv_two_layout.getTop() && scrollY < tv_thr_layout.getTop()) {
                if (index == 1) {
                    return;
                }
                index = 1;
                adapter.setSelected(1);
                recycle_tab.scrollToPosition(1);
            }
            if (scrollY >= tv_thr_layout.getTop() && scrollY < tv_for_layout.getTop()) {
                if (index == 2) {
                    return;
                }
                index = 2;
                adapter.setSelected(2);
                recycle_tab.scrollToPosition(2);
            }
            if (scrollY >= tv_for_layout.getTop() && scrollY < tv_five_layout.getTop()) {
                if (index == 3) {
                    return;
                }
                index = 3;
                adapter.setSelected(3);
                recycle_tab.scrollToPosition(3);
            }
            if (scrollY >= tv_five_layout.getTop() && scrollY < tv_six_layout.getTop()) {
                if (index == 4) {
                    return;
                }
                index = 4;
                adapter.setSelected(4);
                recycle_tab.scrollToPosition(4);
            }
            if (scrollY >= tv_six_layout.getTop() && scrollY < tv_seven_layout.getTop()) {
                if (index == 5) {
                    return;
                }
                index = 5;
                adapter.setSelected(5);
                recycle_tab.scrollToPosition(5);
            }
            if (scrollY >= tv_seven_layout.getTop() && scrollY < tv_eight_layout.getTop()) {
                if (index == 6) {
                    return;
                }
                index = 6;
                adapter.setSelected(6);
                recycle_tab.scrollToPosition(6);
            }
            if (scrollY >= tv_eight_layout.getTop() && scrollY < tv_nine_layout.getTop()) {
                if (index == 7) {
                    return;
                }
                index = 7;
                adapter.setSelected(7);
                recycle_tab.scrollToPosition(7);
            }
            // The last section has no upper bound, so any scrollY past its top keeps tab 8.
            if (scrollY >= tv_nine_layout.getTop()) {
                if (index == 8) {
                    return;
                }
                index = 8;
                adapter.setSelected(8);
                recycle_tab.scrollToPosition(8);
            }
        });

    }
    /**
     * Defaults to 0, which matches the first tab built in initData. A first scroll inside section
     * one therefore returns early rather than reselecting tab 0.
     */
    private int index;
    /**
     * Builds the nine tab labels in section order, positions 0 to 8, and hands them to the adapter
     * created in initView.
     */
    public void initData(CompanyYearBean result) {
        List<CommonType> list=new ArrayList<>();
        list.add(new CommonType("基本信息","0",true));
        // The count is appended after a space. size() is called directly, so each list getter used
        // here must return a non-null list.
        list.add(new CommonType("股东（发起人）及出资信息 "+result.getPartner_list().size(),"1"));
        list.add(new CommonType("网站或网店信息 "+result.getWebsite_list().size(),"2"));
        list.add(new CommonType("对外投资信息 "+result.getInvestinfo_list().size(),"3"));
        // Tabs 0, 4 and 8 show no count.
        list.add(new CommonType("企业资产状况信息","4"));
        list.add(new CommonType("股权变更信息 "+result.getStockchange_list().size(),"5"));
        list.add(new CommonType("修改记录 "+result.getChangelist().size(),"6"));
        list.add(new CommonType("对外提供保证担保信息 "+result.getProvideassurance_list().size(),"7"));
        list.add(new CommonType("社保信息 ","8"));
        adapter.setData(list);
    }
}
