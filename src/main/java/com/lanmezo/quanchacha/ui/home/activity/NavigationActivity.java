/*
 * Displays one search result's position on an AMap map view. initMap binds the map view, zooms to
 * level 16, hides the zoom controls and attaches InfoWinNavigationAdapter. getData then reads a
 * SearchBean from the intent, moves the camera to its location and places a marker with a custom
 * view, whose info window opens at once. onResume, onPause, onSaveInstanceState and onDestroy are
 * forwarded to the MapView, which relies on them.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.InfoWinNavigationAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

public class NavigationActivity extends BaseMVPActivity {
    private MapView mapView;
    private AMap mAMap;
    private InfoWinNavigationAdapter infoWinAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("查看位置");
        initMap();
    }

    private void initMap() {
        mapView = findViewById(R.id.map);
        // The map view's own onCreate runs with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // A negative bottom margin moves the map logo below its default position.
        mUiSettings.setLogoBottomMargin(-50);
        mAMap.showIndoorMap(true);

        infoWinAdapter = new InfoWinNavigationAdapter(activity);
        mAMap.setInfoWindowAdapter(infoWinAdapter);
    }

    @Override
    protected void getData() {
        // The intent must carry a SearchBean under ConantPalmer.DATA with a source and a location;
        // nothing here handles a missing one.
        SearchBean searchBean = (SearchBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        SearchBean.SourceBean sourceBean = searchBean.get_source();
        SearchLocation location = sourceBean.getLocation();
        // LatLng takes latitude first, so getLat comes before getLon here.
        LatLng latLng = new LatLng(location.getLat(), location.getLon());
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        // An anchor of (0.5, 1) puts the bottom-centre of the icon on the point, so the icon's
        // lower tip marks the spot.
        markerOptions.anchor(0.5f, 1);
        markerOptions.position(latLng);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_map_view, null);
        // The inflated layout_map_view becomes the marker's bitmap icon.
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = mAMap.addMarker(markerOptions);
        // The search result is stored on the marker so it travels with it to the map's marker and
        // info-window callbacks.
        marker.setObject(searchBean);
        // The info window is opened right away instead of waiting for a tap on the marker.
        marker.showInfoWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，
     * 实现地图生命周期管理
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
