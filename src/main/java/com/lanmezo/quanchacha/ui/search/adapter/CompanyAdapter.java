/*
 * Renders each company search hit as an item_qiye row, reading every field from the SearchBean's
 * source part. bindHolder fills the row from top to bottom: logo, name with the current keyword
 * highlighted, business line, follow button, tag strip, legal representative, registered capital,
 * founding date, risk counts, industry, phone numbers and location. The follow button, legal
 * representative and tag adapter report taps to the OnAdapterClickListenerImpl given at
 * construction, while the phone and location areas start activities directly. Because holders are
 * recycled, most fields set a value or visibility in both branches so a reused row does not keep
 * the previous company's data.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*** 企业信息适配器 */
public class CompanyAdapter extends BaseRecyclerAdapter<SearchBean, CompanyAdapter.ViewHolder> {
    /**
     * Chosen by the caller at construction and compared with 1 when bindHolder decides the risk
     * row's visibility.
     */
    private int type;
    /**
     * Starts empty so the highlight call gets a non-null keyword before setKeyWord runs;
     * setKeyWord sends no refresh, so rows already bound keep their old highlighting until they
     * are rebound.
     */
    private String keyWord = "";

    public CompanyAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params while leaving the
        // attaching to RecyclerView.
        View inflate = inflater.inflate(R.layout.item_qiye, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        // The source part is read without a null check, so every bean in mList must carry one.
        final SearchBean bean = mList.get(position);
        SearchBean.SourceBean source = bean.get_source();

        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.iv_logo);

        holder.tv_name.setText(MyTextUtils.searchText(context, ToolUtils.getString(source.getCompany_name()), keyWord));

        // Only a non-null value other than a single space shows the business line; anything else
        // hides the view so a recycled row cannot show the previous company's text.
        if (source.getYewu() != null && !" ".equals(source.getYewu())) {
            holder.tv_yewu.setVisibility(View.VISIBLE);
            holder.tv_yewu.setText("公司业务：" + source.getYewu());
        } else {
            holder.tv_yewu.setVisibility(View.GONE);
        }

        if (source.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_attention.setBackgroundResource(R.drawable.round_lan_40);
            holder.tv_attention.setText("关注");
        }

        // Without a token the tap only asks the listener to log in and the flag is left alone;
        // with one, code 0 is sent for a company already followed and code 1 for one not followed,
        // together with the row position.
        holder.tv_attention.setOnClickListener(v -> {
            if (!isHaveToken()) {
                iClickListener.onLogin();
            } else {
                if (source.isAttention()) {
                    iClickListener.onTypeListener(0, position);
                } else {
                    iClickListener.onTypeListener(1, position);
                }
                //--客户端模拟数据修改--
                source.setAttention(!source.isAttention());
                // The flag is flipped locally right after the listener is told, and the
                // R.id.tv_attention payload rebinds just this row so the button switches style; a
                // second tap therefore sends the opposite code.
                notifyItemChanged(position, R.id.tv_attention);
            }
        });

