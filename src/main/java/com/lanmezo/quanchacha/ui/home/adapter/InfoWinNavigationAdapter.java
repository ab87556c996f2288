/*
 * Builds the custom AMap info window for a tapped marker from the SearchBean the marker carries.
 * The window shows the registered address in a top bar sized almost to the screen width, and has a
 * navigation button. Tapping the button opens a PopUtils choice popup, and the chosen entry
 * launches Gaode or Baidu navigation to the company's coordinates. The activity passed in is used
 * for inflating, sizing and launching navigation.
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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.utils.NavigationUtil;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;

public class InfoWinNavigationAdapter implements AMap.InfoWindowAdapter {
    private Activity activity;

    public InfoWinNavigationAdapter(Activity mContext) {
        this.activity = mContext;

    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker shown with this adapter must carry a SearchBean as its object, or this cast
        // throws ClassCastException.
        SearchBean bean = (SearchBean) marker.getObject();

        SearchBean.SourceBean source = bean.get_source();

        View view = LayoutInflater.from(activity).inflate(
                R.layout.map_marker_navigation_layout, null);
        LinearLayout ll_top = view.findViewById(R.id.ll_top);
        ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
        // The top bar is as wide as the screen less dip2px(activity, 30), which leaves a margin
        // around the window.
        layoutParams.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 30);
        ll_top.setLayoutParams(layoutParams);

        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_navigation = view.findViewById(R.id.ll_navigation);
        tv_title.setText(source.getReg_location());
        ll_navigation.setOnClickListener(v -> {
            PopUtils.newIntence().showNavigation(activity, new OnSelectListenerImpl<CommonType>() {
                @Override
                public void onConfig(CommonType commonType) {
                    // Coordinates are read only when an option is chosen. Id "1" opens Gaode, and
                    // "2" opens Baidu, which also gets the address. Any other id does nothing.
                    SearchLocation location = source.getLocation();
                    if (commonType.getId().equals("1")) {
                        NavigationUtil.goToGaodeMap(activity, location.getLat(), location.getLon());
                    } else if (commonType.getId().equals("2")) {
                        NavigationUtil.goToBaiDuMap(activity, source.getReg_location(), location.getLat(), location.getLon());
                    }
                }
            });
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves all drawing to getInfoWindow, which builds the whole view
        // itself.
        return null;
    }
}
