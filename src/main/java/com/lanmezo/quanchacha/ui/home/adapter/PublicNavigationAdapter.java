/*
 * Supplies the AMap info window for markers whose attached object is a NavigationBean: a panel
 * showing the address with a navigation button. Tapping the button opens a chooser from PopUtils,
 * and the chosen entry's id decides which map-navigation helper gets the bean's address and
 * coordinates. The window is built in full by getInfoWindow, so getInfoContents is never needed
 * and returns null.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.utils.NavigationUtil;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;

/**
 * 地图标记的导航信息窗口适配器
 */
public class PublicNavigationAdapter implements AMap.InfoWindowAdapter {
    /**
     * The activity is used for inflating, for measuring the screen and as the host for the chooser
     * and the navigation helpers.
     */
    private Activity activity;

    public PublicNavigationAdapter(Activity mContext) {
        activity = mContext;
    }

    //如果设返回值为 null，就触发 getInfoContents(Marker)。
    @Override
    public View getInfoWindow(Marker marker) {
        // The marker's object must be a NavigationBean; any other type makes this cast throw.
        NavigationBean bean = (NavigationBean) marker.getObject();
        View view = LayoutInflater.from(activity).inflate(R.layout.map_marker_navigation_layout, null);
        LinearLayout ll_top = view.findViewById(R.id.ll_top);
        ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
        // The panel is as wide as the screen minus the pixel value ScreenUtil.dip2px gives for 30,
        // so it always fits inside the screen's width.
        layoutParams.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 30.0F);
        ll_top.setLayoutParams(layoutParams);
        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_navigation = view.findViewById(R.id.ll_navigation);
        tv_title.setText(bean.getAddress());
        ll_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtils.newIntence().showNavigation(activity, new OnSelectListenerImpl<CommonType>() {
                    @Override
                    public void onConfig(CommonType data) {
                        // Id "1" hands the coordinates to goToGaodeMap, id "2" hands the address
                        // and coordinates to goToBaiDuMap, and any other id does nothing.
                        if (data.getId().equals("1")) {
                            NavigationUtil.goToGaodeMap(activity, bean.getLat(), bean.getLon());
                        } else if (data.getId().equals("2")) {
                            NavigationUtil.goToBaiDuMap(activity, bean.getAddress(), bean.getLat(), bean.getLon());
                        }
                    }
                });
            }
        });
        return view;

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
