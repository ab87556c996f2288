/*
 * Supplies AMap with a custom marker info window whose title shows how many companies are in the
 * list given through setMapList. Tapping the window's list area opens NearbyCompanyListActivity
 * with that whole list. setMapList has to be called before any marker window is shown, because the
 * title reads the list's size.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyListActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.io.Serializable;
import java.util.List;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {


    private List<SearchBean> mapList;
    private View view;
    private Activity activity;

    public void setMapList(List<SearchBean> mapList) {
        this.mapList = mapList;
    }

    public InfoWinAdapter(Activity mContext) {
        this.activity = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Log.e("TAG", "devuser---getInfoWindow: " + marker.getTitle());
        CommonType mapBean = (CommonType) marker.getObject();
        // A new view is inflated on every call, and the view field holds only the most recent one.
        view = LayoutInflater.from(activity).inflate(R.layout.map_marker_layout, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_list = view.findViewById(R.id.ll_list);
        tv_title.setText("附近发现" + mapList.size() + "家企业");
        ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is sent as a Serializable extra under ConantPalmer.DATA, so the list
                // given to setMapList must be a Serializable implementation such as ArrayList, or
                // the cast throws.
                activity.startActivity(new Intent(activity, NearbyCompanyListActivity.class).putExtra(ConantPalmer.DATA, (Serializable) mapList));
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
