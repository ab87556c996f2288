/*
 * Binds a person's work-history entries to item_ren_office rows, each showing the company name,
 * the position and a start-to-end date range, with every field passed through
 * ToolUtils.getValueString first. It shares ExperienceBean with EducationAdapter but reads the
 * company and position fields instead of school, major and degree.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.ExperienceBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 任职履历：任职单位、职务、起止时间
 */
public class RenOfficeAdapter extends BaseRecyclerAdapter<ExperienceBean, RenOfficeAdapter.ViewHolder> {

    public RenOfficeAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_ren_office, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ExperienceBean bean = mList.get(position);
        holder.tv_company.setText(ToolUtils.getValueString(bean.getCompany_name()));
        holder.tv_position.setText(ToolUtils.getValueString(bean.getPosition()));
        // Built the same way as the date line in EducationAdapter (start, separator 至, end), so
        // both screens format periods alike.
        holder.tv_time.setText(ToolUtils.getValueString(bean.getStart_date()) + " 至 " + ToolUtils.getValueString(bean.getEnd_date()));
    }

    /**
     * Holds the three text views found once per inflated row. Each bind resets all three, so a
     * recycled row never keeps text from an earlier position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_company;
        private final TextView tv_position;
        private final TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
