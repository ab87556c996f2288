/*
 * Binds CompanyBean items to item_job_analysis rows showing the title, salary, start date,
 * experience and city fields, copied with no formatting and no click handling.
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
 * 招聘职位适配器
 */
public class JobAnalysisAdapter extends BaseRecyclerAdapter<CompanyBean, JobAnalysisAdapter.ViewHolder> {


    public JobAnalysisAdapter(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_job_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Uses the same CompanyBean type as InvestmentsAbroadAdapter, but reads only these five
        // getters.
        CompanyBean recStaffBean = mList.get(position);
        // Values go to setText unchanged, without the ToolUtils.getValueString call used in the
        // sibling adapters, so the row shows exactly what the bean returns and a null value shows
        // as empty text.
        holder.city.setText(recStaffBean.getCity());
        holder.ori_salary.setText(recStaffBean.getOri_salary());
        holder.start_date.setText(recStaffBean.getStart_date());
        holder.experience.setText(recStaffBean.getExperience());
        holder.title.setText(recStaffBean.getTitle());
    }

    /**
     * Holds the five views found once per inflated row; bindHolder only sets their text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView title;
        private TextView ori_salary;
        private TextView start_date;
        private TextView experience;
        private TextView city;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            ori_salary = view.findViewById(R.id.ori_salary);
            start_date = view.findViewById(R.id.start_date);
            experience = view.findViewById(R.id.experience);
            city = view.findViewById(R.id.city);
        }
    }
}
