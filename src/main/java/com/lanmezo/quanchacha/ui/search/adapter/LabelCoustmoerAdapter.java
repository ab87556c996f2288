/*
 * Renders company search results as rows of item_kehulabel, taking each row from the _source of a
 * SearchLabelBean.Datalist in the inherited mList. bindHolder fills in the highlighted name,
 * business line, a claim toggle, tag cloud, first contact number, legal representative, registered
 * capital and founding time. It also wires taps to the OnAdapterClickListenerImpl or to other
 * activities. The claim toggle flips the attention flag stored on the bean itself, so the list
 * data, not the holder, carries that state across rebinds. Each ViewHolder owns its own tag
 * adapter, which bindHolder refills every time a row is reused.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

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
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.home.activity.NavigationActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LabelCoustmoerAdapter extends BaseRecyclerAdapter<SearchLabelBean.Datalist,LabelCoustmoerAdapter.ViewHolder> {
    /**
     * Declared here as well as in the base class; setKeyWord below writes this copy, and
     * bindHolder reads it to highlight matches in the company name.
     */
    private String keyWord="";
    /**
     * Set once by the constructor and read only in the risk-panel step of bindHolder.
     */
    private int type;
    public LabelCoustmoerAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_kehulabel, parent, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
         // Any exception anywhere in binding is caught at the end and only logged, so a bad record
         // leaves the row with whatever was set before the failure.
         try {
            SearchLabelBean.Datalist datalist = mList.get(position);
             Log.e("TAG", "dev---bindHolder: "+datalist );
            SearchLabelBean.Datalist.Source source = datalist.get_source();
            if (source.getCompany_name()!=null){
                if (source.getCompany_name()!=null){
                    // The logo is derived from the company name, which is passed as both
                    // arguments.
                    setCompanyImage(source.getCompany_name(),source.getCompany_name(),holder.iv_logo);
                }
                holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()),keyWord));
            }

             // Long-pressing the name copies it to the clipboard; returning false leaves the
             // long-click unconsumed.
             holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
                 @Override
                 public boolean onLongClick(View v) {
                     SysUtil.CopyToClipboard(context, source.getCompany_name());
                     return false;
                 }
             });
            //公司业务
             if (!TextUtils.isEmpty(source.getYewu())&&!" ".equals(source.getYewu())) {
                 holder.tv_yewu.setVisibility(View.VISIBLE);
                 holder.tv_yewu.setText("公司业务：" + source.getYewu());
             } else {
                 holder.tv_yewu.setVisibility(View.GONE);
             }
            // Button text and style follow the attention flag on the bean, so a recycled row shows
            // the state of the record now bound and not the previous one.
            if (source.isAttention()){//已关注
                holder.tv_attention.setText("已领取");
                holder.tv_attention.setTextColor(ToolUtils.showColor(context,R.color.color666666));
                holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
            }else {
                holder.tv_attention.setTextColor(ToolUtils.showColor(context,R.color.white));
                holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
                holder.tv_attention.setText("领取");
            }
            // Without a token the tap only asks for login. Otherwise the listener gets 0 when the
            // item was already claimed and 1 when it was not. The bean's flag is then flipped
            // locally, and the row is rebound with R.id.tv_attention as payload so the button
            // redraws with the new state.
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
                source.setAttention(!source.isAttention());
                notifyItemChanged(position,R.id.tv_attention);
            });

            // A fresh list is handed to the tag adapter on every bind; the empty list in the else
            // branch clears tags left over from the row's previous record.
            List<String> lab = new ArrayList<>();
            List<String> company_tag = source.getCompany_protty();
            //企业标签
            if (ToolUtils.isList(company_tag)) {
                holder.flow_layout.setVisibility(View.VISIBLE);
                lab.addAll(company_tag);
                holder.labelAdapter.setData(lab);
            } else {
                holder.flow_layout.setVisibility(View.GONE);
                holder.labelAdapter.setData(lab);
            }
            //联系方式
            List<String> phone=source.getPhone();
            // Only the first number is shown: VIP users see it in full, others get mobileEncrypt's
            // masked form. With three numbers, for example, the counter reads 更多号码 2, and the icon
            // and counter are hidden when there is just one.
            if (ToolUtils.isList(phone)){
                holder.lin_phone.setVisibility(View.VISIBLE);
                UserBean userBean = ConantPalmer.getUserBean();
                if (userBean.isVip()){
                    holder.tv_phoneNumber.setText(phone.get(0));
                }else {
                    holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
                }
                if (phone.size() > 1) {
                    holder.phone_image.setVisibility(View.VISIBLE);
                    holder.tv_morePhone.setVisibility(View.VISIBLE);
                    holder.tv_morePhone.setText("更多号码 "+(phone.size()-1));
                } else {
                    holder.tv_morePhone.setVisibility(View.GONE);
                    holder.phone_image.setVisibility(View.GONE);
                }
            }else {
                holder.lin_phone.setVisibility(View.GONE);
            }
            // The listener is attached even when the phone block is hidden, so it only takes
            // effect for rows that have numbers.
            holder.lin_phone.setOnClickListener(v -> {
                context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, source.getCompany_id()));
            });
            //法定代表人
            SearchLabelBean.Datalist.Source.LegalPerson legalPerson = source.getLegal_person();
            // The click listener is replaced on each bind and cleared when there is no legal
            // person, so a recycled row never forwards the previous company's person.
            if (legalPerson!=null){
                holder.tv_legalPersonName.setText(ToolUtils.getString(legalPerson.getName()));
                holder.tv_legalPersonName.setOnClickListener(v -> {
                    iClickListener.onPersonnelDetails(source.getCompany_id(),legalPerson.getName());
                });
            } else {
                holder.tv_legalPersonName.setText("");
                holder.tv_legalPersonName.setOnClickListener(null);
            }

            // Capital is shown in units of 10,000 with two decimals, rounded half up, followed by
            // 万 and the capital type; 1234567 becomes 123.4567 and is shown as 123.46万 plus the
            // type. A type of 其他 shows --, and any exception here, such as a null capital or null
            // type, also shows --.
            if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))){
                try {
                    BigDecimal bigDecimal = new BigDecimal(source.getReg_capital().doubleValue()/10000.0);
                    Log.e("TAG", "dev----bindHolder: "+source.getReg_capital().doubleValue()/10000.0);
                    if(source.getCapital_type().equals("其他")){
                        holder.tv_regCapital.setText("--");
                    }else {
                        holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)+"万"+source.getCapital_type());
                    }

                }catch (Exception e){
                    holder.tv_regCapital.setText("--");
                    Log.e("TAG", "bindHolder: "+e.getMessage() );
                }
            }
            if (source.getEstiblish_time()!=null){
                holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));
            }
            //定位 点击事件
            SearchLabelBean.Datalist.Source.Location location = source.getLocation();
            if (location != null) {
                holder.tv_location.setVisibility(View.GONE);
                holder.tv_location.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, NavigationActivity.class)
                            .putExtra(ConantPalmer.DATA, (Serializable) mList.get(position))
                    );
                });
            } else {
                holder.tv_location.setVisibility(View.GONE);
            }
            //风险标签
            if (type==1){
                holder.lin_risk.setVisibility(View.GONE);
            }else {
                holder.lin_risk.setVisibility(View.GONE);
            }

        } catch (Exception e) {
             Log.e("TAG", "dev----------列表绑定数据: "+e.getMessage()+"------------");
        }
    }
    //手机号隐藏4位
    public static String mobileEncrypt(String mobile) {
        // Only 11-character strings are masked; null, empty or other lengths come back unchanged.
        // The pattern keeps the first three and last four digits, so 13812345678 becomes
        // 138****5678. An 11-character string that is not all digits does not match and is
        // returned as is.
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
    /**
     * Inner rather than static so it can pass the adapter's context to the tag adapter it creates.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_logo;
        private final TextView tv_name;
        private final TextView tv_yewu;
        //联系方式
        private final LinearLayout lin_phone;
        private final TextView tv_phoneNumber;
        private final TextView tv_morePhone;
        //法定代表人
        private final TextView tv_legalPersonName;
        private final TextView tv_regCapital;
        private final TextView tv_estiblishTime;
        //标签
        private final FlowTagLayout flow_layout;
        /**
         * Created once per holder and attached to flow_layout in the constructor; bindHolder only
         * swaps its data.
         */
        private final CompanyLabelAdapterOnly labelAdapter;
        private final TextView tv_location;
        //风险情况
        private final LinearLayout lin_risk;
        private final TextView tv_self_risk,tv_related_risk;
        private final TextView tv_attention;
        private final ImageView phone_image;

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


            phone_image = itemView.findViewById(R.id.phone_image);

            tv_yewu = itemView.findViewById(R.id.tv_yewu);
        }
    }
}
