/*
 * Binds company search results to rows showing a logo, the company name with the search term
 * highlighted, a follow button, the legal representative, registered capital and founding date.
 * Each row reads a SearchBean from the base adapter's mList, and the bean's nested source object
 * supplies every field. The follow button and the legal person name report clicks, with the row
 * position, to the listener given to the constructor. The follow flag is flipped locally so the
 * button redraws at once.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户标签 - top
 */
public class CustLabelTopAdapter extends BaseRecyclerAdapter<SearchBean, CustLabelTopAdapter.ViewHolder> {
    /**
     * Starts as empty text so bindHolder never hands null to searchText before setKeyWord runs.
     */
    private String keyWord = "";

    private int type;

    public CustLabelTopAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_cust_top, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Overrides the base setter so the term lands in this class's own keyWord field, which
     * bindHolder reads. Visible rows re-highlight only after they are rebound.
     */
    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        Log.e("TAG", "devtest---top---bindHolder: ");
        SearchBean bean = mList.get(position);
        SearchBean.SourceBean source = bean.get_source();

        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.iv_logo);

        holder.tv_name.setText(MyTextUtils.searchText(
                context, ToolUtils.getString(source.getCompany_name()), keyWord));
        // Both branches set text, colour and background, because a recycled holder may still carry
        // the other state.
        if (source.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.tv_attention.setBackgroundResource(R.drawable.round_k_appcolor_3);
            holder.tv_attention.setText("关注");
        }

        holder.tv_attention.setOnClickListener(
                v -> {
                    // Without a login token the click only asks the host to log in, and the follow
                    // flag stays unchanged.
                    if (!isHaveToken()) {
                        iClickListener.onLogin();
                        return;
                    }
                    // Type 0 tells the host to unfollow, since the item is currently followed;
                    // type 1 tells it to follow.
                    if (source.isAttention()) {
                        iClickListener.onTypeListener(0, position);
                    } else {
                        iClickListener.onTypeListener(1, position);
                    }
                    // The flag is flipped on the shared source object right after reporting. The
                    // row is then rebound with the tv_attention payload, so the button switches
                    // look without reloading the list.
                    source.setAttention(!source.isAttention());
                    notifyItemChanged(position, R.id.tv_attention);

                }
        );


        List<String> lab = new ArrayList<>();

        String reg_status = source.getReg_status();
        lab.add(reg_status);
        List<String> company_tag = source.getCompany_tag();
        if (ToolUtils.isList(company_tag)) lab.addAll(company_tag);


        //法人
        SearchBean.SourceBean.LegalPersonBean legal_person = source.getLegal_person();
        // A missing legal person clears both the text and the click listener; otherwise a recycled
        // holder would keep the previous company's name and click target.
        if (legal_person != null) {
            holder.tv_legalPersonName.setText(ToolUtils.getString(legal_person.getName()));
            holder.tv_legalPersonName.setOnClickListener(v -> {
                iClickListener.onPersonnelDetails(source.getCompany_id(), legal_person.getName());
            });
        } else {
            holder.tv_legalPersonName.setText("");
            holder.tv_legalPersonName.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(String.valueOf(source.getReg_capital()))) {
            try {
                // Shows the amount in units of 10000, rounded half-up to 2 decimals; e.g. 1234567
                // becomes "123.46万" followed by the capital type.
                BigDecimal bigDecimal = BigDecimal.valueOf(source.getReg_capital()).divide(BigDecimal.valueOf(10000));
                // A capital type of "其他" shows "--" instead of an amount. A null capital type, or
                // a failed conversion, throws inside the try and also ends as "--".
                if (source.getCapital_type().equals("其他")) {
                    holder.tv_regCapital.setText("--");
                } else {
                    holder.tv_regCapital.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "万" + source.getCapital_type());
                }
            } catch (Exception e) {
                holder.tv_regCapital.setText("--");
            }
        }
        holder.tv_estiblishTime.setText(ToolUtils.getValueString(source.getEstiblish_time()));


    }

    /**
     * Looks up the six views of item_cust_top once per inflated row, so binding does no view
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_attention;
        private final PhotoImageView iv_logo;
        private final TextView tv_name;
        private final TextView tv_estiblishTime;
        private final TextView tv_regCapital;
        private final TextView tv_legalPersonName;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_legalPersonName = itemView.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = itemView.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = itemView.findViewById(R.id.tv_estiblishTime);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
        }


    }
}
