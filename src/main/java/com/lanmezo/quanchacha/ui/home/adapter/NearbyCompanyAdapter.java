/*
 * Binds company search results into the rows of a nearby-companies list. Each row shows a logo,
 * the highlighted name, tag labels, business text, legal person, registered capital, founding
 * date, phone, distance and a 领取/已领取 toggle. The base adapter supplies mList, inflater, context,
 * iClickListener and the inherited keyWord. getHolder looks up a row's views once, and bindHolder
 * refills them for each position. Distance is measured from the location held by AliMapLocation.
 * Most taps go out through iClickListener, but the phone area opens Company_Phone_Activity
 * directly and a long press on the name copies it.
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
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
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

/**
 * 这是附近企业的适配器
 */
public class NearbyCompanyAdapter extends BaseRecyclerAdapter<SearchBean, NearbyCompanyAdapter.ViewHolder> {

    public NearbyCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected NearbyCompanyAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the layout params
        // still come from the parent.
        View inflate = inflater.inflate(R.layout.item_nearby_qiye, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Non-static so it can read the adapter's context. It finds every child view once and gives
     * each row its own label adapter, which bindHolder refills on every bind.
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
        private final ImageView phone_image;
        private final TextView tv_yewu;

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
            phone_image = itemView.findViewById(R.id.phone_image);
            tv_yewu = itemView.findViewById(R.id.tv_yewu);
        }
    }

    /**
     * Used only to highlight the address line. The company name is highlighted against the
     * inherited keyWord instead.
     */
    private String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(NearbyCompanyAdapter.ViewHolder holder, final int position) {
        // The position passed by RecyclerView indexes mList directly. The source bean is used
        // without a null check, so every item must carry one.
        final SearchBean searchBean = mList.get(position);

        final SearchBean.SourceBean source = searchBean.get_source();
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
        // The label list is rebuilt on each bind, so a recycled row never keeps the previous
        // company's tags. With no tags it is passed as an empty list.
        List<String> lab = new ArrayList<>();
        List<String> company_tag = source.getCompany_protty();
        if (ToolUtils.isList(company_tag)) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            lab.addAll(company_tag);
        }
        holder.labelAdapter.setData(lab);
        // The business line is hidden only when the value is null or exactly one space. Any other
        // value is shown after the 公司业务： prefix.
        if (source.getYewu() != null && !" ".equals(source.getYewu())){
            holder.tv_yewu.setVisibility(View.VISIBLE);
            holder.tv_yewu.setText("公司业务："+source.getYewu());
        }else {
            holder.tv_yewu.setVisibility(View.GONE);
        }

        // Kept final because the legal-person click listener below reads it after binding. It is
        // dereferenced without a null check.
        final SearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legal_person.getName()));
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // The raw capital is divided by 10000 to express it in 万. For example, 1234567
                // becomes 123.4567, and HALF_UP at scale 2 turns it into 123.46, shown as 123.46万
                // followed by the capital type.
                BigDecimal bigDecimal = new BigDecimal((double) source.getReg_capital() / 10000);
                Log.e("TAG", "devuser----bindHolder: " + (double) source.getReg_capital() / 10000);
                // A capital type of 其他 shows -- instead of an amount. Any exception in this block,
                // such as a null capital type, also falls back to --.
                if (source.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }

            } catch (Exception e) {
                holder.tv_regCapital.setText("--");
                Log.e("TAG", "bindHolder: " + e.getMessage());
            }

        }
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));
        final List<String> phone = source.getPhone();
        // The phone row appears only when the list is non-empty. Only the first number is shown,
        // in full for VIP users and masked by mobileEncrypt otherwise.
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.VISIBLE);
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                holder.tv_phoneNumber.setText(phone.get(0));
            } else {
                holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            }
            // The extra count excludes the number already shown, so three numbers display 更多号码 2.
            // With one number, both the count and its icon are hidden so a recycled row doesn't
            // keep them.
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
        // The listener is set even when the phone row is hidden. It passes the company id under
        // ConantPalmer.ID.
        holder.lin_phone.setOnClickListener(v -> context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, source.getCompany_id())));
        // A distance is computed only when both the user's location and the company's location are
        // known. Otherwise the address is cleared so a recycled row doesn't show a stale one.
        if (AliMapLocation.getMapLocationBean() != null && source.getLocation() != null) {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = source.getLocation();
            double meter = AMapUtils.calculateLineDistance(new LatLng(mapLocationBean.getLat(), mapLocationBean.getLon()), new LatLng(location.getLat(), location.getLon()));

            String distance;
            // Both units truncate rather than round: 999.7 metres shows 999m and 1850 metres shows
            // 1km.
            if (meter < 1000) {
                distance = (int) meter + "m";
            } else {
                distance = (int) (meter / 1000) + "km";
            }
            String reg_location = ToolUtils.getValueString(source.getReg_location());
            // The text reads 距您, then the distance, then a bar and the registered address, with
            // the keyword highlighted inside it.
            SpannableStringBuilder string = MyTextUtils.nearbyCompanysearchText(context, "距您" + distance + " | " + reg_location, keyword);
            holder.tv_address.setText(string);
        } else {
            holder.tv_address.setText("");
        }

        // Tapping the address reports only the row position, through onChoseListener.
        holder.tv_address.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });
        if (source.isAttention()) {
            holder.tv_attention.setText("已领取");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
            holder.tv_attention.setText("领取");
        }
        // Sends 0 when the company is already marked and 1 when it is not. It then flips the local
        // flag and asks for this row to be rebound with a payload of the button's id.
        holder.tv_attention.setOnClickListener(v -> {
            if (source.isAttention()) {
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            // The flag is flipped before the rebind request, so the rebind draws the opposite
            // label and colours.
            source.setAttention(!source.isAttention());
            notifyItemChanged(position, R.id.tv_attention);
        });

        // Reports the company id together with the legal person's name, rather than opening a
        // screen here.
        holder.tv_legalPersonName.setOnClickListener(v -> {
            iClickListener.onPersonnelDetails(source.getCompany_id(), legal_person.getName());
        });
        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SysUtil.CopyToClipboard(context, source.getCompany_name());
                // Returning false leaves the long press unconsumed after the name is copied to the
                // clipboard.
                return false;
            }
        });
    }

    // Masks the middle four digits of an 11-digit mobile number
    public static String mobileEncrypt(String mobile) {
        // Null, empty, or any length other than 11 is returned unchanged.
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        // For example, 13812345678 becomes 138****5678. Eleven characters that are not all digits
        // don't match and come back unchanged.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