        // 公司特质或经营状态列表
        List<String> lab = new ArrayList<>();
        // Tags come from getCompany_protty, and the strip is made visible only when
        // ToolUtils.isList accepts that list.
        List<String> company_tag = source.getCompany_protty();
        if (ToolUtils.isList(company_tag)) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            lab.addAll(company_tag);
        }
        // setData runs even when lab is empty, which clears tags left in a recycled row's strip.
        holder.labelAdapter.setData(lab);

        // 法定代表人
        SearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        // With no legal person the text is blanked and the listener removed, so a reused row
        // cannot open the previous company's person.
        if (legal_person != null) {
            holder.tv_legalPersonName.setText(ToolUtils.getString(legal_person.getName()));
            holder.tv_legalPersonName.setOnClickListener(v -> iClickListener.onPersonnelDetails(source.getCompany_id(), legal_person.getName()));
        } else {
            holder.tv_legalPersonName.setText("");
            holder.tv_legalPersonName.setOnClickListener(null);
        }

        // Returning false leaves the long press unconsumed after the name is copied.
        holder.tv_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SysUtil.CopyToClipboard(context, source.getCompany_name());
                return false;
            }
        });

        // 计算注册资本
        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // The raw amount is divided by 10000 and rounded half up to two places, so 1234567
                // becomes 123.4567 and shows as 123.46万 followed by the capital type.
                double reg_capital = source.getReg_capital().doubleValue() / 10000.0;
                BigDecimal bigDecimal = new BigDecimal(reg_capital);
                // A capital type of 其他 shows "--" instead of an amount.
                if (source.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }
            } catch (Exception e) {
                // Any exception in the calculation, such as a null amount or a null capital type,
                // also falls back to "--".
                holder.tv_regCapital.setText("--");
            }
        } else {
            holder.tv_regCapital.setText("--");
        }

        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time())); // 成立时间
        // String.valueOf prints the risk values as they are, with no formatting or default.
        holder.tv_self_risk.setText(String.valueOf(source.getSelf_risk())); // 风险等级--自身风险
        holder.tv_related_risk.setText(String.valueOf(source.getRelated_risk())); // 风险等级--关联风险

        if (source.getCate_1() != null) {
            holder.type_investor.setText("行业: " + source.getCate_1());
        } else {
            holder.type_investor.setText("");
        }

        List<String> phone = source.getPhone();
        if (ToolUtils.isList(phone)) {
            holder.lin_phone.setVisibility(View.VISIBLE);
            // 非会员隐藏手机号中间四位
            UserBean userBean = ConantPalmer.getUserBean();
            // VIP users see the first number in full; everyone else gets it through mobileEncrypt.
            if (userBean.isVip()) {
                holder.tv_phoneNumber.setText(phone.get(0));
            } else {
                holder.tv_phoneNumber.setText(mobileEncrypt(phone.get(0)));
            }
            if (phone.size() > 1) {
                holder.phone_image.setVisibility(View.VISIBLE);
                holder.tv_morePhone.setVisibility(View.VISIBLE);
                // The counter shows the numbers beyond the first, so three numbers give "更多号码 2".
                holder.tv_morePhone.setText("更多号码 " + (phone.size() - 1));
            } else {
                holder.tv_morePhone.setVisibility(View.GONE);
                holder.phone_image.setVisibility(View.GONE);
            }
        } else {
            holder.lin_phone.setVisibility(View.GONE);
        }

        // Set on every bind, even when the phone row is hidden; the phone screen receives only the
        // company id under ConantPalmer.ID.
        holder.lin_phone.setOnClickListener(v -> {
            context.startActivity(new Intent(context, Company_Phone_Activity.class)
                    .putExtra(ConantPalmer.ID, source.getCompany_id()));
        });

        // With a location a tap opens NavigationActivity with the whole bean under
        // ConantPalmer.DATA, and the view's visibility is set to GONE in both branches.
        SearchLocation location = source.getLocation();
        if (location != null) {
            holder.tv_location.setVisibility(View.GONE);
            holder.tv_location.setOnClickListener(v -> {
                //--地址定位--
                context.startActivity(new Intent(context, NavigationActivity.class)
                        .putExtra(ConantPalmer.DATA, bean));
            });
        } else {
            holder.tv_location.setVisibility(View.GONE);
        }

        if (type == 1) {
            holder.lin_risk.setVisibility(View.GONE);
        } else {
            // 风险等级--自身风险 关联风险
            holder.lin_risk.setVisibility(View.GONE);
        }
    }

    /**
     * Only strings of exactly 11 characters are masked; anything else, including null and empty,
     * comes back unchanged. "13812345678" matches three, four and four digits and becomes
     * "138****5678", while an 11-character string that is not all digits does not match and is
     * returned as is.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Inner rather than static so it can reach the adapter's context and iClickListener when it
     * builds its label adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        private final CompanyLabelAdapterOnly labelAdapter; // 标签适配器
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
        private final TextView type_investor;

        private final TextView tv_yewu;
        private final ImageView phone_image;

        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            // Each holder creates its own label adapter and attaches it to its strip once; later
            // binds only replace the adapter's data through setData.
            labelAdapter = new CompanyLabelAdapterOnly(context, iClickListener);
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
            type_investor = itemView.findViewById(R.id.type_investor);
            phone_image = itemView.findViewById(R.id.phone_image);

            tv_yewu = itemView.findViewById(R.id.tv_yewu);
        }
    }
}
