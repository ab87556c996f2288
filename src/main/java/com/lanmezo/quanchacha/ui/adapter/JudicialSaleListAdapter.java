/*
 * Binds court announcement beans into RecyclerView rows showing title, start price, assessment
 * price, a time span and department. It supplies the two hooks the shared base adapter calls:
 * getHolder inflates the row layout and wraps it in a ViewHolder that caches the five TextViews,
 * then bindHolder reads the bean at the given position from the inherited mList and writes its
 * fields into those views.
 */
package com.lanmezo.quanchacha.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementListBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class JudicialSaleListAdapter extends BaseRecyclerAdapter<CourtAnnouncementListBean, JudicialSaleListAdapter.ViewHolder> {

    public JudicialSaleListAdapter(Context mContext, OnAdapterClickListenerImpl iClickListener) {
        super(mContext, iClickListener);
    }


    @Override
    protected JudicialSaleListAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the actual attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.item_judicial_sale_list, parent, false);
        return new JudicialSaleListAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(JudicialSaleListAdapter.ViewHolder holder, int position) {
        CourtAnnouncementListBean entity = mList.get(position);
        holder.title.setText(ToolUtils.getValueString(entity.getTitle()));
        holder.start_price.setText(ToolUtils.getValueString(entity.getStart_price()));
        holder.assessment_price.setText(ToolUtils.getValueString(entity.getAssessment_price()));
        // Both timestamps use the same pattern, down to the hour, and the label joins them as
        // start, then 至, then end, then 止, so one TextView shows the whole span.
        String startTime = TimeUtil.getTime(entity.getStart_time(), "yyyy年MM月dd日HH时");
        String endTime = TimeUtil.getTime(entity.getEnd_time(), "yyyy年MM月dd日HH时");
        holder.start_time.setText(startTime+"至"+endTime+"止");


        holder.department.setText(ToolUtils.getValueString(entity.getDepartment()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the row is created, so rebinding a recycled row on scroll skips
         * searching the view tree again.
         */
        private final TextView title,start_price, assessment_price, start_time,department;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.start_price = itemView.findViewById(R.id.start_price);
            this.assessment_price = itemView.findViewById(R.id.assessment_price);
            this.start_time = itemView.findViewById(R.id.start_time);
            this.department = itemView.findViewById(R.id.department);
        }
    }
}
