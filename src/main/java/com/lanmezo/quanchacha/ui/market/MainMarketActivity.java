/*
 * Hosts the market screen: it sets the layout and top-bar title, then places one MarketFragment in
 * the main_frame container. If a MarketFragment is already attached there, such as one the
 * framework restored after the activity was recreated, showMarket reuses it and adds no second
 * copy. Otherwise it creates one and commits an add transaction.
 */
package com.lanmezo.quanchacha.ui.market;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;

/**
 * 电销宝
 */
public class MainMarketActivity extends BaseMVPActivity {

    private MarketFragment mMarketFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_market;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("电销宝");
        showMarket();
    }

    /**
     * 显示电销宝页面
     */
    private void showMarket() {
        if (mMarketFragment == null) {
            // The container is checked before a new fragment is built, so the restored instance is
            // kept and two fragments never stack in main_frame.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.main_frame);
            if (restored instanceof MarketFragment) {
                mMarketFragment = (MarketFragment) restored;
                return;
            }
            mMarketFragment = new MarketFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main_frame, mMarketFragment).show(mMarketFragment).commit();
    }

    @Override
    protected void getData() {

    }
}
