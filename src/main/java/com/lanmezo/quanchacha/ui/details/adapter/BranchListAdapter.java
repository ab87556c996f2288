/*
 * Shows a company's branch companies as a RecyclerView list, one CompanyBean per row. The base
 * adapter supplies the inflater, the context and the backing list mList. getHolder inflates a row,
 * and bindHolder copies the bean's logo, name, registration status, legal person, registered
 * capital and founding date into the cached views. Tapping the legal person's name opens that
 * person's details screen.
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
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 分支 adapter
 */

public class BranchListAdapter extends BaseRecyclerAdapter<CompanyBean, BranchListAdapter.ViewHolder> {


    public BranchListAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still uses the parent's layout params.
        View v = inflater.inflate(R.layout.item_branch_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyBean companyBean = mList.get(position);

        // The company name is passed to setCompanyImage along with the image, and the base class
        // decides what the image view shows for this row.
        setCompanyImage(companyBean.getCompany_image(), companyBean.getName(), holder.image);
        holder.name.setText(companyBean.getName());
        holder.reg_status.setText(companyBean.getReg_status());
        holder.legal_person_name.setText(companyBean.getLegal_person_name());
        holder.reg_capita.setText(companyBean.getReg_capital());
        // The founding time is rendered by TimeUtil in year-month-day form.
        holder.estiblish_time.setText(TimeUtil.getTime(companyBean.getEstiblish_time(),"yyyy-MM-dd"));
        // The listener is set on every bind rather than once in the holder, so a recycled row
        // always opens the person of the company it now shows.
        holder.legal_person_name.setOnClickListener(view -> {
            PersonnelDetailsActivity.startDetailsActivity(context, companyBean.getLegal_person_id());
        });
    }

    /**
     * Caches the row's views once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView reg_status;
        private final TextView legal_person_name;
        private final TextView reg_capita;
        private final TextView estiblish_time;
        private final PhotoImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            reg_status = itemView.findViewById(R.id.reg_status);
            legal_person_name = itemView.findViewById(R.id.legal_person_name);
            reg_capita = itemView.findViewById(R.id.reg_capita);
            estiblish_time = itemView.findViewById(R.id.estiblish_time);
            image = itemView.findViewById(R.id.image);
        }
    }
}
