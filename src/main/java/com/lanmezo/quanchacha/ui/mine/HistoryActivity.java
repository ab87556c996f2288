/*
 * Shows browsing history in two tabs, enterprise (type 0) and personnel (type 1), each a
 * HistoryFragment inside a NoScrollViewPager. The intent's TYPE extra chooses the starting tab.
 * The top-bar right button toggles a manage mode that locks paging and tab clicks and turns on
 * selection in both fragments together.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.mine.fragment.HistoryFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能:浏览历史
 */
public class HistoryActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private List<Fragment> fragments;
    private HistoryFragment enterpriseHistoryFragment;//企业浏览历史
    private HistoryFragment personnelHistoryFragment;//人员浏览历史

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("浏览历史");
        setRightTitle("管理");
        // The TYPE extra doubles as the tab index; when it is missing the enterprise tab (0)
        // opens.
        int type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(ConantPalmer.TYPE, 0);
        enterpriseHistoryFragment = HistoryFragment.newInstance(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ConantPalmer.TYPE, 1);
        personnelHistoryFragment = HistoryFragment.newInstance(bundle1);
        fragments.add(enterpriseHistoryFragment);
        fragments.add(personnelHistoryFragment);
        List<CommonType> commonTypes = new ArrayList<>();
        commonTypes.add(new CommonType("企业", "0"));
        commonTypes.add(new CommonType("人员", "1"));
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), commonTypes, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so both fragments stay alive and setShowSelect reaches
        // each of them.
        viewPager.setOffscreenPageLimit(commonTypes.size());
        tabLayout.setViewPager(viewPager);
        // Called after setViewPager so the tab strip follows the chosen page.
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        String txt = rightText.getText().toString();
        // The current button text decides the direction: "管理" enters manage mode and relabels the
        // button "取消", and the other branch reverses every step.
        if (txt.equals("管理")) {
            // Paging and tab clicks are locked while selecting, so the user cannot switch lists
            // mid-selection.
            viewPager.setNoScroll(true);
            ToolUtils.setTabClick(tabLayout, true);
            setRightTitle("取消");
            enterpriseHistoryFragment.setShowSelect(true);
            personnelHistoryFragment.setShowSelect(true);
        } else {
            viewPager.setNoScroll(false);
            ToolUtils.setTabClick(tabLayout, false);
            setRightTitle("管理");
            enterpriseHistoryFragment.setShowSelect(false);
            personnelHistoryFragment.setShowSelect(false);
        }
    }

    /**
     * No data is requested here.
     */
    @Override
    protected void getData() {

    }
}
