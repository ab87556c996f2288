/*
 * Shows the received-items screen as a two-page pager under a sliding tab strip. One page is a
 * MyAttenionFragment and the other a ReceiveLabelFragment, both created with empty argument
 * bundles. Tab titles come from DataUtils.getReceiveList(). All setup happens in initView, and
 * getData is empty.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.ReceiveLabelFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的领取
 */
public class MyReceivedActivity extends BaseMVPActivity {
    private MyAttenionFragment attentionEnterpriseFragment;
    private ReceiveLabelFragment labelFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_received;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("我的领取");
        SlidingTabLayout tabLayout = findViewById(R.id.tab);
        ViewPager viewPager = findViewById(R.id.vp);
        List<Fragment> fragments = new ArrayList<>();
        attentionEnterpriseFragment = MyAttenionFragment.newInstance(new Bundle());
        labelFragment = ReceiveLabelFragment.newInstance(new Bundle());
        fragments.add(attentionEnterpriseFragment);
        // Page order follows insertion order, and this list goes to the adapter alongside the
        // receive list, so the two must stay in step.
        fragments.add(labelFragment);
        //初始化适配器
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), DataUtils.getReceiveList(), fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The receive list is fetched again here only for its size. With two pages, this keeps
        // both alive so swiping back does not rebuild either.
        viewPager.setOffscreenPageLimit(DataUtils.getReceiveList().size());
        // This is bound after setAdapter so the tab strip can read the adapter's pages.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
