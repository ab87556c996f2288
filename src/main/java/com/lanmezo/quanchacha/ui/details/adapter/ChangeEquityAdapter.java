/*
 * Lists the equity change records from a company's annual data, one StockchangeListBean per row.
 * Each row shows the investor name, the change date and the shareholding ratio before and after.
 * bindHolder swaps two decorations by position, so the first row looks different from the rest.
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
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 股权变更信息
 */

public class ChangeEquityAdapter extends BaseRecyclerAdapter<CompanyYearBean.StockchangeListBean, ChangeEquityAdapter.ViewHolder> {


    public ChangeEquityAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_change_equity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {


        // The first row shows view1 and hides view2 while keeping its space; every later row
        // removes view1 from layout and shows view2. Both views are set in each branch because a
        // recycled holder may come from the other case.
        if (position == 0) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        CompanyYearBean.StockchangeListBean stockchangeListBean = mList.get(position);
        holder.investor_name.setText(stockchangeListBean.getInvestor_name());
        holder.change_time.setText(TimeUtil.getTime(stockchangeListBean.getChange_time(),"yyyy-MM-dd"));
        // Both ratios pass through ToolUtils.getValueString before display rather than being set
        // directly.
        holder.ratio_before.setText(ToolUtils.getValueString(stockchangeListBean.getRatio_before()));
        holder.ratio_after.setText(ToolUtils.getValueString(stockchangeListBean.getRatio_after()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View view1;
        private View view2;
        private TextView investor_name;
        private TextView change_time;
        private TextView ratio_before;
        private TextView ratio_after;


        /**
         * view1 and view2 are the two decorations that bindHolder swaps by position.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            investor_name = itemView.findViewById(R.id.investor_name);
            change_time = itemView.findViewById(R.id.change_time);
            ratio_before = itemView.findViewById(R.id.ratio_before);
            ratio_after = itemView.findViewById(R.id.ratio_after);

        }
    }
}
