/*
 * Binds one shareholder contribution from an annual report per row, taken from the
 * CompanyYearBean.PartnerListBean items in the inherited mList. Each row shows the investor's
 * name, the subscribed and paid amounts, their dates and their forms. Each holder finds its seven
 * text views once, and bindHolder copies the fields straight across, formatting only the two
 * dates.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * describe：股东出资
 */

public class AnnalsShareholderAdapter extends BaseRecyclerAdapter<CompanyYearBean.PartnerListBean, AnnalsShareholderAdapter.ViewHolder> {

    public AnnalsShareholderAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_annals_shareholder, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyYearBean.PartnerListBean partnerListBean = mList.get(position);
        holder.investor_name.setText(partnerListBean.getInvestor_name());
        // Both dates go through TimeUtil.getTime with the pattern yyyy-MM-dd: a four-digit year,
        // then month and day, separated by hyphens. The amounts and types below are shown exactly
        // as their getters return them.
        holder.subscribe_time.setText(TimeUtil.getTime(partnerListBean.getSubscribe_time(), "yyyy-MM-dd"));
        holder.paid_time.setText(TimeUtil.getTime(partnerListBean.getPaid_time(), "yyyy-MM-dd"));
        holder.subscribe_amount.setText(partnerListBean.getSubscribe_amount());
        holder.paid_amount.setText(partnerListBean.getPaid_amount());
        holder.subscribe_type.setText(partnerListBean.getSubscribe_type());
        holder.paid_type.setText(partnerListBean.getPaid_type());
    }

    /**
     * Non-static inner class. Each id must exist in item_annals_shareholder, because findViewById
     * returns null for a missing id and the later setText would then throw.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView investor_name, subscribe_time, paid_time, subscribe_amount, paid_amount, subscribe_type, paid_type;

        public ViewHolder(View itemView) {
            super(itemView);
            //获取控件
            investor_name = itemView.findViewById(R.id.investor_name);
            subscribe_time = itemView.findViewById(R.id.subscribe_time);
            paid_time = itemView.findViewById(R.id.paid_time);
            subscribe_amount = itemView.findViewById(R.id.subscribe_amount);
            paid_amount = itemView.findViewById(R.id.paid_amount);
            subscribe_type = itemView.findViewById(R.id.subscribe_type);
            paid_type = itemView.findViewById(R.id.paid_type);
        }
    }
}
