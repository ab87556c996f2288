/*
 * Builds the rows of a company's staff list. Each row shows a person's avatar, name, tag and a
 * sentence with how many companies they are linked to. `bindHolder` reads a
 * `BusinessBean.CompanyStaffBean` from `mList` and passes the image URL and name to the inherited
 * `setPersonImages`, which fills the `PhotoImageView`.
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
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 人员适配器
 */
public class PersonnelAdapter extends BaseRecyclerAdapter<BusinessBean.CompanyStaffBean, PersonnelAdapter.ViewHolder> {

    public PersonnelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected PersonnelAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_personnel, parent, false);
        return new PersonnelAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(PersonnelAdapter.ViewHolder holder, int position) {
        BusinessBean.CompanyStaffBean companyStaffBean = mList.get(position);
        // The count is placed inside a fixed sentence, so a count of 3 reads "他关联3家企业".
        holder.Count.setText("他关联" + companyStaffBean.getCount() + "家企业");
        holder.Name.setText(companyStaffBean.getName());
        // The staff-type view shows the bean's tag, not a staff type field.
        holder.staff_type_name.setText(companyStaffBean.getTag());
        setPersonImages(companyStaffBean.getHuman_image(), companyStaffBean.getName(), holder.iv_Img);
    }

    /**
     * The holder is static because it needs nothing from the adapter instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_Img;
        private final TextView Name;
        private final TextView staff_type_name;
        private final TextView Count;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_Img = itemView.findViewById(R.id.iv_companyImg);
            Name = itemView.findViewById(R.id.Name);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
            Count = itemView.findViewById(R.id.Count);
        }
    }
}
