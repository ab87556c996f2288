/*
 * Hosts three client lists in a ViewPager with a SlidingTabLayout on top: enterprises, data
 * packages and personnel. It reuses the activity_history layout, which must therefore contain the
 * tab and vp views.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.ReceiveLabelFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.AttentionEnterpriseFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.AttentionPersonnelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * getData is empty, so loading is left to the three fragments.
 */
public class MyClientActivity extends BaseMVPActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private AttentionEnterpriseFragment attentionEnterpriseFragment;
    private AttentionPersonnelFragment attentionPersonnelFragment;
    private ReceiveLabelFragment receiveLabelFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("客户公海");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        attentionEnterpriseFragment = AttentionEnterpriseFragment.newInstance(new Bundle());
        receiveLabelFragment = ReceiveLabelFragment.newInstance(new Bundle());
        attentionPersonnelFragment = AttentionPersonnelFragment.newInstance(new Bundle());
        // The order fragments are added in must match the order of tabList below, because the
        // adapter pairs them by position. Index 1 is both ReceiveLabelFragment and the
        // data-package tab.
        fragments.add(attentionEnterpriseFragment);
        fragments.add(receiveLabelFragment);
        fragments.add(attentionPersonnelFragment);

        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("企业", "0"));
        tabList.add(new CommonType("数据包", "1"));
        tabList.add(new CommonType("人员", "2"));

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The offscreen limit equals the tab count, 3, so all three pages stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(tabList.size());
        // setViewPager must run after the adapter is set, since the tab strip takes its tabs from
        // the pager.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
