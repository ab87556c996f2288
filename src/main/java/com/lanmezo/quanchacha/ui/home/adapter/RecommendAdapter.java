/*
 * Binds AutomaticSearchBean search hits into item_recommend cards. For each position, bindHolder
 * reads the hit's _source and fills the logo, the highlighted name, tag chips, the legal person,
 * the business line, the registered capital in 万, the founding time, a masked phone, the distance
 * plus address and a 领取 button. Most taps change no data here: they pass the bound position or
 * company id to the OnAdapterClickListenerImpl. The phone row instead opens Company_Phone_Activity
 * once isHaveToken() holds, and a long press on the name copies it. The distance needs a device
 * position from AliMapLocation and the company's own location; without both the address line is
 * blank.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapterOnly;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseRecyclerAdapter<AutomaticSearchBean, RecommendAdapter.ViewHolder> {


    /**
     * Highlight term for the address line, set through setKeyword. The company name is highlighted
     * against keyWord, a separate field.
     */
    private String keyword = "";

    public RecommendAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(inflate);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        // source and position are captured by the listeners set below, so every tap acts on the
        // item bound at this moment.
        AutomaticSearchBean searchBean = mList.get(position);
        AutomaticSearchBean.SourceBean source = searchBean.get_source();
        //公司logo
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        Log.e("TAG", "bindHolde11r1111: " + source.getCompany_id());
        //正常企业名称
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
        //公司标签
        List<String> lab = new ArrayList<>();
        List<String> company_tag = source.getCompany_protty();

        // Chips are shown only when the tag list passes ToolUtils.isList; otherwise lab stays
        // empty, and setData still receives that empty list for this item.
        if (ToolUtils.isList(company_tag)) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            lab.addAll(company_tag);
        }
        holder.labelAdapter.setData(lab);
        // legal_person must be non-null, since its name is read here and again when the name is
        // tapped.
        AutomaticSearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        //法人名称
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legal_person.getName()));

        //公司业务 ,为空不显示
        if ((source.getYewu() == null || source.getYewu().isEmpty()) ? false : true) {
            // Reached only for a non-null, non-empty yewu; otherwise the row is set to GONE so it
            // takes no space.
            holder.tv_yewu.setVisibility(View.VISIBLE);
            holder.tv_yewu.setText("公司业务：" + source.getYewu());
        } else {
            holder.tv_yewu.setVisibility(View.GONE);
        }

        //注册资金
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // Capital is converted to units of 万 (10,000): 1,234,567 becomes 123.4567, rounded
                // HALF_UP to 123.46 and shown as 123.46万 plus capital_type. A null capital or a
                // null capital_type throws here and lands in the catch.
                BigDecimal bigDecimal = new BigDecimal(source.getReg_capital().doubleValue() / 10000);
                // The capital type 其他 shows -- instead of an amount.
                if (source.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }
            } catch (Exception e) {
                // Any failure while reading or formatting the capital shows --.
                holder.tv_regCapital.setText("--");
            }
        }
        //成立时间
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));

        //电话
        List<String> phone = source.getPhone();
        // The first number is shown masked; the count is size minus one, so three numbers show
        // 更多号码 2 together with the phone icon.
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.VISIBLE);
            holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            if (phone.size() > 1) {
                holder.phone_image.setVisibility(View.VISIBLE);
                holder.tv_morePhone.setVisibility(View.VISIBLE);
                holder.tv_morePhone.setText("更多号码 " + (phone.size() - 1));
            } else {
                holder.tv_morePhone.setVisibility(View.GONE);
                holder.phone_image.setVisibility(View.GONE);
            }
        } else {
            holder.lin_phone.setVisibility(View.GONE);
        }

        // The listener is attached even when lin_phone is hidden; a user without a token gets
        // onLogin instead of the phone page.
        holder.lin_phone.setOnClickListener(view -> {
            //点击联系方式
            if (!isHaveToken()) {
                //没有登录，弹出登录框
                iClickListener.onLogin();
            } else {
                //进入企业电话页面
                context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, source.getCompany_id()));
            }
        });

        //地址
        if (AliMapLocation.getMapLocationBean() != null && source.getLocation() != null) {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = source.getLocation();
            // Straight-line distance in metres between the device position and the company's
            // coordinates.
            double meter = AMapUtils.calculateLineDistance(new LatLng(mapLocationBean.getLat(), mapLocationBean.getLon()), new LatLng(location.getLat(), location.getLon()));
            String distance;
            // Below 1000 m it shows whole metres (850.7 m gives 850m); from 1000 m up it shows
            // whole kilometres, truncated rather than rounded (12,345 m gives 12km).
            if (meter < 1000) {
                distance = ((int) meter) + "m";
            } else {
                distance = (int) (meter / 1000) + "km";
            }
            String reg_location = ToolUtils.getValueString(source.getReg_location());
            // Produces text of the form 距您<distance> | <address>, with keyword highlighted by
            // nearbyCompanysearchText.
            SpannableStringBuilder
                    string = MyTextUtils.nearbyCompanysearchText(context, "距您" + distance + " | " + reg_location, keyword);
            holder.tv_address.setText(string);
        } else {
            // Cleared so a recycled holder does not keep another company's distance.
            holder.tv_address.setText("");
        }
        // The address tap reports the position as it was at bind time to onChoseListener.
        holder.tv_address.setOnClickListener(view -> {
            //点击地址
            iClickListener.onChoseListener(position);
        });

        // Text, colour and background are all set in both branches, so a recycled holder never
        // mixes the claimed and unclaimed looks.
        if (source.isAttention()) {
            holder.tv_attention.setText("已领取");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
            holder.tv_attention.setText("领取");
        }

        //领取未领取
        holder.tv_attention.setOnClickListener(view -> {
            //点击领取
            if (source.isAttention()) {
                // 0 is sent when the item is already claimed and 1 when it is not. The flag is not
                // flipped here, so the partial rebind below shows whatever isAttention holds by
                // then.
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            // Passing R.id.tv_attention as the payload asks for a partial rebind of this one item.
            notifyItemChanged(position, R.id.tv_attention);
        });

        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the plain company name, without highlighting.
                SysUtil.CopyToClipboard(context, source.getCompany_name());
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // The legal-person tap passes the company id and the person's name.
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
        // Keeps the first three and last four digits, so 13812345678 becomes 138****5678. An
        // 11-character value that is not all digits does not match and comes back as it was.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * Non-static, so it can use the adapter's context to build its chip adapter.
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
        private final ImageView phone_image;
        private final TextView tv_morePhone;
        private final TextView tv_yewu;


        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            // Each holder owns its own chip adapter, which is given the current item's tags on
            // every bind.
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
            phone_image = itemView.findViewById(R.id.phone_image);
            tv_morePhone = itemView.findViewById(R.id.tv_morePhone);
            tv_yewu = itemView.findViewById(R.id.tv_yewu);
        }
    }
}
