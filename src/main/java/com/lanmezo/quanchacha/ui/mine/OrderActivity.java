/*
 * Lists the user's orders in three tabs. Each tab is an OrderFragment, told apart only by the TYPE
 * in its bundle: 0, 1 and 2 for the first, second and third page. The screen reuses the favorites
 * layout and relies on its tab and vp ids. Tab titles come from DataUtils.getMyOrderTabList(), and
 * getData is empty.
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
import com.lanmezo.quanchacha.ui.mine.fragment.OrderFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private OrderFragment allFragment, beingFragment, offFragment;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        // This layout is shared with MyFavoriteActivity, so changing its tab or vp ids breaks this
        // screen too.
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("订单列表");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(ConantPalmer.TYPE, 0);
        allFragment = OrderFragment.newInstance(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ConantPalmer.TYPE, 1);
        beingFragment = OrderFragment.newInstance(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ConantPalmer.TYPE, 2);
        offFragment = OrderFragment.newInstance(bundle2);
        // Insertion order sets page order, so the TYPE 0 page sits under the first tab from
        // getMyOrderTabList().
        fragments.add(allFragment);
        fragments.add(beingFragment);
        fragments.add(offFragment);
        List<CommonType> orderTabList = DataUtils.getMyOrderTabList();
        //初始化适配器
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), orderTabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // Three tabs give a limit of three, which keeps every order list alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(orderTabList.size());
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }
}
