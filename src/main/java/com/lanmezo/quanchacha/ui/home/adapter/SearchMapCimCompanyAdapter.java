/*
 * Binds SearchBean hits into item_nearby_recy_card cards for the map search list. Each card shows
 * the logo, highlighted name, legal person, registered capital in 万, founding time, distance with
 * address, and a 关注 button. The phone row and the more-numbers link are set to GONE for every
 * item, though the first number is still written masked, and a tap on it requests CALL_PHONE
 * before dialing. A follow tap calls the listener with the current state, flips the item's flag,
 * and redraws only that item's button. Address and legal-person taps pass the bound position or
 * company id on to the listener.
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
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchMapCimCompanyAdapter extends BaseRecyclerAdapter<SearchBean, SearchMapCimCompanyAdapter.ViewHolder> {


    /**
     * Highlights the address line; the company name is highlighted against keyWord instead.
     */
    private String keyword = "";

    public SearchMapCimCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_nearby_recy_card, parent, false);
        return new ViewHolder(inflate);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        SearchBean searchBean = mList.get(position);
        SearchBean.SourceBean source = searchBean.get_source();
        //公司logo
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        Log.e("TAG", "haowx----map--bindHolder: "+source.getCompany_name());
        //正常企业名称
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
        //公司标签
        List<String> lab = new ArrayList<>();
        lab.add(ToolUtils.getValueString(source.getReg_status()));
        List<String> company_tag = source.getCompany_tag();
        if (ToolUtils.isList(company_tag)) {
            lab.addAll(company_tag);
        }


        // legal_person must be non-null, since its name is read here and again in the tap handler.
        SearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        //法人名称
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legal_person.getName()));

        //注册资金
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // Converts to 万 with HALF_UP rounding to two places: 1,234,567 gives 123.46万
                // followed by capital_type. A null capital or capital_type throws, which shows --
                // and logs the message.
                BigDecimal bigDecimal = new BigDecimal(source.getReg_capital().doubleValue() / 10000);
                Log.e("TAG", "haowx----bindHolder: "+source.getReg_capital().doubleValue() / 10000);
                // The capital type 其他 shows -- instead of an amount.
                if(source.getCapital_type().equals("其他")){
                    holder.tv_regCapital.setText("--");
                }else {
                    holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }
            } catch (Exception e) {
                holder.tv_regCapital.setText("--");
                Log.e("TAG", "bindHolder: "+e.getMessage() );
            }
        }
        //成立时间
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));
        //电话
        List<String> phone = source.getPhone();
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.GONE);
            // The masked first number is written even though its row is hidden; with three numbers
            // the hidden link text reads 更多号码 2.
            holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            if (phone.size() > 1) {
                holder.tv_morePhone.setVisibility(View.GONE);
                holder.tv_morePhone.setText("更多号码 " + (phone.size() - 1));
            } else {
                holder.tv_morePhone.setVisibility(View.GONE);
            }
        } else {
            holder.lin_phone.setVisibility(View.GONE);
        }

        //地址
        if (AliMapLocation.getMapLocationBean() != null && source.getLocation() != null) {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = source.getLocation();
            // Straight-line distance in metres; computed only when both the device position and
            // the company location are present.
            double meter = AMapUtils.calculateLineDistance(new LatLng(mapLocationBean.getLat(), mapLocationBean.getLon()), new LatLng(location.getLat(), location.getLon()));
            String distance;
            // Below 1000 m it shows whole metres (850.7 m gives 850m); from 1000 m up it shows
            // truncated kilometres (12,345 m gives 12km).
            if (meter < 1000) {
                distance = ((int) meter) + "m";
            } else {
                distance = (int) (meter / 1000) + "km";
            }
            String reg_location = ToolUtils.getValueString(source.getReg_location());
            SpannableStringBuilder
                    string = MyTextUtils.nearbyCompanysearchText(context, "距您" + distance + " | " + reg_location, keyword);
            holder.tv_address.setText(string);
        } else {
            // Cleared so a recycled holder does not show another company's distance.
            holder.tv_address.setText("");
        }
        holder.tv_address.setOnClickListener(view -> {
            //点击地址
            iClickListener.onChoseListener(position);
        });

        // Text, colour and background are set in both branches, so a recycled holder never keeps
        // the other state's look.
        if (source.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.tv_attention.setBackgroundResource(R.drawable.round_k_appcolor_3);
            holder.tv_attention.setText("关注");
        }

        //关注未关注
        holder.tv_attention.setOnClickListener(view -> {
            //点击关注
            if (source.isAttention()) {
                // The listener sees the state before the flip: 0 when the item is already
                // followed, 1 when it is not.
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            // The local flag is flipped after the callback; the partial rebind keyed by the
            // tv_attention payload then shows the new label.
            source.setAttention(!source.isAttention());
            notifyItemChanged(position, R.id.tv_attention);
        });
        holder.tv_phoneNumber.setOnClickListener(view -> {
            // Dials the first unmasked number once CALL_PHONE is granted; 1 is the
            // request code.
            PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1, code -> {
                //点击打开电话
                ToolUtils.callPhone(((Activity) context), ToolUtils.isList(phone) ? phone.get(0) : holder.tv_phoneNumber.getText().toString());
            });
        });
        // Both phone handlers cast context to Activity, so this adapter must be built with an
        // Activity. The dialog gets the full unmasked list and an OnSelectListenerImpl with no
        // overrides.
        holder.tv_morePhone.setOnClickListener(view -> {
            //点击打开电话弹窗
            PopUtils.newIntence().showMorePhoneDialog((Activity) context, phone, new OnSelectListenerImpl<String>());
        });
        // Passes the company id and the legal person's name for the detail view.
        holder.tv_legalPersonName.setOnClickListener(view -> {
            //点击法人
            iClickListener.onPersonnelDetails(source.getCompany_id(),legal_person.getName());
        });
    }

    /**
     * 加密手机号
     */
    public static String mobileEncrypt(String mobile) {
        // Null, empty, or any length other than 11 is returned unchanged.
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        // 13812345678 becomes 138****5678; an 11-character value with non-digits does not match
        // and is returned as it was.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    class ViewHolder extends RecyclerView.ViewHolder {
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
