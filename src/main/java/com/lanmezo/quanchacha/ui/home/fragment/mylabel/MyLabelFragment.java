/*
 * Hosts four pages in a ViewPager under a sliding tab bar, with tab titles taken from
 * DataUtils.getMainLabelTopList. initViews builds the pages and titles the fourth tab from the
 * cached location, the GPS state and the stored "Onlycity" setting. setLocationBean passes a
 * location on to the region page, so it can only be called after initViews has created that page.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLabelFragment extends BaseMVPFragment {

    private RecomFragment recomFragment;
    private MyAttenionFragment attentionEnterpriseFragment;
    private ReceiveLabelFragment labelFragment;
    private List<CommonType> searchTypeList;
    private RegionFragment regionFragment;
    /**
     * Stored by setLocationBean and logged; no other code here reads it.
     */
    private MapLocationBean locationBean=new MapLocationBean();
    private Context context;
    public static MyLabelFragment newInstance(Bundle bundle) {
        MyLabelFragment fragment = new MyLabelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_label;
    }


    @Override
    public void initViews() {
        SlidingTabLayout tab = findView(R.id.tab);
        ViewPager vp = findView(R.id.vp);
        List<Fragment> fragmentList = new ArrayList<>();
        recomFragment = RecomFragment.newInstance(new Bundle());
        attentionEnterpriseFragment = MyAttenionFragment.newInstance(new Bundle());
        labelFragment = ReceiveLabelFragment.newInstance(new Bundle());
        regionFragment = RegionFragment.newInstance(new Bundle());
        // Page order must match the title order in searchTypeList; index 3 is the region page
        // whose title is set below.
        fragmentList.add(recomFragment);
        fragmentList.add(labelFragment);
        fragmentList.add(attentionEnterpriseFragment);
        fragmentList.add(regionFragment);
        MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
        searchTypeList = DataUtils.getMainLabelTopList();
        Log.e(TAG, "devlog33333: "+locationBean );
        // With a cached district, the title depends on GPS: on uses the stored "Onlycity" value as
        // it is, off shows a toast and uses "全国".
        if (mapLocationBean.getDistrict() != null) {
            String onlycity = StorageUtil.getSetting(activity, "Onlycity");
            boolean gpsStatus = getGpsStatus(activity);
            if (gpsStatus) {
                searchTypeList.get(3).setName(onlycity);
            }else {
                ToastUtils.showToast("未开启定位");
                searchTypeList.get(3).setName("全国");
            }

            Log.e(TAG, "devlog1111: "+mapLocationBean.getDescription()+mapLocationBean.getDistrict() );
        }else {
            String onlycity = StorageUtil.getSetting(activity, "Onlycity");
            // Without a district, a stored city is used when it is non-empty, otherwise "全国".
            if (onlycity==null||onlycity.isEmpty()){
                searchTypeList.get(3).setName("全国");
            }else {
                searchTypeList.get(3).setName(onlycity);
            }

            Log.e(TAG, "devlog22222: "+mapLocationBean );
        }
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), searchTypeList, fragmentList);
        vp.setAdapter(adapter);
        // The offscreen limit equals the number of titles, so every page stays created while the
        // user swipes between tabs.
        vp.setOffscreenPageLimit(searchTypeList.size());
        tab.setViewPager(vp);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    /**
     * Checks only the GPS provider; network-based location does not count as enabled here.
     */
    public static boolean getGpsStatus(Context ctx) {

        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if ( locationManager .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens LabelActivity with the given text as its title extra and "1" as the type extra.
     */
    public void showStartActivity(String buslness) {
        startActivity(new Intent(activity, LabelActivity.class)
                .putExtra("titleonly", buslness)
                .putExtra("type", "1"));
    }

    @Override
    public void initData() {

    }

    /**
     * regionFragment is created in initViews, so this needs initViews to have run first.
     */
    public void setLocationBean(MapLocationBean mapLocationBean) {
        this.locationBean=mapLocationBean;
        regionFragment.setLocationBean(mapLocationBean);
    }

    public void setCenten(String veles) {

    }

    /**
     * Renames the title entry at index 1, the received page's slot; searchTypeList is filled in
     * initViews, so that must run first.
     */
    public void setTabData(String city) {
        searchTypeList.get(1).setName(city);
    }
}
