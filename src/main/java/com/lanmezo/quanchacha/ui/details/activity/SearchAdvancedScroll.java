/*
 * Keeps a vertical tab list and a scrolling page of sections in step, inside a view the caller
 * inflates and passes to initView. initView must run before initData, because initData fills the
 * adapter that initView creates. Tapping tab pos scrolls the NestedScrollView to the top of that
 * section's TextView. Scrolling the view selects the tab whose section contains scrollY and, for
 * some tabs, scrolls the tab list so the tab stays in view. The position-to-section mapping is
 * written out in both listeners, and both must follow the label order in initData.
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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.adapter.BusinessTabAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdvancedScroll {
    private Activity activity;
    private NestedScrollView scrollView;
    private RecyclerView recycle_tab;
    private BusinessTabAdapter adapter;
    /**
     * Section header views whose getTop values serve as scroll anchors. getTop is measured from
     * the view's parent, so a jump lands on the header only when it sits directly in the scroll
     * content.
     */
    private TextView tv_canbao, tv_jeji, tv_rongzi, tv_shagnshi, tv_gaoxin, tv_jinchu, tv_nashuiren, tv_jianzhu,
            tv_biangeng, tv_fenzi, tv_phoneonly, tv_shijiao, tv_nashui;
    /**
     * Set by the scroll listener and read only by its log line.
     */
    private int index = 0;

    public SearchAdvancedScroll(Activity activity) {
        this.activity = activity;
    }

    public void initView(View inflate) {
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);
        tv_canbao = inflate.findViewById(R.id.tv_canbao);
        tv_jeji = inflate.findViewById(R.id.tv_jeji);
        tv_rongzi = inflate.findViewById(R.id.tv_rongzi);
        tv_shagnshi = inflate.findViewById(R.id.tv_shagnshi);
        tv_gaoxin = inflate.findViewById(R.id.tv_gaoxin);
        tv_jinchu = inflate.findViewById(R.id.tv_jinchu);
        tv_nashuiren = inflate.findViewById(R.id.tv_nashuiren);
        tv_jianzhu = inflate.findViewById(R.id.tv_jianzhu);
        tv_biangeng = inflate.findViewById(R.id.tv_biangeng);
        tv_fenzi = inflate.findViewById(R.id.tv_fenzi);
        tv_phoneonly = inflate.findViewById(R.id.tv_phoneonly);
        tv_shijiao = inflate.findViewById(R.id.tv_shijiao);
        tv_nashui = inflate.findViewById(R.id.tv_nashui);
        recycle_tab.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The tapped tab is marked at once, and the scroll that follows then fires the
                // scroll listener, which sets the selection again from the new position.
                adapter.setSelected(pos);
                Log.e("TAG", "onItemClickListener: " + pos);
                // The cases follow the label order in initData; for example, tab 2 ("科技型企业") jumps
                // to tv_jeji and tab 5 ("分支机构") jumps to tv_fenzi.
                switch (pos) {
                    case 0:
                        scrollView.scrollTo(0, tv_phoneonly.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tv_canbao.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tv_jeji.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tv_rongzi.getTop());
                        break;
                    case 4:
                        scrollView.scrollTo(0, tv_shagnshi.getTop());
                        break;
                    case 5:
                        scrollView.scrollTo(0, tv_fenzi.getTop());
                        break;
                    case 6:
                        scrollView.scrollTo(0, tv_nashui.getTop());
                        break;
                    case 7:
                        scrollView.scrollTo(0, tv_nashuiren.getTop());
                        break;
                    case 8:
                        scrollView.scrollTo(0, tv_jianzhu.getTop());
                        break;
                    case 9:
                        scrollView.scrollTo(0, tv_biangeng.getTop());
                        break;
                    case 10:
                        scrollView.scrollTo(0, tv_shijiao.getTop());
                        break;
                    case 11:
                        scrollView.scrollTo(0, tv_gaoxin.getTop());
                        break;
                    case 12:
                        scrollView.scrollTo(0, tv_jinchu.getTop());
                        break;
                    case 13:
                        scrollView.scrollTo(0, tv_jinchu.getTop());
                        break;
                }
            }
        });
        recycle_tab.setAdapter(adapter);
        // Each check tests a half-open range from one section's top to the next one's top. For
        // example, if tv_canbao's top is 400 and tv_jeji's is 900, a scrollY of 650 selects tab 1.
        // A scrollY above tv_phoneonly's top matches no range and leaves the selection as it was.
        // The ranges only work when the sections are laid out top to bottom in this order.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.e("TAG", "initView: " + index);
            if (scrollY >= tv_phoneonly.getTop() && scrollY < tv_canbao.getTop()) {
                index = 0;
                adapter.setSelected(0);
            }
            if (scrollY >= tv_canbao.getTop() && scrollY < tv_jeji.getTop()) {
                index = 1;
                adapter.setSelected(1);
                // In this range the tab list scrolls back to position 0 so the first tabs show.
                // The ranges for tabs 0, 2, 4 and 6 do not scroll the list at all.
                recycle_tab.scrollToPosition(0);
            }
            if (scrollY >= tv_jeji.getTop() && scrollY < tv_rongzi.getTop()) {
                index = 2;
                adapter.setSelected(2);
            }
            if (scrollY >= tv_rongzi.getTop() && scrollY < tv_shagnshi.getTop()) {
                index = 3;
                adapter.setSelected(3);
                recycle_tab.scrollToPosition(3);
            }
            if (scrollY >= tv_shagnshi.getTop() && scrollY < tv_fenzi.getTop()) {
                index = 4;
                adapter.setSelected(4);
            }
            if (scrollY >= tv_fenzi.getTop() && scrollY < tv_nashui.getTop()) {
                index = 5;
                adapter.setSelected(5);
                recycle_tab.scrollToPosition(5);
            }
            if (scrollY >= tv_nashui.getTop() && scrollY < tv_nashuiren.getTop()) {
                index = 6;
                adapter.setSelected(6);
            }
            if (scrollY >= tv_nashuiren.getTop() && scrollY < tv_jianzhu.getTop()) {
                index = 7;
                adapter.setSelected(7);
                recycle_tab.scrollToPosition(7);
            }
            if (scrollY >= tv_jianzhu.getTop() && scrollY < tv_biangeng.getTop()) {
                index = 8;
                adapter.setSelected(8);
                recycle_tab.scrollToPosition(8);
            }
            if (scrollY >= tv_biangeng.getTop() && scrollY < tv_shijiao.getTop()) {
                index = 9;
                adapter.setSelected(9);
                recycle_tab.scrollToPosition(9);

            }
            if (scrollY >= tv_shijiao.getTop() && scrollY < tv_gaoxin.getTop()) {
                index = 10;
                adapter.setSelected(10);
                recycle_tab.scrollToPosition(10);

            }
            if (scrollY >= tv_gaoxin.getTop() && scrollY < tv_jinchu.getTop()) {
                index = 11;
                adapter.setSelected(11);
                recycle_tab.scrollToPosition(11);

            }
            // The last range has no upper bound, so anything at or below tv_jinchu's top selects
            // tab 12.
            if (scrollY >= tv_jinchu.getTop()) {
                index = 12;
                adapter.setSelected(12);
                recycle_tab.scrollToPosition(12);

            }
        });
    }

    /**
     * Thirteen tabs, with codes "0" to "12" that match their positions. Only the first is created
     * with the third argument true, so the phone tab starts selected. Labels keep their trailing
     * spaces as written.
     */
    public void initData(DataUtils result) {
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("联系电话", "0", true));
        list.add(new CommonType("参保人数", "1"));
        list.add(new CommonType("科技型企业 ", "2"));
        list.add(new CommonType("融资信息 ", "3"));
        list.add(new CommonType("上市状态", "4"));
        list.add(new CommonType("分支机构", "5"));
        list.add(new CommonType("纳税信用 ", "6"));
        list.add(new CommonType("一般纳税人 ", "7"));
        list.add(new CommonType("建筑资质 ", "8"));
        list.add(new CommonType("变更信息 ", "9"));
        list.add(new CommonType("实缴资本 ", "10"));
        list.add(new CommonType("高新技术企业 ", "11"));
        list.add(new CommonType("进出口信用 ", "12"));
        adapter.setData(list);
    }
}
