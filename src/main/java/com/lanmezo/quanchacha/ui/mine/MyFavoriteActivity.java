/*
 * Builds the favorites screen as a swipeable pager of three collection fragments under a sliding
 * tab strip. initView creates the fragments with empty argument bundles and hands them, with the
 * tab list from DataUtils, to a HomePagerAdapter. It then binds the tab strip to the pager.
 * getData does nothing here.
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
import com.lanmezo.quanchacha.ui.mine.fragment.CollectBusinessFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.CollectDynamicFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.CollectHeadlineFragment;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CollectHeadlineFragment collectHeadlineFragment;
    private CollectBusinessFragment collectBusinessFragment;
    private CollectDynamicFragment collectDynamicFragment;
    /**
     * Insertion order is page order. This list goes to the same adapter as the tab list, so adding
     * a tab means adding a fragment at the matching position.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }


    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("我的收藏");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        collectHeadlineFragment = CollectHeadlineFragment.newInstance(new Bundle());
        collectBusinessFragment = CollectBusinessFragment.newInstance(new Bundle());
        collectDynamicFragment = CollectDynamicFragment.newInstance(new Bundle());
        fragments.add(collectHeadlineFragment);
        fragments.add(collectBusinessFragment);
        fragments.add(collectDynamicFragment);
        List<CommonType> favoriteTabList = DataUtils.getMyFavoriteTabList();
        //初始化适配器
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), favoriteTabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // Three tabs give a limit of 3, which keeps every page attached once created, so switching
        // tabs does not tear down and rebuild their views.
        viewPager.setOffscreenPageLimit(favoriteTabList.size());
        // This must follow setAdapter, because the tab strip reads its pages from the pager's
        // adapter when it is bound.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
