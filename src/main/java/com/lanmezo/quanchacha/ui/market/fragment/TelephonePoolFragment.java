/*
 * Hosts two child pages in a ViewPager linked to a sliding tab strip: CallPhoneFragment under the
 * "未完成" tab and CompleteFragment under the "已完成" tab. setTitleNum later rewrites one tab title
 * with a count, and initData loads nothing.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TelephonePoolFragment extends BaseMVPFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CallPhoneFragment callPhoneFragment;
    private CompleteFragment completeFragment;
    /**
     * Page order must match tabList order: index 0 is the unfinished tab, index 1 the finished
     * one.
     */
    private List<Fragment> fragments;
    public static TelephonePoolFragment newInstance(Bundle bundle) {
        TelephonePoolFragment fragment = new TelephonePoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_telephone_pool;
    }

    @Override
    public void initViews() {
        tabLayout = findView(R.id.tab);
        viewPager = findView(R.id.vp);
        fragments = new ArrayList<>();
        callPhoneFragment = CallPhoneFragment.newInstance(new Bundle());
        completeFragment = CompleteFragment.newInstance(new Bundle());
        fragments.add(callPhoneFragment);
        fragments.add(completeFragment);

        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("未完成 ","0"));
        tabList.add(new CommonType("已完成 ", "1"));

        //模块
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The limit equals the tab count (2), so neither page is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    /**
     * Requires initViews to have run, since tabLayout is set there. type is the tab index: 0 picks
     * the "未完成 " prefix and any other value picks "已完成 ", e.g. num 5 with type 1 gives "已完成 5".
     */
    public void setTitleNum(int num, int type){
        TextView titleView = tabLayout.getTitleView(type);
        titleView.setText((type ==0?"未完成 ":"已完成 ")+num);
    }
}
