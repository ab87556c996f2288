/*
 * Lists a company's registered change records, one row per record, numbered from one. Each row
 * shows the changed item, the change date formatted as year-month-day, and the content before and
 * after the change.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.BusinessBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * 变更信息
 */

public class ChangeAdapter extends BaseRecyclerAdapter<BusinessBean.CompanyChangeinfoBean, ChangeAdapter.ViewHolder> {


    public ChangeAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_change, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The row number is position plus one, zero-padded to two digits: position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10". Only single-digit numbers get the
        // padding, so position 99 shows "100".
        String index = String.valueOf(position + 1);
        if (index.length() == 1) {
            holder.tv_index.setText("0" + index);
        } else {
            holder.tv_index.setText(index);
        }
        BusinessBean.CompanyChangeinfoBean companyChangeinfoBean = mList.get(position);

        holder.change_item.setText(companyChangeinfoBean.getChange_item());
        // The change time goes through TimeUtil with the same year-month-day pattern the other
        // detail lists use.
        holder.change_time.setText(TimeUtil.getTime(companyChangeinfoBean.getChange_time(),"yyyy-MM-dd"));
        holder.content_before.setText(companyChangeinfoBean.getContent_before());
        holder.content_after.setText(companyChangeinfoBean.getContent_after());
    }

    /**
     * Holds the five text views of an item_change row, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_index;
        private TextView change_item;
        private TextView change_time;
        private TextView content_before;
        private TextView content_after;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            change_item = itemView.findViewById(R.id.change_item);
            change_time = itemView.findViewById(R.id.change_time);
            content_before = itemView.findViewById(R.id.content_before);
            content_after = itemView.findViewById(R.id.content_after);

        }
    }
}
