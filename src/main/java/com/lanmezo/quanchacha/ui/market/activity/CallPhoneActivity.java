/*
 * Hosts two call-task lists for one task id in a ViewPager under a sliding tab strip. initView
 * reads the id from the intent and builds two CallDetailsFragment instances that differ only in
 * TYPE: 0 for the unfinished tab and 1 for the completed tab, added in that order. The tab order
 * matches TYPE, so the fragments can report their counts back through setTitleNum. refreshData
 * asks both fragments to reload together.
 */
package com.lanmezo.quanchacha.ui.market.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.market.fragment.CallDetailsFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.ArrayList;
import java.util.List;

/**
 * 打电话
 */

public class CallPhoneActivity extends BaseMVPActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private List<Fragment> fragments;
    private CallDetailsFragment callDetailsUnfinishedFragment;
    private CallDetailsFragment callDetailsCompleteFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_phone;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("打电话");

        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);

        // getStringExtra gives null when the extra is absent, and that same value is then put into
        // both fragment bundles.
        String id = getIntent().getStringExtra(ConantPalmer.ID);
        fragments = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        bundle1.putString(ConantPalmer.ID, id);
        bundle1.putInt(ConantPalmer.TYPE, 0);
        callDetailsUnfinishedFragment = CallDetailsFragment.newInstance(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString(ConantPalmer.ID, id);
        bundle2.putInt(ConantPalmer.TYPE, 1);
        callDetailsCompleteFragment = CallDetailsFragment.newInstance(bundle2);

        fragments.add(callDetailsUnfinishedFragment);
        fragments.add(callDetailsCompleteFragment);

        List<CommonType> tabList = new ArrayList<>();
        // Both tab titles start with a count of 0 until a fragment reports its real count through
        // setTitleNum.
        tabList.add(new CommonType("未完成 0", "0"));
        tabList.add(new CommonType("已完成 0", "1"));

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // A limit equal to the tab count (2) keeps both fragments alive while the user switches
        // tabs, so each can keep updating its own tab title.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setViewPager(viewPager);

    }

    @Override
    protected void getData() {

    }

    /**
     * type is the tab index and must be 0 or 1 to match the tab order. For example, num 5 with
     * type 1 shows "已完成 5".
     */
    public void setTitleNum(int num, int type) {
        tabLayout.getTitleView(type).setText((type == 0 ? "未完成 " : "已完成 ") + num);
    }

    public void refreshData() {
        callDetailsUnfinishedFragment.initData();
        callDetailsCompleteFragment.initData();
    }
}
