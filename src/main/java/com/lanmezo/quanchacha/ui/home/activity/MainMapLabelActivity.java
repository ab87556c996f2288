/*
 * Shows nearby companies on a map screen hosted in NearbyCompanyFragment. When GPS is on, it adds
 * or shows the fragment, then requests location permission and starts repeated location fixes.
 * When GPS is off, it only offers a dialog leading to the system location settings. Searches are
 * centred on the NavigationBean passed in the intent if there is one, otherwise on the location
 * from AliMapLocation, and the returned companies are kept in dataList. handleEvent is an EventBus
 * subscriber: location events with code 9 update locationBean, pass it to the fragment, and
 * trigger a search while no results are held.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.fragment.NearbyCompanyFragment;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MainMapLabelActivity extends BaseMVPActivity {
    /**
     * Created anew in each getData call and reused by clickSearch, so it stays null until getData
     * has run.
     */
    private Map<String, Object> map;
    private List<SearchBean> dataList;
    private int requestType;
    private MapLocationBean locationBean;
    /**
     * Radius used by getData; clickSearch passes its own "1km" instead.
     */
    private String distance = "1KM";


    private String fragmentTag = "NearbyCompanyFragment";
    private NearbyCompanyFragment mNearbyCompanyFragment;
    private NavigationBean companyBean;
    String comitt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_map_label;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("地图客户");
        Log.e(TAG, "initViewshahahah: "+comitt );


        // Checks only the GPS provider, so network location alone does not lead into the map path.
        boolean gpsStatus = getGpsStatus(activity);
        if (gpsStatus) {
            companyBean = (NavigationBean) getIntent().getSerializableExtra(ConantPalmer.DATA);

            // The map fragment is shown before permission is asked, so it appears even if the user
            // later refuses.
            showMap();

            companyBean = (NavigationBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
            // Location fixes start only inside the permission callback for request code 1; the
            // positions then arrive as events handled by handleEvent.
            PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
                Log.e("devlog", "开启定位: ");
                AliMapLocation.getSingleton().startLocationTenTime();
            });
        } else {
            PopUtils.newIntence().showHintTwainDialog(activity, "请前往设置页面，打开定位", "取消", "去设置", new OnSelectListenerImpl() {

                @Override
                public void onConfig() {
                    // Below KITKAT, tapping "去设置" does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The settings screen is started with NEW_TASK, so it opens as its own
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }

            });
        }
    }

    /**
     * Reports only whether the GPS provider is enabled; other location providers are not
     * considered.
     */
    public static boolean getGpsStatus(Context context) {//判断GPS是否开启
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    private void showMap() {
        Bundle args;
        args = new Bundle();

        // Created lazily and then reused, so showMap, hideMap and the event handler all act on the
        // same instance.
        if (mNearbyCompanyFragment == null) {
            mNearbyCompanyFragment = new NearbyCompanyFragment();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added under fragmentTag only if the manager does not hold one yet.
        // Otherwise the existing one is shown.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            ft.add(R.id.frame_layout, mNearbyCompanyFragment, fragmentTag).show(mNearbyCompanyFragment).commit();
        } else {
            ft.show(mNearbyCompanyFragment).commit();
        }
    }

    /**
     * Mirrors showMap: if no fragment is registered under the tag yet, it adds the fragment
     * already hidden; otherwise it hides the existing one.
     */
    private void hideMap() {

        FragmentTransaction transaction;

        transaction = getSupportFragmentManager().beginTransaction();
        transaction = getSupportFragmentManager().beginTransaction();
        if (mNearbyCompanyFragment == null) {
            mNearbyCompanyFragment = new NearbyCompanyFragment();
        }
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            transaction.add(R.id.frame_layout, mNearbyCompanyFragment, fragmentTag).hide(mNearbyCompanyFragment).commit();
        } else {
            transaction.hide(mNearbyCompanyFragment).commit();
        }
    }

    /**
     * If results are already held, this only shows the map. Otherwise it searches within 1 km with
     * a page size of 200. It relies on getData having created map, and does nothing when neither
     * companyBean nor locationBean is set.
     */
    @Override
    protected void clickSearch() {
        ToolUtils.closeSoft(activity);
        requestType = 1;
        if (ToolUtils.isList(dataList)) {
            showMap();
        } else if (companyBean != null || locationBean != null) {
            showProgress(true);
            // companyBean takes priority, so a passed company's position wins over the device
            // location.
            if (companyBean != null) {
                map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(),"1km"));
            } else {
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(),"1km"));
            }
            map.put("page_size", 200);
            mPresenter.getSearchNearCompany(map);
        }
    }

    @Override
    protected void getData() {
        // Rebuilt on each call, so a page_size of 200 left by clickSearch does not carry into this
        // request.
        map = new HashMap<>();

        if (companyBean != null) {
            map.put("location", new SearchLocation(companyBean.getLon(), companyBean.getLat(), distance));
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            Log.e(TAG, "getData1: " + map);
            mPresenter.getSearchNearCompany(map);
        } else {
            // With no company passed, the centre is AliMapLocation's current location. A fix with
            // latitude 0 is treated as no fix, so no request is sent, and handleEvent retries once
            // a real fix arrives.
            locationBean = AliMapLocation.getMapLocationBean();
            Log.e(TAG, "devlog---getData---locationBean: " + locationBean);
            if (locationBean != null && locationBean.getLat() != 0) {
                map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size", SIZE);
                Log.e(TAG, "getData2: " + map);
                mPresenter.getSearchNearCompany(map);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the map fragment as well.
        mNearbyCompanyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {
        // A null list leaves the previous dataList untouched; an empty list replaces it, and
        // handleEvent then keeps searching.
        if (body.getResult().getDataList() == null) return;
        dataList = body.getResult().getDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // 在ui线程执行
    public void handleEvent(Event<MapLocationBean> event) {
        // Only code 9 events are handled; other codes are ignored.
        if (event.getCode() == 9) {
            locationBean = event.getData();
            Log.e(TAG, "devlog---handleEvent---1: " + locationBean);
            if (mNearbyCompanyFragment != null) {
                Log.e(TAG, "devlog---handleEvent---2: ");
                mNearbyCompanyFragment.setLocationBean(locationBean);
                mNearbyCompanyFragment.startMe();
            }
            // Each new fix triggers another search until results are held; after that, fixes only
            // update the fragment.
            if (!ToolUtils.isList(dataList)) {
                Log.e(TAG, "devlog---handleEvent----3: " + dataList);
                getData();
            }
        }
    }
}
