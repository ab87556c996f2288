/*
 * Shows a single place on an AMap map. A caller launches it with a NavigationBean through
 * startActivity. initView prepares the map, and getData centres it on the bean's coordinates,
 * titles the screen with the company name and drops a marker whose info window is drawn by
 * PublicNavigationAdapter. The lifecycle overrides pass each matching event on to the MapView,
 * which needs them to run.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.PublicNavigationAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

public class PublicNavigationActivity extends BaseMVPActivity {

    private MapView mapView;
    private AMap mAMap;
    private PublicNavigationAdapter infoWinAdapter;

    /**
     * The bean travels as a Serializable extra, because getData reads it back with
     * getSerializableExtra.
     */
    public static void startActivity(Activity activity, NavigationBean data) {
        activity.startActivity(new Intent(activity, PublicNavigationActivity.class)
                .putExtra(ConantPalmer.DATA, data));
    }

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
        // MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();
        // The zoom is set here once; the later animateCamera only changes the centre, so the view
        // stays at level 16.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        UiSettings mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false); //隐藏缩放按钮
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo

        mAMap.showIndoorMap(true);//设置是否展示室内地图，true：展示；false：不展示。

        // Supplies the view shown by marker.showInfoWindow in getData.
        infoWinAdapter = new PublicNavigationAdapter(activity);
        mAMap.setInfoWindowAdapter(infoWinAdapter);
    }

    @Override
    protected void getData() {
        // The DATA extra is assumed present, since its fields are read straight away.
        NavigationBean data = (NavigationBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        Log.e(TAG, "getData: " + data);
        LatLng latLng = new LatLng(data.getLat(), data.getLon());
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        setTopTitle(data.getCompany_name());

        MarkerOptions options = new MarkerOptions();
        // Anchor (0.5, 1) puts the icon's bottom centre on the coordinate, so the pin tip marks
        // the spot.
        options.anchor(0.5f, 1f);
        options.position(latLng);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_map_view, null);

        // The inflated layout is turned into the marker's bitmap icon.
        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = mAMap.addMarker(options);
        // Attaching the bean makes it available through the marker's getObject when its info
        // window is built.
        marker.setObject(data);
        marker.showInfoWindow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView's own lifecycle calls mirror the activity's; without them the map does not
        // resume, pause or release properly.
        mapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
