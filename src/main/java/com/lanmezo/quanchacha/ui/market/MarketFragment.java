/*
 * Builds a three-page tabbed pager (seek, call, statistics pages) under a sliding tab strip, and
 * sets up a statistics popup whose chosen option refreshes the statistics page. The class is
 * annotated for the event bus, and onReceiveEvent uses two event codes: 6 opens the popup under
 * the tabs and 22 switches to the second page. Everything it needs is created in initViews, so
 * events are handled correctly only after the views have been built.
 */
package com.lanmezo.quanchacha.ui.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.market.fragment.CallPhoneFragment;
import com.lanmezo.quanchacha.ui.market.fragment.SeekPhoneFragment;
import com.lanmezo.quanchacha.ui.market.fragment.StatisticsFragment;
import com.lanmezo.quanchacha.ui.market.pop.StatisticsPopWindow;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

@BindEventBus
public class MarketFragment extends BaseMVPFragment {

    private TextView tv_title;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private CallPhoneFragment callPhoneFragment;
    private SeekPhoneFragment seekPhoneFragment;
    private StatisticsFragment statisticsFragment;

    public static MarketFragment newInstance(Bundle bundle) {
        MarketFragment marketFragment = new MarketFragment();
        marketFragment.setArguments(bundle);
        return marketFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initViews() {
        tv_title = findView(R.id.tv_title);
        tabLayout = findView(R.id.tab);
        viewPager = findView(R.id.vp);

        // Pages are matched to tabs by position. The order added here (seek, call, statistics)
        // must line up with the tab list that DataUtils returns.
        fragments = new ArrayList<>();
        seekPhoneFragment = SeekPhoneFragment.newInstance(new Bundle());
        callPhoneFragment = CallPhoneFragment.newInstance(new Bundle());
        statisticsFragment = StatisticsFragment.newInstance(new Bundle());
        fragments.add(seekPhoneFragment);
        fragments.add(callPhoneFragment);
        fragments.add(statisticsFragment);
        List<CommonType> list = DataUtils.getMarketTabList();
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), list, fragments);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so with three tabs every page stays alive and
        // keeps its state while the user swipes between them.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager);

        tv_title.setOnClickListener(this);

        // The popup passes its selection straight to the statistics page, so choosing an option
        // reloads that page with the chosen CommonType.
        popWindow = new StatisticsPopWindow(activity, new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                statisticsFragment.refreshData(bean);
            }
        });
    }

    /**
     * Created in initViews. It stays null until then, so event code 6 needs the views to be built
     * first.
     */
    private StatisticsPopWindow popWindow;

    @Override
    public void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
    }

    @Override
    public void onReceiveEvent(Event event) {
        // The two checks are independent ifs. Code 6 anchors the popup to the tab strip, and code
        // 22 selects index 1, which is the call page in the order the pages were added.
        if (event.getCode() == 6) {
            popWindow.showPop(tabLayout);
        }
        if (event.getCode() == 22) {
            viewPager.setCurrentItem(1);
        }
    }

}
