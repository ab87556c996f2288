/*
 * Binds company search results into list rows showing the logo, name, property labels, legal
 * person, registered capital, founding time, a masked phone number and the distance from the
 * device's last known position with the address. Taps on the address, follow button and legal
 * person go to the OnAdapterClickListenerImpl given at construction. Phone taps are handled here
 * by placing a call or opening a dialog of numbers. The follow button also flips the bean's flag
 * and redraws only that row. setKeyword should be called before binding so the address line is
 * built with the current keyword.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapterOnly;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchMapPopuAdapter extends BaseRecyclerAdapter<SearchBean, SearchMapPopuAdapter.ViewHolder> {

    /**
     * Keyword passed to the address-line builder. It starts as an empty string rather than null.
     */
    private String keyword="";

    public SearchMapPopuAdapter(Context context, OnAdapterClickListenerImpl impl) {
        super(context, impl);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the root layout params of item_popuitem take effect.
        View inflate = inflater.inflate(R.layout.item_popuitem, parent, false);
        return new ViewHolder(inflate);
    }

   /**
    * Only stores the value. Rows already on screen keep their old address text until they are
    * bound again.
    */
   public void setKeyword(String keyword){
        this.keyword=keyword;
   }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // mList, context, inflater and iClickListener are inherited from BaseRecyclerAdapter.
        SearchBean bean = mList.get(position);
        SearchBean.SourceBean sourceBean = bean.get_source();
        setCompanyImage(sourceBean.getCompany_image(), sourceBean.getCompany_name(), holder.ivc_photo);
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(sourceBean.getCompany_name()), keyWord));
        //处理标签
        List<String> label = new ArrayList<>();
        // Only company properties feed the label list. It is rebuilt on every bind, so a recycled
        // row never shows an earlier company's labels, and an empty list is handed over when there
        // are none.
        List<String> property = sourceBean.getCompany_protty();
        List<String> companyTag = sourceBean.getCompany_tag();
        if (ToolUtils.isList(property)) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            label.addAll(property);
        }
        holder.labelAdapter.setData(label);
        SearchBean.SourceBean.LegalPersonBean legalPersonBean = sourceBean.getLegal_person();
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legalPersonBean.getName()));
        // Capital is divided by 10000 to show it in 万, rounded half-up to two places and followed
        // by the capital type; for example 123.4567 becomes 123.46. The type "其他", or any
        // exception while formatting such as a missing capital type, shows "--" instead.
        if (!TextUtils.isEmpty(String.valueOf(sourceBean.getReg_capital()))) {
            try {
                BigDecimal capital = new BigDecimal(sourceBean.getReg_capital() / 10000);
                if (sourceBean.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(capital.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + sourceBean.getCapital_type());
                }
            } catch (Exception e) {
                holder.tv_regCapital.setText("--");
            }
        }
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(sourceBean.getEstiblish_time()));

        List<String> phone = sourceBean.getPhone();
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.VISIBLE);
            // Only the first number is shown, masked by mobileEncrypt. With three numbers the
            // extra label reads "更多号码 2".
            holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            if (phone.size() > 1) {
                holder.tv_morePhone.setVisibility(View.VISIBLE);
                holder.tv_morePhone.setText("更多号码 " + (phone.size() - 1));
            } else {
                holder.tv_morePhone.setVisibility(View.GONE);
            }
        } else {
            holder.lin_phone.setVisibility(View.GONE);
        }
        // Cleared first so a recycled row does not keep another company's distance when either
        // location is missing.
        holder.tv_address.setText("");
        if(AliMapLocation.getMapLocationBean()!=null&&sourceBean.getLocation()!=null) {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = sourceBean.getLocation();

            Log.e("TAG", "后端返回: " + location);
            Log.e("TAG", "前端端返回: " + mapLocationBean);
           // AMapUtils gives the straight-line distance in meters between the company's
           // coordinates and the position held by AliMapLocation.
           double meter=AMapUtils.calculateLineDistance(new LatLng(location.getLat(),location.getLon()),new LatLng(mapLocationBean.getLat(),mapLocationBean.getLon()));
           String distance;
           // Under 1000 m whole meters are shown, otherwise whole kilometers, both truncated. For
           // example, 850.7 gives "850m" and 2999 gives "2km".
           if(meter<1000){
               distance=(int)meter+"m";
           }else {
               distance=(int)(meter/1000)+"km";
           }
            String addressName = ToolUtils.getValueString(sourceBean.getReg_location());

           // The text reads "距您" plus the distance, then " | " and the registered address. It is
           // passed together with keyword to MyTextUtils.nearbyCompanysearchText.
           SpannableStringBuilder stringBuilder= MyTextUtils.nearbyCompanysearchText(context,"距您"+distance+" | "+addressName,keyword);

            holder.tv_address.setText(stringBuilder);

        }
        //查看企业详情
        holder.tv_address.setOnClickListener(v -> iClickListener.onChoseListener(position));
        // Both branches set text, color and background, so a recycled row never mixes followed and
        // unfollowed styling.
        if (sourceBean.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.tv_attention.setBackgroundResource(R.drawable.round_k_appcolor_3);
            holder.tv_attention.setText("关注");
        }
        // Reports 0 when the company is already followed and 1 when it is not. It then flips the
        // flag on the bean and rebinds just this row with the tv_attention id as payload.
        holder.tv_attention.setOnClickListener(v -> {
            if (sourceBean.isAttention()) {
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            sourceBean.setAttention(!sourceBean.isAttention());
            notifyItemChanged(position, R.id.tv_attention);
        });
        // The call is placed only from the permission callback and uses the first number unmasked.
        // context must be an Activity for the cast to succeed.
        holder.tv_phoneNumber.setOnClickListener(v -> {
            PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1, code ->
            {
                ToolUtils.callPhone((Activity) context, phone.get(0));
            });
        });
        // The dialog receives the full unmasked list together with an OnSelectListenerImpl that
        // has no overrides.
        holder.tv_morePhone.setOnClickListener(v -> PopUtils.newIntence().showMorePhoneDialog((Activity) context, phone, new OnSelectListenerImpl<>()));
        // Opens person details using the company id and the legal person's name.
        holder.tv_legalPersonName.setOnClickListener(v -> iClickListener.onPersonnelDetails(sourceBean.getCompany_id(), legalPersonBean.getName()));


    }

    /**
     * Masks the middle four digits of an 11-character number; for example "12345678901" becomes
     * "123****8901". Empty input, any other length, and 11 characters that are not all digits come
     * back unchanged.
     */
    public static String mobileEncrypt(String mobile) {

        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {

            return mobile;

        }

        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

    }

    /**
     * Non-static so it can use the adapter's context. Each holder creates its own label adapter
     * and attaches it to the flow layout once, so binding only swaps the label data.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        private final CompanyLabelAdapterOnly labelAdapter;
        private final PhotoImageView ivc_photo;
        private final TextView tv_legalPersonName;
        private final TextView tv_regCapital;
        private final TextView tv_estiblishTime;
        private final TextView tv_name;
        private final TextView tv_attention;
        private final TextView tv_address;
        private final LinearLayout lin_phone;
        private final TextView tv_phoneNumber;
        private final TextView tv_morePhone;

        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            labelAdapter = new CompanyLabelAdapterOnly(context);
            flow_layout.setAdapter(labelAdapter);
            ivc_photo = itemView.findViewById(R.id.ivc_photo);
            tv_legalPersonName = itemView.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = itemView.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = itemView.findViewById(R.id.tv_estiblishTime);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            tv_address = itemView.findViewById(R.id.tv_address);
            lin_phone = itemView.findViewById(R.id.lin_phone);
            tv_phoneNumber = itemView.findViewById(R.id.tv_phoneNumber);
            tv_morePhone = itemView.findViewById(R.id.tv_morePhone);
        }
    }
}
