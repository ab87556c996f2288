/*
 * Lists annual reports as rows inflated from item_annals, and each row is titled with the
 * CompanyBean's report year followed by 年度报告.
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

/**
 * describe：年报
 */

public class AnnalsAdapter extends BaseRecyclerAdapter<CompanyBean, AnnalsAdapter.ViewHolder> {

    public AnnalsAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_annals, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyBean bean = mList.get(position);
        // Uses string concatenation, so a year of 2019 shows as 2019年度报告 and a null year shows as
        // null年度报告.
        holder.report_year.setText(bean.getReport_year() + "年度报告");
    }

    /**
     * Non-static inner class holding the row's text views, which are looked up once when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView report_year, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            //获取控件
            report_year = itemView.findViewById(R.id.report_year);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
