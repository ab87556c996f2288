/*
 * Two-tab screen for a company's shareholders and equity structure. The company id is read from
 * the intent as a long (0 when absent) and wrapped in a Bundle. That Bundle is passed to both
 * fragments, and HomePagerAdapter pairs tab titles with fragments by position. The back icon
 * closes the screen.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.fragment.EquityStructureFragment;
import com.lanmezo.quanchacha.ui.details.fragment.ShareholderInfoFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 股东
 */
public class ShareholderInfoActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private ShareholderInfoFragment shareholderInfoFragment;
    private EquityStructureFragment equityStructureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareholder_info;
    }

    @Override
    protected void initView() {
        long companyId = getIntent().getLongExtra(ConantPalmer.ID, 0);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        // One Bundle is built and passed to both newInstance calls, so both fragments get the same
        // company id.
        Bundle bundleInfo = new Bundle();
        bundleInfo.putLong(ConantPalmer.ID, companyId);
        shareholderInfoFragment = ShareholderInfoFragment.newInstance(bundleInfo);
        equityStructureFragment = EquityStructureFragment.newInstance(bundleInfo);
        fragments = new ArrayList<>();
        fragments.add(shareholderInfoFragment);
        fragments.add(equityStructureFragment);
        //列表
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("股东信息", "0"));
        tabList.add(new CommonType("股权结构", "1"));
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The tab layout builds its tabs from the pager's adapter, so setAdapter has to run first.
        tabLayout.setViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {

    }
}
