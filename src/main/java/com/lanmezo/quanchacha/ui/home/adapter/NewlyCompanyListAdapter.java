/*
 * Binds company search results into the rows of a newest-companies list. Each row shows a logo,
 * the highlighted name, a status-plus-tags label strip, business text, legal person, registered
 * capital, founding date, phone and a 关注/已关注 toggle. getHolder caches a row's views in ViewHolder,
 * and bindHolder reads the row's SearchBean source from mList to refill them. Follow taps go out
 * through iClickListener as a 0/1 code. The phone area opens Company_Phone_Activity and the legal
 * person's name opens PersonnelDetailsActivity directly.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapterOnly;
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
 * 这是最新的企业列表
 */
public class NewlyCompanyListAdapter extends BaseRecyclerAdapter<SearchBean, NewlyCompanyListAdapter.ViewHolder> {

    public NewlyCompanyListAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected NewlyCompanyListAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView adds the row to the parent itself.
        View inflate = inflater.inflate(R.layout.item_newly_company_list, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Inner, not static, so the label adapter can be built with the outer adapter's context. Each
     * row owns one label adapter, which is reused across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        private final CompanyLabelAdapterOnly labelAdapter;
        private final LinearLayout lin_phone;
        private final TextView tv_phoneNumber;
        private final TextView tv_morePhone;
        private final PhotoImageView ivc_photo;
        private final TextView tv_legalPersonName;
        private final TextView tv_regCapital;
        private final TextView tv_estiblishTime;
        private final TextView tv_name;
        private final TextView tv_attention;
        private final ImageView phone_image;
        private final TextView tv_yewu;


        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            labelAdapter = new CompanyLabelAdapterOnly(context);
            flow_layout.setAdapter(labelAdapter);
            lin_phone = itemView.findViewById(R.id.lin_phone);
            tv_phoneNumber = itemView.findViewById(R.id.tv_phoneNumber);
            tv_morePhone = itemView.findViewById(R.id.tv_morePhone);
            ivc_photo = itemView.findViewById(R.id.ivc_photo);
            tv_legalPersonName = itemView.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = itemView.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = itemView.findViewById(R.id.tv_estiblishTime);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            phone_image = itemView.findViewById(R.id.phone_image);
            tv_yewu = itemView.findViewById(R.id.tv_yewu);
        }
    }

    @Override
    protected void bindHolder(NewlyCompanyListAdapter.ViewHolder holder, final int position) {
        final SearchBean searchBean = mList.get(position);

        final SearchBean.SourceBean source = searchBean.get_source();
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.ivc_photo);
        // The name is highlighted against keyWord inherited from the base adapter.
        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));

        List<String> lab = new ArrayList<>();
        // The registration status always comes first, so the label strip holds at least one entry
        // even when a company has no tags.
        lab.add(ToolUtils.getValueString(source.getReg_status()));
        List<String> company_tag = source.getCompany_protty();
        if (ToolUtils.isList(company_tag)) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            lab.addAll(company_tag);
        }
        holder.labelAdapter.setData(lab);
        // Hidden only for null or a single space. Unlike the nearby list, the text is shown
        // without a prefix.
        if (source.getYewu() != null && !" ".equals(source.getYewu())) {
            holder.tv_yewu.setVisibility(View.VISIBLE);
            holder.tv_yewu.setText(source.getYewu());
        } else {
            holder.tv_yewu.setVisibility(View.GONE);
        }
        // Captured for the follow and person listeners below and dereferenced without a null
        // check.
        final SearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(legal_person.getName()));
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // Divides by 10000 to show the amount in 万. For example, 50000000 gives 5000,
                // printed as 5000.00万 plus the capital type.
                BigDecimal bigDecimal = new BigDecimal((double) source.getReg_capital() / 10000);
                Log.e("TAG", "devuser----bindHolder: " + (double) source.getReg_capital() / 10000);
                // 其他 prints --. So does any exception here, such as a null capital type.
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
        // Sets text, colour and background together in both branches, so a recycled row never
        // mixes the two states.
        if (source.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
            holder.tv_attention.setText("关注");
        }


        final List<String> phone = source.getPhone();
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.VISIBLE);
            UserBean userBean = ConantPalmer.getUserBean();
            // Only the first number is shown, in full for VIP users and masked by mobileEncrypt
            // otherwise.
            if (userBean.isVip()) {
                holder.tv_phoneNumber.setText(phone.get(0));
            } else {
                holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            }
            // Counts the numbers beyond the first one: two numbers show 更多号码 1.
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
        // Registered whether or not the row is visible. It sends the company id under
        // ConantPalmer.ID.
        holder.lin_phone.setOnClickListener(v -> context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, source.getCompany_id())));

        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SysUtil.CopyToClipboard(context, source.getCompany_name());
                // The long press copies the name and returns false, so it is not marked as
                // consumed.
                return false;
            }
        });
        // Code 0 is sent for a company already followed and 1 for one not followed. The local flag
        // is then flipped and this row is rebound with the button id as payload.
        holder.tv_attention.setOnClickListener(v -> {
            if (source.isAttention()) {
                iClickListener.onTypeListener(0, position);
            } else {
                iClickListener.onTypeListener(1, position);
            }
            source.setAttention(!source.isAttention());
            notifyItemChanged(position, R.id.tv_attention);
        });

        holder.tv_legalPersonName.setOnClickListener(v -> {
            // Opens the person's detail screen with the legal person's human id rather than the
            // name.
            PersonnelDetailsActivity.startDetailsActivity(context, legal_person.getHuman_id());
        });


    }

    // Masks the middle four digits of an 11-digit mobile number
    public static String mobileEncrypt(String mobile) {
        // Empty, null or non-11-length input is returned as is.
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        // Keeps the first three and last four digits: 13912345678 becomes 139****5678.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
