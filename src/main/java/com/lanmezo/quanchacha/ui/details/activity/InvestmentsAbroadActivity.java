/*
 * Two-tab screen for a company's outbound investments: an investment list fragment and a
 * data-analysis fragment, both given the company id from the intent. initView builds the two
 * fragments from one Bundle and pairs them by position with the tab titles in HomePagerAdapter. It
 * then binds the SlidingTabLayout to the pager. All setup happens in initView, so getData does
 * nothing.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.fragment.DataAnalysisFragment;
import com.lanmezo.quanchacha.ui.details.fragment.InvestmentsAbroadFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 对外投资
 */

public class InvestmentsAbroadActivity extends BaseMVPActivity {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    private DataAnalysisFragment dataAnalysisFragment;
    private InvestmentsAbroadFragment investmentsAbroadFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareholder_info;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        // A missing id extra becomes 0 and is still passed to both fragments.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        Bundle bundle = new Bundle();
        // The same Bundle instance is given to both newInstance calls, so both fragments get the
        // same id.
        bundle.putLong(ConantPalmer.ID, id);
        investmentsAbroadFragment = InvestmentsAbroadFragment.newInstance(bundle);
        dataAnalysisFragment = DataAnalysisFragment.newInstance(bundle);
        fragments = new ArrayList<>();
        // List order must match the title order below: index 0 is 对外投资 and index 1 is 数据分析.
        fragments.add(investmentsAbroadFragment);
        fragments.add(dataAnalysisFragment);

        List<CommonType> listTitle = new ArrayList<>();
        listTitle.add(new CommonType("对外投资", "0"));
        listTitle.add(new CommonType("数据分析", "1"));
        // HomePagerAdapter receives the titles and fragments as two parallel lists, matched by
        // index.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), listTitle, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setNoScroll(true);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Left empty because both fragments receive their id when initView builds them.
     */
    @Override
    protected void getData() {

    }
}
