/*
 * Binds detailed company search results: photo, highlighted name, tag chips, legal person,
 * registered capital, founding date, phone numbers, distance from the user, claim state and
 * business description. Per-row actions go through the shared click listener. Tapping the address
 * reports a choice. The claim button either asks for login or reports claim or unclaim by type.
 * Tapping the legal person opens personnel details, and long-pressing the row reports a long
 * click. Tapping a tag chip instead hands a new CommonType to the separate OnclickItem callback.
 * Phone numbers are masked with mobileEncrypt unless the current user is a VIP.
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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AutomaticCompanyAdapter extends BaseRecyclerAdapter<AutomaticSearchBean, AutomaticCompanyAdapter.ViewHolder> {
    /**
     * Overwritten on every bind with that row's tag list. It therefore reflects the row bound most
     * recently, not any particular row on screen, and getCompany_protty returns that same list.
     */
    private List<String> company_protty;
    /**
     * Replaced with a fresh empty list each time a chip callback runs.
     */
    private List<CommonType> stringList;
    private int pos;
    /**
     * Receives tapped tag chips. It must be set through setOnclickItem before any chip is tapped,
     * because the chip handler calls it directly.
     */
    public OnclickItem onclickItem;
    private String keyword = "";

    public AutomaticCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_automacti_label, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        pos = position;
        final AutomaticSearchBean searchBean = mList.get(position);
        final AutomaticSearchBean.SourceBean source = searchBean.get_source();

        //头像
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        //公司名称
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
        // A new list is built on each bind, so the chip adapter gets a copy rather than the bean's
        // own list. A null tag list gives an empty chip list.
        List<String> lab = new ArrayList<>();
        //标签
        company_protty = source.getCompany_protty();
        if (company_protty != null) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            lab.addAll(company_protty);
        }
        holder.labelAdapter.setData(lab);
        //法人
        final AutomaticSearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        // Requires a non-null legal person on every source. The same object is captured for the
        // name click handler.
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legal_person.getName()));
        //注册资金
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            // String.valueOf turns a null capital into the text "null", so the emptiness check
            // above passes even for null. A null capital or a null capital type then throws inside
            // this try, and the catch shows --.
            try {
                // Capital is converted to units of ten thousand and rounded half-up to two places.
                // For example, 1234567 becomes 123.4567, then 123.46, followed by the ten-thousand
                // character and the capital type.
                BigDecimal divide = new BigDecimal(source.getReg_capital().doubleValue() / 10000d);
                Log.e("TAG", "haowx----bindHolder: " + (source.getReg_capital().doubleValue() / 10000d));
                // A capital type equal to this fixed string shows -- instead of an amount.
                if (source.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(divide.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }
            } catch (Exception e) {
                holder.tv_regCapital.setText("--");
                Log.e("TAG", "bindHolder: " + e.getMessage());
            }
        }
        //成立时间
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));
        //电话
        List<String> phone = source.getPhone();
        // Only the first number is shown, and it is masked by mobileEncrypt for non-VIP users.
        // ConantPalmer.getUserBean must return a user at this point.
        if (ToolUtils.isList(phone)) {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                holder.tv_phoneNumber.setText(phone.get(0));
            } else {
                holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            }
            holder.lin_phone.setVisibility(View.VISIBLE);
            // The extra-number count leaves out the number already shown, so three numbers display
            // a count of 2.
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

        // Opens the phone list screen and passes the company id under ConantPalmer.ID.
        holder.lin_phone.setOnClickListener(v -> {
            Log.e("TAG", "long: " + source.getCompany_id());
            context.startActivity(new Intent(context, Company_Phone_Activity.class).
                    putExtra(ConantPalmer.ID, searchBean.get_source().getCompany_id()));
        });

        //离您距离
        if (AliMapLocation.getMapLocationBean() == null || source.getLocation() == null) {
            // Clearing the text stops a recycled holder from showing the previous company's
            // distance.
            holder.tv_address.setText("");
        } else {
            MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
            SearchLocation location = source.getLocation();
            double meter = AMapUtils.calculateLineDistance(new LatLng(mapLocationBean.getLat(),
                    mapLocationBean.getLon()), new LatLng(location.getLat(), location.getLon()));
            String distance;
            // Distances are truncated, not rounded: 999.9 metres shows 999m and 1999 metres shows
            // 1km.
            if (meter < 1000) {
                distance = ((int) meter) + "m";
            } else {
                distance = ((int) (meter / 1000)) + "km";
            }
            String reg_location = ToolUtils.getValueString(source.getReg_location());

            SpannableStringBuilder string = MyTextUtils.nearbyCompanysearchText(context, "距您" + (distance) + " | " + reg_location, keyword);
            holder.tv_address.setText(string);


        }
        holder.tv_address.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });
        //是否领取
        if (source.isAttention()) {
            // Both branches set the text, text colour and background, so a recycled holder never
            // keeps the other claim state's look.
            Log.e("haowx", "bindHolder11: " + source.isAttention());
            holder.tv_attention.setText("已领取");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            Log.e("haowx", "bindHolder222: " + source.isAttention());
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
            holder.tv_attention.setText("领取");
        }
        holder.tv_attention.setOnClickListener(v -> {
            // Without a token, the user is sent to login and nothing else happens, including no
            // rebind.
            if (!isHaveToken()) {
                iClickListener.onLogin();
                return;
            }
            // Type 0 is reported for an already-claimed row and type 1 for an unclaimed one.
            if (source.isAttention()) {
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            // Requests a rebind of this row with the tv_attention id as payload, so the button is
            // redrawn from the bean's current claim state.
            notifyItemChanged(position, R.id.tv_attention);
        });

        holder.tv_legalPersonName.setOnClickListener(v -> {
            Log.e("TAG", "long: " + source.getCompany_id());
            iClickListener.onPersonnelDetails(source.getCompany_id(), legal_person.getName());
        });
        // The description is hidden when the business text is null or exactly one space. Any other
        // text, including other blank strings, is shown.
        if (source.getYewu() != null && !" ".equals(source.getYewu())) {
            holder.tv_desc_yewu.setVisibility(View.VISIBLE);
            holder.tv_desc_yewu.setText("公司业务：" + source.getYewu());
        } else {
            holder.tv_desc_yewu.setVisibility(View.GONE);
        }
        // Returning true consumes the long press, so no further long-click handling runs for the
        // row.
        holder.itemView.setOnLongClickListener(v -> {
            iClickListener.onItemLongClickListener(v, position);
            return true;
        });


    }

    /**
     * Masks the middle four digits of an 11-character digit string, so 12345678901 becomes
     * 123****8901. Empty, null or other-length input is returned unchanged. An 11-character string
     * that is not all digits does not match the pattern and is also unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public List<String> getCompany_protty() {
        return company_protty;
    }

    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    /**
     * Removes the item at pos and animates the removal. An empty list is left alone. An
     * out-of-range pos on a non-empty list throws from List.remove.
     */
    public void removeItem(int pos) {
        if (mList.size() != 0) {
            mList.remove(pos);
            notifyItemRemoved(pos);
        } else {
            return;
        }
    }


    /**
     * Callback for tag chips. It receives a CommonType built from the tapped tag's text.
     */
    public interface OnclickItem {
        void onItem(CommonType type);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        /**
         * One chip adapter per holder, created with the holder and given new data on each bind.
         */
        private final CompanyLabelAdapter labelAdapter;
        private final TextView tv_hangye;
        private final TextView tv_desc_yewu;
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

        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            labelAdapter = new CompanyLabelAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // The tapped chip's text is read from the chip adapter's current data, which
                    // holds the tags of the row this holder last bound.
                    String s = labelAdapter.getData().get(position);
                    stringList = new ArrayList<>();
                    // company_protty is the last bound row's own tag list: it is replaced, not
                    // cleared, so that row keeps its tags.
                    if (company_protty != null && company_protty.size() >= 5) {
                        company_protty = new ArrayList<>();
                    }
                        onclickItem.onItem(new CommonType(s));
                    Log.e("TAG", "onItemClickListener: " + company_protty);
                    ToastUtils.showShort(context, "添加成功");
                }

                @Override
                public void onChildListener(int parentPos, int position) {
                    // Here parentPos, not position, indexes the chip list, and the matching chip
                    // text is shown as a toast.
                    String s = labelAdapter.getData().get(parentPos);
                    stringList = new ArrayList<>();
                    Log.e("TAG", "onItemClickListener: " + stringList);
                    ToastUtils.showShort(context, s);
                }
            });
            flow_layout.setAdapter(labelAdapter);
            tv_hangye = itemView.findViewById(R.id.tv_hangye);
            tv_desc_yewu = itemView.findViewById(R.id.tv_yewu);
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

        }
    }
}
