package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for AMap's map controller (the map renderer is not rebuilt). It keeps the markers'
 * info window adapter and shows a marker's info window on the MapView; the camera, indoor maps and
 * marker drawing have nothing to draw on.
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showIndoorMap(boolean enable) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this);
    }

    /**
     * Called by Marker.showInfoWindow: the adapter's window, else its contents, replaces the info
     * window shown before.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        mapView.showInfoWindow(view);
    }
}
