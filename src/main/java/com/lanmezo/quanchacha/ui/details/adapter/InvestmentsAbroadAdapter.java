/*
 * Binds each CompanyBean to an item_investments_abroad row with company details, the invested
 * amount and the stake. Tapping the legal person's name passes the company id and that name to the
 * listener's onPersonnelDetails.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 对外投资适配器
 */
public class InvestmentsAbroadAdapter extends BaseRecyclerAdapter<CompanyBean, InvestmentsAbroadAdapter.ViewHolder> {

    public InvestmentsAbroadAdapter(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_investments_abroad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyBean companyBean = mList.get(position);
        setCompanyImage(companyBean.getCompany_image(), companyBean.getCompany_name(), holder.image);
        holder.company_name.setText(ToolUtils.getValueString(companyBean.getCompany_name()));
        holder.legal_person_name.setText(ToolUtils.getValueString(companyBean.getLegal_person_name()));
        holder.reg_capital.setText(ToolUtils.getValueString(companyBean.getReg_capital()));
        // The amount does not go through getValueString; the unit text 万元人民币 is appended to
        // whatever getAmount returns, so an amount of 50 shows as 50万元人民币.
        holder.amount.setText(companyBean.getAmount() + "万元人民币");
        // TimeUtil formats the establish time with the pattern yyyy-MM-dd: a four-digit year, then
        // a two-digit month and a two-digit day.
        holder.estiblish_time.setText(TimeUtil.getTime(companyBean.getEstiblish_time(), "yyyy-MM-dd"));
        holder.reg_status.setText(ToolUtils.getValueString(companyBean.getReg_status()));
        holder.base_name.setText(ToolUtils.getValueString(companyBean.getBase()));
        holder.category_code.setText(ToolUtils.getValueString(companyBean.getCategory_code()));
        // The stake comes from getRatio and is formatted by ToolUtils.getPercent, as in
        // IndirectHoldingAdapter.
        holder.ownership_stake.setText(ToolUtils.getPercent(companyBean.getRatio()));
        // Each bind sets a new listener that replaces the one from the row's previous item, so a
        // tap reports the company currently bound; the constructor's listener must be non-null for
        // this tap to work.
        holder.legal_person_name.setOnClickListener(v -> {
            iClickListener.onPersonnelDetails(companyBean.getCompany_id(),companyBean.getLegal_person_name());
        });
    }

    /**
     * The holder is static with final fields: it needs nothing from the adapter, and its view
     * references are fixed when it is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView company_name;
        private final TextView legal_person_name;
        private final TextView reg_capital;
        private final TextView amount;
        private final TextView estiblish_time;
        private final TextView reg_status;
        private final TextView base_name;
        private final TextView category_code;
        private final TextView ownership_stake;
        private final PhotoImageView image;

        public ViewHolder(View view) {
            super(view);
            company_name = view.findViewById(R.id.company_name);
            legal_person_name = view.findViewById(R.id.legal_person_name);
            reg_capital = view.findViewById(R.id.reg_capital);
            amount = view.findViewById(R.id.amount);
            estiblish_time = view.findViewById(R.id.estiblish_time);
            reg_status = view.findViewById(R.id.reg_status);
            base_name = view.findViewById(R.id.base_name);
            category_code = view.findViewById(R.id.category_code);
            ownership_stake = view.findViewById(R.id.ownership_stake);
            image = view.findViewById(R.id.image);
        }
    }
}
