/*
 * Shows a page titled 疑似关系 with three swipeable tabs, each holding its own
 * SuspectedRelationshipFragment. initView builds the fragments and a matching list of tab labels,
 * hands both to HomePagerAdapter, sets that adapter on the ViewPager and then binds the
 * SlidingTabLayout to the pager; getData loads nothing.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.fragment.SuspectedRelationshipFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 疑似关系
 *
 */
public class SuspectedRelationshipActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SuspectedRelationshipFragment suspectedRelationshipFragment1, suspectedRelationshipFragment2, suspectedRelationshipFragment3;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suspected_relationship;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("疑似关系");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        // Each fragment gets its own empty Bundle, so no argument tells the three pages apart.
        suspectedRelationshipFragment1 = SuspectedRelationshipFragment.newInstance(new Bundle());
        suspectedRelationshipFragment2 = SuspectedRelationshipFragment.newInstance(new Bundle());
        suspectedRelationshipFragment3 = SuspectedRelationshipFragment.newInstance(new Bundle());
        fragments = new ArrayList<>();
        fragments.add(suspectedRelationshipFragment1);
        fragments.add(suspectedRelationshipFragment2);
        fragments.add(suspectedRelationshipFragment3);
        // Labels pair with fragments by position, so this list must keep the same length and order
        // as fragments; the numbers in the labels are literal text, not computed.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("联系方式 461","0"));
        tabList.add(new CommonType("疑似竞争 1","1"));
        tabList.add(new CommonType("合作关系 28","2"));
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The tab strip builds its tabs from the pager, so this call must come after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
