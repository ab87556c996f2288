/*
 * Links a tab list to a scrolling page of six sections so that each one follows the other.
 * initView finds the six section headers and binds a tab adapter whose clicks scroll the page to
 * the matching header. It also listens to page scrolling and highlights the tab of the section now
 * at the top. initData supplies the six tab labels, so initView must run first because it creates
 * the adapter.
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

public class EnterpriseScroll {

    /**
     * Holds the last section matched by the scroll listener, from 0 to 5. It is only written and
     * logged here.
     */
    private int index = 0;
    private RecyclerView recycle_tab;
    private NestedScrollView scrollView;
    private TextView tv_year, tv_dengji, tv_zhece, tv_qiye, tv_ziben, tv_zuzhi;
    private BusinessTabAdapter adapter;
    private Activity activity;

    public EnterpriseScroll(Activity activity) {
        this.activity = activity;
    }

    public void initView(View inflate) {
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);

        tv_year = inflate.findViewById(R.id.tv_year);
        tv_dengji = inflate.findViewById(R.id.tv_dengji);
        tv_zhece = inflate.findViewById(R.id.tv_zhece);
        tv_qiye = inflate.findViewById(R.id.tv_qiye);
        tv_ziben = inflate.findViewById(R.id.tv_ziben);
        tv_zuzhi = inflate.findViewById(R.id.tv_zuzhi);


        recycle_tab.setLayoutManager(new LinearLayoutManager(activity));
        recycle_tab.setAdapter(adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The tab is marked before scrolling so the highlight shows at once. The scroll
                // that follows also fires the scroll listener, which may set the selection again
                // from the new position.
                adapter.setSelected(pos);
                Log.e("TAG", "onItemClickListener: " + pos);

                // Tab positions map in order to the six headers, and any other position only
                // changes the selection. For example, if tv_zhece's top is 800, tapping tab 2
                // scrolls the page to y = 800.
                switch (pos) {
                    case 0:
                        scrollView.scrollTo(0, tv_year.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, tv_dengji.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tv_zhece.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tv_qiye.getTop());
                        break;
                    case 4:
                        scrollView.scrollTo(0, tv_ziben.getTop());
                        break;
                    case 5:
                        scrollView.scrollTo(0, tv_zuzhi.getTop());
                        break;
                }
            }
        }));

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.e("TAG", "initView: " + index);
            // Each range runs from the top of one header up to, but not including, the top of the
            // next; the last section has no upper bound. For example, with headers at 0, 400 and
            // 800, scrollY 500 selects tab 1. Above the first header no range matches and the
            // selection stays unchanged.
            if (scrollY >= tv_year.getTop() && scrollY < tv_dengji.getTop()) {
                index = 0;
                adapter.setSelected(0);
            }
            if (scrollY >= tv_dengji.getTop() && scrollY < tv_zhece.getTop()) {
                index = 1;
                adapter.setSelected(1);
                // Entering section 1 scrolls the tab list back to its first row, while sections 3
                // and 5 scroll it to their own rows. This keeps the selected tab in view.
                recycle_tab.scrollToPosition(0);
            }
            if (scrollY >= tv_zhece.getTop() && scrollY < tv_qiye.getTop()) {
                index = 2;
                adapter.setSelected(2);
            }
            if (scrollY >= tv_qiye.getTop() && scrollY < tv_ziben.getTop()) {
                index = 3;
                adapter.setSelected(3);
                recycle_tab.scrollToPosition(3);
            }
            if (scrollY >= tv_ziben.getTop() && scrollY < tv_zuzhi.getTop()) {
                index = 4;
                adapter.setSelected(4);
            }
            if (scrollY >= tv_zuzhi.getTop()) {
                index = 5;
                adapter.setSelected(5);
                recycle_tab.scrollToPosition(5);
            }
        });
    }


    /**
     * The six labels are built here and not taken from the argument. Their codes "0" to "5" match
     * the tab positions, and only the first entry is built with the extra true argument.
     */
    public void initData(DataUtils result) {

        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("成立年限", "0", true));
        list.add(new CommonType("登记状态", "1"));
        list.add(new CommonType("注册资本 ", "2"));
        list.add(new CommonType("资本类别 ", "3"));
        list.add(new CommonType("企业类型", "4"));
        list.add(new CommonType("组织机构", "5"));

        adapter.setData(list);

    }
}
