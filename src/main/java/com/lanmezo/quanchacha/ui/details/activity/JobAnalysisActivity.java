/*
 * Two-tab recruitment screen. The first tab is a JobAnalysisFragment given the company id from the
 * intent, and the second is a TFragment built from an empty Bundle. initView pairs the fragments
 * with their titles in HomePagerAdapter and binds the SlidingTabLayout to the pager. The screen
 * reuses the shareholder-info layout, which supplies the tab, pager and back views.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.base.TFragment;
import com.lanmezo.quanchacha.ui.details.fragment.JobAnalysisFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 招聘信息
 */
public class JobAnalysisActivity extends BaseMVPActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private JobAnalysisFragment jobAnalysisFragment;
    private TFragment tFragment;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareholder_info;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which is passed on to the first fragment.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        Bundle bundle = new Bundle();
        bundle.putLong(ConantPalmer.ID, id);
        jobAnalysisFragment = JobAnalysisFragment.newInstance(bundle);
        // The second tab gets an empty Bundle, so it is not given the company id.
        tFragment = TFragment.newInstance(new Bundle());
        fragments = new ArrayList<>();
        fragments.add(jobAnalysisFragment);
        // Index order here must match listTitle: 招聘信息 first, then 数据分析.
        fragments.add(tFragment);

        List<CommonType> listTitle = new ArrayList<>();
        listTitle.add(new CommonType("招聘信息", "0"));
        listTitle.add(new CommonType("数据分析", "1"));
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), listTitle, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Empty because all data loading is left to the fragments set up in initView.
     */
    @Override
    protected void getData() {

    }
}
