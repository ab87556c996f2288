/*
 * Shows an AMap map with a marker at a centre point and a list of nearby companies below it.
 * startMe picks the centre, pans the camera and asks the presenter for companies within 1km. The
 * presenter answers through getSearchNearCompany, which fills the info window adapter and the list
 * and then places or moves the marker at center. initViews must build the map first, because
 * startMe returns early while mAMap is null.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.InfoWinAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.NearMapCompanyAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近企业--地图：以目标位置（宿主 intent 里的 NavigationBean）或当前定位为中心，
 * 查 1km 内的企业，地图上标出中心点（信息窗显示数量，点开是列表页），下方列出企业
 */
public class NearbyCompanyFragment extends BaseMVPFragment {

    private MapView mapView;
    private AMap mAMap;
    private InfoWinAdapter infoWinAdapter;
    private NearMapCompanyAdapter adapter;
    /**
     * Location handed in by the host; while it is null, startMe uses AliMapLocation's stored
     * location.
     */
    private MapLocationBean locationBean;
    /**
     * Created on the first result and moved on later ones, so the map carries at most one centre
     * marker.
     */
    private Marker marker;
    /**
     * Set by startMe and read when the answer arrives to place the marker.
     */
    private LatLng center;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_company;
    }

    @Override
    public void initViews() {
        mapView = findView(R.id.map);
        // The MapView needs onCreate with the saved state before getMap or any other use.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();
        // Later camera moves only pan, so this zoom level stays.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        infoWinAdapter = new InfoWinAdapter(activity);
        mAMap.setInfoWindowAdapter(infoWinAdapter);

        RecyclerView recycle = findView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(adapter = new NearMapCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchBean bean = adapter.getChoseData(pos);
                CompanyDetailsActivity.startDetailsActivity(activity, bean.get_source().getCompany_id());
            }
        }));
        // 宿主只在定位事件里调用 startMe，目标位置或已有定位在这里先查一次
        startMe();
    }

    @Override
    public void initData() {

    }

    public void setLocationBean(MapLocationBean locationBean) {
        this.locationBean = locationBean;
    }

    /**
     * 以当前中心点查附近企业（1km，最多 200 家）；视图未建立或没有位置时不做事
     */
    public void startMe() {
        if (mAMap == null) {
            return;
        }
        // A NavigationBean in the host's intent takes priority over any location, so a fixed
        // target ignores later location updates.
        NavigationBean companyBean = (NavigationBean) activity.getIntent().getSerializableExtra(ConantPalmer.DATA);
        MapLocationBean location = locationBean != null ? locationBean : AliMapLocation.getMapLocationBean();
        if (companyBean != null) {
            center = new LatLng(companyBean.getLat(), companyBean.getLon());
        } else if (location != null && location.getLat() != 0) {
            center = new LatLng(location.getLat(), location.getLon());
        } else {
            return;
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(center));
        Map<String, Object> map = new HashMap<>();
        // Longitude is passed before latitude here, the reverse of LatLng's order, with a radius
        // of 1km.
        map.put("location", new SearchLocation(center.longitude, center.latitude, "1km"));
        map.put("page_index", 1);
        // One page of at most 200 companies; anything beyond that is not fetched.
        map.put("page_size", 200);
        mPresenter.getSearchNearCompany(map);
    }

    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {
        BaseListModel<SearchBean> result = body.getResult();
        // A missing result or list leaves the map and the list as they were.
        if (result == null || result.getDataList() == null) {
            return;
        }
        List<SearchBean> mapList = result.getDataList();
        infoWinAdapter.setMapList(mapList);
        adapter.setData(mapList);
        if (marker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // Anchor (0.5, 1) puts the bottom centre of the custom view on the centre point.
            markerOptions.anchor(0.5f, 1);
            markerOptions.position(center);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_map_view, null);
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            marker = mAMap.addMarker(markerOptions);
            // InfoWinAdapter 读取 marker 上的 CommonType
            marker.setObject(new CommonType("附近企业"));
        } else {
            marker.setPosition(center);
        }
        // Shown again on every result, so the window reflects the list just set.
        marker.showInfoWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the view was never built, so this destroy call is guarded.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
