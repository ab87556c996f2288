/*
 * Shows each CompanyBean in the inherited mList as one item_relevance_qiye row for a company tied
 * to a person. Each row holds the logo, name, status, legal representative, registered capital,
 * founding date, shareholding and any position held. getHolder inflates the row and ViewHolder
 * caches its views. bindHolder fills them for each position and routes a tap on the legal
 * representative to the listener given to the constructor. Rows are recycled, so every optional
 * field is written in both branches and no value from an earlier company stays on screen.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * 人员关联的企业
 */
public class RenRelevanceQiYeAdapter extends BaseRecyclerAdapter<CompanyBean, RenRelevanceQiYeAdapter.ViewHolder> {


    public RenRelevanceQiYeAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_relevance_qiye, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyBean companyBean = mList.get(position);
        setCompanyImage(companyBean.getImage(), companyBean.getName(), holder.iv_photo);
        holder.tv_name.setText(companyBean.getName());
        holder.tv_reg_status.setText(ToolUtils.getValueString(companyBean.getReg_status()));//状态
        holder.tv_legal_person_name.setText(ToolUtils.getValueString(companyBean.getLegal_person_name()));//法定代表人
        holder.tv_reg_capital.setText(ToolUtils.getValueString(companyBean.getReg_capital()));//注册资本
        // Formats the establishment time with the pattern "yyyy-MM-dd", so a date shows in the
        // form 2010-03-05.
        holder.tv_estiblish_time.setText(TimeUtil.getTime(companyBean.getEstiblish_time(), "yyyy-MM-dd"));//注册时间
        // TextUtils.isEmpty treats both null and "" as empty. In that case the lead-in switches to
        // the "not disclosed" wording and the percentage view is cleared. Otherwise the stake gets
        // a "%" suffix, so "35.5" becomes "35.5%".
        if (TextUtils.isEmpty(companyBean.getInvestor_ownership_stake())) {//持股
            holder.tv_notHolding.setText("TA是股东（持股未公示");
            holder.investor_ownership_stake.setText("");
        } else {
            holder.tv_notHolding.setText("TA是股东（持股");
            holder.investor_ownership_stake.setText(companyBean.getInvestor_ownership_stake() + "%");
        }

        // An absent position clears the view. A present one is prefixed with "，同时担任" (", also
        // serving as"), so it reads on from the shareholding text.
        if (TextUtils.isEmpty(companyBean.getStaff_type_name())) {//担任职务
            holder.staff_type_name.setText("");
        } else {
            holder.staff_type_name.setText("，同时担任" + companyBean.getStaff_type_name());
        }
        // Each bind replaces the earlier listener, so a recycled row reports the company it now
        // shows. The lambda captures this bean and passes its id, converted by
        // ToolUtils.getLongValue, together with the legal representative's name to
        // onPersonnelDetails.
        holder.tv_legal_person_name.setOnClickListener(v -> {//点击法定代表人
            iClickListener.onPersonnelDetails(ToolUtils.getLongValue(companyBean.getId()), companyBean.getLegal_person_name());
        });

    }

    /**
     * A static nested holder that keeps final references to the nine row views, looked up once
     * when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_reg_status;
        private final TextView tv_legal_person_name;
        private final TextView tv_reg_capital;
        private final TextView tv_estiblish_time;
        private final TextView investor_ownership_stake;

        private final TextView tv_notHolding;
        private final TextView staff_type_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_reg_status = itemView.findViewById(R.id.tv_reg_status);
            tv_legal_person_name = itemView.findViewById(R.id.tv_legal_person_name);
            tv_reg_capital = itemView.findViewById(R.id.tv_reg_capital);
            tv_estiblish_time = itemView.findViewById(R.id.tv_estiblish_time);
            investor_ownership_stake = itemView.findViewById(R.id.investor_ownership_stake);

            tv_notHolding = itemView.findViewById(R.id.tv_notHolding);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
        }
    }


}
