/*
 * Binds company search results (each a FabirDeilListBean wrapping a Source) into item_kehulabel
 * rows of a RecyclerView. The base adapter supplies mList, context, inflater and iClickListener.
 * getHolder builds a ViewHolder that caches every view and owns one tag adapter, and bindHolder
 * fills it field by field from the row's Source. Claim and legal-person taps go back to the owning
 * screen through iClickListener with the row position, while a phone tap opens
 * Company_Phone_Activity directly. bindHolder reads keyWord at bind time, so a new term only
 * reaches rows that are bound afterwards.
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
import com.lanmezo.quanchacha.bean.search.FabirDeilListBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapterOnly;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FabricListAdapter extends BaseRecyclerAdapter<FabirDeilListBean, FabricListAdapter.ViewHolder> {
    /**
     * Set once by the constructor and read only by the risk-panel branch at the end of bindHolder.
     */
    private int type;
    /**
     * Starts as an empty string rather than null, so searchText gets a non-null term until
     * setKeyWord replaces it.
     */
    private String keyWord="";
    public FabricListAdapter(Context context, int type,OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_kehulabel, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Only stores the term and does not refresh anything, so rows already on screen keep the old
     * term until they are rebound.
     */
    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Any exception while binding is caught and only logged. Binding then stops at the failing
        // step, and the later views of a recycled holder keep what they showed for an earlier row.
        try {

            // A null Source throws here and falls into the outer catch, leaving the whole row as
            // it was.
            FabirDeilListBean  bean=mList.get(position);
            FabirDeilListBean.Source source =bean.get_source();
            // When the name is null, neither the logo nor the name view is touched, so a recycled
            // holder keeps the previous company's logo and name.
            if (source.getCompany_name()!=null){
                if (source.getCompany_name()!=null){
                    setCompanyImage(source.getCompany_name(),source.getCompany_name(),holder.iv_logo);
                    holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
                }
            }
            // A value of exactly one space counts as missing. Any other non-null value is shown
            // after the fixed prefix 公司业务 with no separator.
            if (source.getYewu()!=null&&!" ".equals(source.getYewu())){
                holder.tv_yewu.setVisibility(View.VISIBLE);
                holder.tv_yewu.setText("公司业务"+ source.getYewu());
            }else {
                holder.tv_yewu.setVisibility(View.GONE);
            }

            // Both branches set text, text colour and background together, so a recycled holder
            // never mixes the claimed (grey, 已领取) and unclaimed (领取) styles.
            if (source.isAttention()){
                holder.tv_attention.setText("已领取");
                holder.tv_attention.setTextColor(ToolUtils.showColor(context,R.color.color666666));
                holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
            }else {
                holder.tv_attention.setTextColor(ToolUtils.showColor(context,R.color.white));
                holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
                holder.tv_attention.setText("领取");
            }

            // Users without a token are sent to onLogin and nothing else happens. Otherwise the
            // listener reports 0 for an already-claimed row and 1 for an unclaimed one, reading
            // isAttention() at click time on the Source captured here. It then requests a rebind
            // of this row with R.id.tv_attention as the payload. The position used is the one
            // captured at bind time.
            holder.tv_attention.setOnClickListener(v -> {
                if (!isHaveToken()) {
                    iClickListener.onLogin();
                    return;
                }
                if (source.isAttention()){
                    iClickListener.onTypeListener(0,position);
                }else {
                    iClickListener.onTypeListener(1,position);
                }
                notifyItemChanged(position,R.id.tv_attention);
            });

            // A new list is built on every bind, so the tag adapter never holds the bean's own
            // list. When the bean has no tags, the empty list is still passed, so the tag adapter
            // gets this row's data rather than keeping the last call's.
            List<String> lab=new ArrayList<>();
            List<String> company_tag=source.getCompany_protty();
            if (ToolUtils.isList(company_tag)){
                holder.flow_layout.setVisibility(View.VISIBLE);
                lab.addAll(company_tag);
                holder.labelAdapter.setData(lab);
            }else {
                holder.flow_layout.setVisibility(View.GONE);
                holder.labelAdapter.setData(lab);
            }

            List<String> phone  = source.getPhone();
            if (ToolUtils.isList(phone)){
                holder.lin_phone.setVisibility(View.VISIBLE);
                // Only the first number is shown. VIP users see it as is, and others see it
                // through mobileEncrypt, e.g. 13812345678 becomes 138****5678.
                UserBean userBean= ConantPalmer.getUserBean();
                if (userBean.isVip()){
                    holder.tv_phoneNumber.setText(phone.get(0));
                }else {
                    holder.tv_phoneNumber.setText(mobileEncrypt(""+phone.get(0)));
                }

                // The extra label counts the numbers beyond the first, e.g. three numbers give
                // 更多号码 2.
                if (phone.size()>1){
                    holder.phone_image.setVisibility(View.VISIBLE);
                    holder.tv_morePhone.setVisibility(View.VISIBLE);
                    holder.tv_morePhone.setText("更多号码 "+(phone.size()-1));
                }else {
                    holder.tv_morePhone.setVisibility(View.GONE);
                    holder.phone_image.setVisibility(View.GONE);
                }
            }else {
                holder.lin_phone.setVisibility(View.GONE);
            }


            // This listener is set even when the phone row is hidden. It opens
            // Company_Phone_Activity with this company's id under the ConantPalmer.ID extra.
            holder.lin_phone.setOnClickListener(v -> {
                context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID,source.getCompany_id()));
            });
            FabirDeilListBean.Source.LegalPerson legalPerson=source.getLegal_person();
            // The else branch clears both the text and the listener, so a recycled holder can
            // neither show nor open the previous row's legal person.
            if (legalPerson!=null){
                holder.tv_legalPersonName.setText(ToolUtils.getString(legalPerson.getName()));
                holder.tv_legalPersonName.setOnClickListener(v -> {
                    iClickListener.onPersonnelDetails(source.getCompany_id(),legalPerson.getName());
                });
            }else {
                holder.tv_legalPersonName.setText("");
                holder.tv_legalPersonName.setOnClickListener(null);
            }

            // The capital is divided by 10000 and rounded half up to two places, then 万 and the
            // capital type are appended, e.g. 1234567 with type 人民币 shows 123.46万人民币. Type 其他
            // shows --. Any failure inside, such as a null capital type reaching equals, also
            // falls back to --.
            if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))){
                try {
                    BigDecimal bigDecimal = new BigDecimal(source.getReg_capital()/10000.0);
                    if (source.getCapital_type().equals("其他")){
                        holder.tv_regCapital.setText("--");
                    }else {
                        holder.tv_regCapital.setText(bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP)+"万"+source.getCapital_type());
                    }
                }catch (Exception e){
                    holder.tv_regCapital.setText("--");
                }
            }

            // Left untouched when the date is null, so a recycled holder then keeps the earlier
            // row's date.
            if (source.getEstiblish_time()!=null){
                holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));
            }

            FabirDeilListBean.Source.Location location = source.getLocation();
            if (location!=null){
                holder.tv_location.setVisibility(View.GONE);
            }else {
                holder.tv_location.setVisibility(View.GONE);
            }


            if (type==1){
                holder.lin_risk.setVisibility(View.GONE);
            }else {
                holder.lin_risk.setVisibility(View.GONE);
            }

        }catch (Exception e){
            Log.e("TAG", "devlog----------列表绑定数据: "+e.getMessage()+"------------" );
        }
    }

    // Masks the middle four digits of an 11-digit mobile number
    public static String mobileEncrypt(String mobile) {
        // Null, empty and any length other than 11 are returned unchanged. An 11-character value
        // that is not all digits, such as 1381234567a, does not match the pattern and is also
        // returned as is.
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * An inner (non-static) class, so it can use the adapter's context when it creates the tag
     * adapter. Each holder creates its own CompanyLabelAdapterOnly once and attaches it to
     * flow_layout, so bindHolder only swaps data and never re-creates adapters.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        private final CompanyLabelAdapterOnly labelAdapter;
        private final LinearLayout lin_phone;
        private final TextView tv_phoneNumber;
        private final TextView tv_morePhone;
        private final PhotoImageView iv_logo;
        private final TextView tv_legalPersonName;
        private final TextView tv_regCapital;
        private final TextView tv_estiblishTime;
        private final TextView tv_name;
        private final TextView tv_attention;
        private final LinearLayout lin_risk;
        private final TextView tv_location;
        private final TextView tv_self_risk;
        private final TextView tv_related_risk;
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
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_legalPersonName = itemView.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = itemView.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = itemView.findViewById(R.id.tv_estiblishTime);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            lin_risk = itemView.findViewById(R.id.lin_risk);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_self_risk = itemView.findViewById(R.id.tv_self_risk);
            tv_related_risk = itemView.findViewById(R.id.tv_related_risk);
            phone_image=itemView.findViewById(R.id.phone_image);
            tv_yewu=itemView.findViewById(R.id.tv_yewu);
        }
    }
}
