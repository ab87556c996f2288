/*
 * Binds company search results into rows that show the company photo and the company name, with
 * the current keyword highlighted by MyTextUtils.searchText. Long-pressing the name copies it to
 * the clipboard. When both the device location from AliMapLocation and the company's location
 * exist, the straight-line distance between them is worked out and combined with the registered
 * address. The keyword is read at bind time, so rows already on screen keep their old highlighting
 * until they are rebound.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class AutoCustLabelAdapter extends BaseRecyclerAdapter<AutomaticSearchBean, AutoCustLabelAdapter.ViewHolder> {
    private String keyword = "";

    public AutoCustLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_auto_cust_label, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        AutomaticSearchBean searchBean = mList.get(position);
        // get_source holds every displayed field. It is final so the long-click listener can read
        // the company name after bindHolder returns.
        final AutomaticSearchBean.SourceBean source = searchBean.get_source();

        //头像
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        //公司名称
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyword));
        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long press as not consumed.
                SysUtil.CopyToClipboard(context, source.getCompany_name());
                return false;
            }
        });

        // If either the user's position or the company's location is missing, no distance is
        // computed.
        if (AliMapLocation.getMapLocationBean() == null || source.getLocation() == null) {
        } else {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = source.getLocation();
            double meter = AMapUtils.calculateLineDistance(new LatLng(mapLocationBean.getLat(),
                    mapLocationBean.getLon()), new LatLng(location.getLat(), location.getLon()));
            String distance;
            // Below 1000 metres the value is truncated to whole metres, so 850.7 becomes 850m.
            // Otherwise it is truncated to whole kilometres, so 2500 becomes 2km.
            if (meter < 1000) {
                distance = ((int) meter) + "m";
            } else {
                distance = ((int) (meter / 1000)) + "km";
            }
            String reg_location = ToolUtils.getValueString(source.getReg_location());

            MyTextUtils.nearbyCompanysearchText(context, "距您" + (distance) + " | " + reg_location, keyword);


        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView ivc_photo;
        private final TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ivc_photo = itemView.findViewById(R.id.ivc_photo);
            tv_name = itemView.findViewById(R.id.tv_name);


        }
    }
}
