/*
 * Links a horizontal tab strip to five sections of a scrolling page in both directions. Tapping a
 * tab scrolls the NestedScrollView to the top of the matching section header. Scrolling the page
 * selects the tab for whichever section the scroll offset lies in. initView must run before
 * initData, because initData fills the adapter that initView creates. Tab positions 0 to 4 must
 * stay in the same order as the five headers in both listeners.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.BusinessBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.adapter.BusinessTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoScroll {
    private Activity activity;
    private TextView  tv_one_layout, tv_two_layout, tv_thr_layout, tv_for_layout, tv_five_layout;
    private RecyclerView     recycle_tab;
    private BusinessTabAdapter adapter;
    private NestedScrollView scrollView;
    /**
     * Last tab chosen by the scroll listener, used to skip repeat setSelected calls while
     * scrolling inside one section; it starts at 0, so the first section's band does nothing until
     * another band has been entered.
     */
    private int index;

    public BusinessInfoScroll(Activity activity) {
        this.activity = activity;
    }

    public void initView(View inflate) {
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);
        tv_one_layout = inflate.findViewById(R.id.tv_one_layout);
        tv_two_layout = inflate.findViewById(R.id.tv_two_layout);
        tv_thr_layout = inflate.findViewById(R.id.tv_thr_layout);
        tv_for_layout = inflate.findViewById(R.id.tv_for_layout);
        tv_five_layout = inflate.findViewById(R.id.tv_five_layout);
        recycle_tab.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                adapter.setSelected(pos);
                // Any position above 4 matches no case, so the tab is marked but the page does not
                // move.
                switch (pos) {
                    case 0:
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
                }
            }
        });
        recycle_tab.setAdapter(adapter);
        // Each band runs from one header's top up to the next header's top, so the headers must be
        // laid out top to bottom; for example, tops 0, 400, 900, 1500 and 2000 with scrollY 950
        // give band 2. A scrollY below the first header's top matches no band. Each return leaves
        // the whole listener, which is fine because at most one band can hold.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >= tv_one_layout.getTop() && scrollY < tv_two_layout.getTop()) {
                if (index == 0) return;
                index = 0;
                adapter.setSelected(0);
            }
            if (scrollY >= tv_two_layout.getTop() && scrollY < tv_thr_layout.getTop()) {
                if (index == 1) return;
                index = 1;
                adapter.setSelected(1);
                // Entering section 1 brings the strip back to its first tab, and entering section
                // 3 brings position 4 into view, so the tab strip follows the page.
                recycle_tab.scrollToPosition(0);
            }
            if (scrollY >= tv_thr_layout.getTop() && scrollY < tv_for_layout.getTop()) {
                if (index == 2) return;
                index = 2;
                adapter.setSelected(2);
            }
            if (scrollY >= tv_for_layout.getTop() && scrollY < tv_five_layout.getTop()) {
                if (index == 3) return;
                index = 3;
                adapter.setSelected(3);
                recycle_tab.scrollToPosition(4);
            }
            if (scrollY >= tv_five_layout.getTop()) {
                if (index == 4) return;
                index = 4;
                adapter.setSelected(4);
            }
        });
    }

    /**
     * Builds the five tab labels, the last four each followed by a count taken from result, so
     * result and all four collections must be non-null. The order of the labels sets the tab
     * positions that both listeners use.
     */
    public void initData(BusinessBean result) {
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("登记信息", "0", true));
        list.add(new CommonType("股东信息 " + result.getCompany_investor_entpub().getDatalist().size(), "1"));
        list.add(new CommonType("主要人员 " + result.getCompany_staff().size(), "2"));
        list.add(new CommonType("变更记录 " + result.getCompany_changeinfo().size(), "3"));
        list.add(new CommonType("分支机构 " + result.getBranch_company().size(), "4"));
        adapter.setData(list);
    }
}
