/*
 * Shows the user's follow list as two swipeable tabs, one for followed enterprises and one for
 * followed personnel. It reuses the activity_history layout. The two fragments and two tab titles
 * are built in matching order and handed to HomePagerAdapter, and the pager is then bound to a
 * SlidingTabLayout.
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
import com.lanmezo.quanchacha.ui.mine.fragment.AttentionEnterpriseFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.AttentionPersonnelFragment;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseMVPActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;

    private AttentionEnterpriseFragment attentionEnterpriseFragment;
    private AttentionPersonnelFragment attentionPersonnelFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("我的关注");

        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);

        fragments = new ArrayList<>();
        // Both fragments start from an empty Bundle, so they get no arguments from this screen.
        attentionEnterpriseFragment = AttentionEnterpriseFragment.newInstance(new Bundle());
        attentionPersonnelFragment = AttentionPersonnelFragment.newInstance(new Bundle());
        fragments.add(attentionEnterpriseFragment);
        fragments.add(attentionPersonnelFragment);

        // Tab order must match the fragments list: index 0 is the enterprise tab and index 1 is
        // the personnel tab.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("企业","0"));
        tabList.add(new CommonType("人员","1"));
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The limit equals the tab count of 2, which keeps both fragments alive as the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(tabList.size());
        // SlidingTabLayout reads the tab titles from the pager's adapter, so the adapter has to be
        // set before this call.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
