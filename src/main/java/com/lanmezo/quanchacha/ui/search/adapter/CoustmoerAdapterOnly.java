/*
 * Fills item_kehuitem rows in a RecyclerView from SearchBean search results, reading each item's
 * SourceBean. It works through the list, inflater, context, click listener and setCompanyImage it
 * inherits from BaseRecyclerAdapter. getHolder inflates a row, and the ViewHolder finds its views
 * once and attaches a tag adapter to the flow layout. bindHolder repaints those views from the
 * item on every bind and reads the keyword last given to setKeyWord. Follow and legal-person taps
 * are reported to the listener, and phone and location taps launch activities directly.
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
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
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

public class CoustmoerAdapterOnly extends BaseRecyclerAdapter<SearchBean, CoustmoerAdapterOnly.ViewHolder> {

    /**
     * Read only while binding to build the name text, so a new value reaches a row only when that
     * row is bound again.
     */
    private String keyWord = "";
    /**
     * Set once in the constructor and checked at the end of bindHolder for lin_risk.
     */
    private int type;


    /**
     * Context and listener are kept by the base adapter; this class keeps only type.
     */
    public CoustmoerAdapterOnly(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, since RecyclerView adds it; parent supplies
        // only the layout params.
        View inflate = inflater.inflate(R.layout.item_kehuitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


    @Override
    protected void bindHolder(CoustmoerAdapterOnly.ViewHolder holder, final int position) {
        try {
            final SearchBean datalist = mList.get(position);
            final SearchBean.SourceBean source = datalist.get_source();
            // The company_image field is paired with the name in the inherited setCompanyImage
            // call that fills iv_logo.
            String company_image = source.getCompany_image();
            if (source.getCompany_name() != null) {
                if (source.getCompany_name() != null) {
                    String company_name = source.getCompany_name();
                    setCompanyImage(company_image, company_name, holder.iv_logo);


                    // The displayed name is built by MyTextUtils.searchText from the
                    // getString-processed name and the current keyWord.
                    holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));
                }
            }
            // A long press copies the company name to the clipboard; false leaves the event
            // unconsumed.
            holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SysUtil.CopyToClipboard(context, source.getCompany_name());
                    return false;
                }
            });
            // The business label is hidden for null or a single space and otherwise shown with its
            // caption.
            if (source.getYewu() != null && !" ".equals(source.getYewu())) {
                holder.tv_yewu.setVisibility(View.VISIBLE);
                holder.tv_yewu.setText("公司业务：" + source.getYewu());
            } else {
                holder.tv_yewu.setVisibility(View.GONE);
            }


            // Grey on round_hui_3 marks followed items, and white on round_lan_40 marks the rest.
            if (source.isAttention()) {
                holder.tv_attention.setText("已关注");
                holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
                holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
            } else {
                holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
                holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
                holder.tv_attention.setText("关注");
            }


            // Without a token, only onLogin is called. With a token, onTypeListener gets 0 if the
            // item is currently followed and 1 if not. The flag is then inverted locally and the
            // item redrawn with the tv_attention payload, so the button flips without waiting for
            // the listener.
            holder.tv_attention.setOnClickListener(v -> {

                if (!isHaveToken()) {
                    iClickListener.onLogin();
                } else {
                    if (source.isAttention()) {
                        iClickListener.onTypeListener(0, position);
                    } else {
                        iClickListener.onTypeListener(1, position);
                    }
                    source.setAttention(!source.isAttention());
                    notifyItemChanged(position, R.id.tv_attention);
                }

            });


            // The label adapter is given a new list holding copies of the tag references, not the
            // source's list itself.
            List<String> lab = new ArrayList<>();
            List<String> company_tag = source.getCompany_protty();
            if (ToolUtils.isList(company_tag)) {
                holder.flow_layout.setVisibility(View.VISIBLE);
                lab.addAll(company_tag);
                holder.labelAdapter.setData(lab);
            } else {
                holder.flow_layout.setVisibility(View.GONE);
            }

            // Shows only the first number, masked by mobileEncrypt, and counts the others in the
            // extra label; for example, 4 numbers show 3 along with the phone icon.
            List<String> phone = source.getPhone();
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

            // Bound whether or not lin_phone is visible; it sends the company id to
            // Company_Phone_Activity under ConantPalmer.ID.
            holder.lin_phone.setOnClickListener(v -> {
                context.startActivity(new Intent(context, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, source.getCompany_id()));
            });

            // Without a legal person, the text is blanked and the listener removed, so a reused
            // row cannot open another company's person.
            SearchBean.SourceBean.LegalPersonBean legalPerson = source.getLegal_person();
            if (legalPerson != null) {
                holder.tv_legalPersonName.setText(ToolUtils.getString(legalPerson.getName()));
                holder.tv_legalPersonName.setOnClickListener(v -> {
                    // The raw name is sent here, while the text above shows the getString result.
                    iClickListener.onPersonnelDetails(source.getCompany_id(), legalPerson.getName());
                });
            } else {
                holder.tv_legalPersonName.setText("");
                holder.tv_legalPersonName.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {

                try {
                    // The capital is shown in units of ten thousand, rounded half-up to two
                    // decimals and followed by 万 and the capital type; 5000000 shows as 500.00
                    // followed by the type. A null capital or type throws and the catch writes --.
                    BigDecimal bigDecimal = new BigDecimal(source.getReg_capital().doubleValue() / 10000.0);
                    Log.e("TAG", "dev----bindHolder: " + source.getReg_capital().doubleValue() / 10000.0);
                    if (source.getCapital_type().equals("其他")) {
                        holder.tv_regCapital.setText("--");
                    } else {

                        holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                    }

                } catch (Exception exception) {
                    holder.tv_regCapital.setText("--");
                    Log.e("TAG", "bindHolder: " + exception.getMessage());
                }

            }

            // The text is written only when a time is present.
            if (source.getEstiblish_time() != null)
                holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));


            // The tap handler looks up mList.get(position) again when tapped and passes it to
            // NavigationActivity as a Serializable extra under ConantPalmer.DATA.
            SearchLocation location = source.getLocation();
            if (location != null) {
                holder.tv_location.setVisibility(View.GONE);
                holder.tv_location.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, NavigationActivity.class).putExtra(ConantPalmer.DATA, (Serializable) mList.get(position)));
                });
            } else {
                holder.tv_location.setVisibility(View.GONE);
            }

            if (type == 1) {
                holder.lin_risk.setVisibility(View.GONE);
            } else {
                holder.lin_risk.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            Log.e("TAG", "dev----------列表绑定数据: " + exception.getMessage() + "------------");
        }

    }

    /**
     * Hides the middle four digits of an 11-character number, as in 12345678901 becoming
     * 123****8901. Null, empty, other lengths and 11-character values that are not all digits come
     * back unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Left non-static so the constructor can use the adapter's context for the tag adapter; all
     * views are found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_estiblishTime;
        private final LinearLayout lin_phone;
        private final FlowTagLayout flow_layout;
        private final TextView tv_morePhone, tv_attention, tv_self_risk, tv_related_risk, tv_location;
        private final LinearLayout lin_risk;
        private final TextView tv_name, tv_yewu;
        private final PhotoImageView iv_logo;
        private final TextView tv_phoneNumber, tv_legalPersonName, tv_regCapital;
        /**
         * Created per row and bound to flow_layout here; bindHolder hands it each item's tags.
         */
        private final CompanyLabelAdapterOnly labelAdapter;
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

            phone_image = itemView.findViewById(R.id.phone_image);

            tv_related_risk = itemView.findViewById(R.id.tv_related_risk);

            tv_yewu = itemView.findViewById(R.id.tv_yewu);

        }

    }
}
