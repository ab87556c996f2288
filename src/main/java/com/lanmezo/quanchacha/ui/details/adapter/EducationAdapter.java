/*
 * Binds ExperienceBean education entries to item_education rows. Each row shows the school, a line
 * with major and degree, and a start-to-end date range. Every field passes through
 * ToolUtils.getValueString before display.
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
 * 教育经历
 */
public class EducationAdapter extends BaseRecyclerAdapter<ExperienceBean, EducationAdapter.ViewHolder> {

    public EducationAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_education, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ExperienceBean bean = mList.get(position);
        holder.tv_school.setText(ToolUtils.getValueString(bean.getSchool()));
        // 专业 | 学历
        holder.tv_major.setText(ToolUtils.getValueString(bean.getMajor()) + " | " + ToolUtils.getValueString(bean.getDegree()));
        // The date line is start, the separator 至, then end. For example, 2010 and 2014 display as
        // "2010 至 2014", and whatever getValueString returns for a missing date still sits on its
        // side of the separator.
        holder.tv_time.setText(ToolUtils.getValueString(bean.getStart_date()) + " 至 " + ToolUtils.getValueString(bean.getEnd_date()));
    }

    /**
     * Finds the three text views once per inflated row, so binding does no further view lookups
     * and only resets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_school;
        private final TextView tv_major;
        private final TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
