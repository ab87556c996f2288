/*
 * Shows a two-tab pager holding the attention page and the received-packets list, with tab titles
 * from DataUtils.getReceiveList. Both pages are created once in initViews and handed to a
 * HomePagerAdapter, and initData does nothing.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的--我的图标--接收图表
 */
public class ReceivedFragment extends BaseMVPFragment {

    private MyAttenionFragment attentionEnterpriseFragment;
    private ReceiveLabelFragment labelFragment;
    public static ReceivedFragment newInstance(Bundle bundle) {
        ReceivedFragment fragment = new ReceivedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_received;
    }


    @Override
    public void initViews() {
        SlidingTabLayout tab = findView(R.id.tab);
        ViewPager vp = findView(R.id.vp);
        List<Fragment> fragmentList=new ArrayList<>();
        attentionEnterpriseFragment = MyAttenionFragment.newInstance(new Bundle());
        labelFragment = ReceiveLabelFragment.newInstance(new Bundle());
        // The page order must match the title order in getReceiveList.
        fragmentList.add(attentionEnterpriseFragment);
        fragmentList.add(labelFragment);
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), DataUtils.getReceiveList(), fragmentList);
        vp.setAdapter(adapter);

        // getReceiveList is called a second time here; the offscreen limit equals its size, so
        // both pages stay created.
        vp.setOffscreenPageLimit(DataUtils.getReceiveList().size());
        tab.setViewPager(vp);
    }


    @Override
    public void initData() {

    }


}
