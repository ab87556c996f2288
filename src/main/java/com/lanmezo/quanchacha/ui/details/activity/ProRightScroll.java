/*
 * Links a vertical tab list to the sections of a NestedScrollView in both directions: tapping a
 * tab scrolls to that section's title, and scrolling selects the tab of the section now at the
 * top. initView must run before initData, because initData fills the adapter that initView
 * creates. The tab position is also the index into sections, so the label order from
 * DataUtils.getproList must match the id order in initView.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.app.Activity;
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

/**
 * 高级搜索--知识产权：左侧标签和右侧 NestedScrollView 各分区联动。
 * 标签顺序同 DataUtils.getproList，对应分区标题 tv_zhuanli ... tv_xiaochengxu
 */
public class ProRightScroll {

    private Activity activity;
    private RecyclerView recycle_tab;
    private NestedScrollView scrollView;
    private BusinessTabAdapter adapter;
    private TextView[] sections;

    public ProRightScroll(Activity activity) {
        this.activity = activity;
    }

    public void initView(View inflate) {
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);
        // Index i here belongs to tab i, so a new section needs its title id at the same position
        // as its label.
        int[] ids = {R.id.tv_zhuanli, R.id.tv_shangbiao, R.id.tv_zhuanlixinxi, R.id.tv_zuopinruanzhu, R.id.tv_ruanjian,
                R.id.tv_guanfang, R.id.tv_web, R.id.tv_yingyong, R.id.tv_xiaochengxu};
        sections = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            sections[i] = inflate.findViewById(ids[i]);
        }
        recycle_tab.setLayoutManager(new LinearLayoutManager(activity));
        recycle_tab.setAdapter(adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                adapter.setSelected(pos);
                if (pos >= 0 && pos < sections.length) {
                    // scrollTo is clamped to the end of the content. For a section too near the
                    // bottom to reach the top, the scroll listener then selects the last section
                    // whose top was passed, which can be an earlier tab.
                    scrollView.scrollTo(0, sections[pos].getTop());
                }
            }
        }));
        // 滚动时选中标题已滚到顶部的最后一个分区
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Walks from the last section back so the first match is the lowest section already
            // passed. For example, with tops 0, 800 and 1500, a scrollY of 900 selects tab 1; any
            // scrollY below the first top changes nothing.
            for (int i = sections.length - 1; i >= 0; i--) {
                if (scrollY >= sections[i].getTop()) {
                    adapter.setSelected(i);
                    recycle_tab.scrollToPosition(i);
                    break;
                }
            }
        });
    }

    /**
     * result 不读取，标签固定，第一个默认选中
     */
    public void initData(DataUtils result) {
        // Each label gets its index as its id string, and only the first starts selected.
        List<String> titles = DataUtils.getproList();
        List<CommonType> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            list.add(new CommonType(titles.get(i), String.valueOf(i), i == 0));
        }
        adapter.setData(list);
    }
}
