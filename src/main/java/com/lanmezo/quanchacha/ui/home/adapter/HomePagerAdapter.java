/*
 * Pages a fixed list of fragments in a ViewPager, and titles page i with the name of tab i.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.List;

/**
 * 通用的 Fragment 分页：标题取 CommonType 的名称，与 fragments 一一对应
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<CommonType> tabList;
    private final List<Fragment> fragments;

    /**
     * 使用 setUserVisibleHint 方式，页面的懒加载（BaseFragment.isVisible）依赖它
     */
    @SuppressWarnings("deprecation")
    public HomePagerAdapter(FragmentManager fm, List<CommonType> tabList, List<Fragment> fragments) {
        super(fm);
        this.tabList = tabList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments; tabList only supplies titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles are tolerated. With 3 fragments and 2 tabs, page 2 gets an empty title
        // instead of an index error.
        return position < tabList.size() ? tabList.get(position).getName() : "";
    }
}
