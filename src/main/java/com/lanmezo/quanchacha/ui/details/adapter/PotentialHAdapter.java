/*
 * Builds the cards of a horizontal potential-customer list. Each card shows a company's image,
 * name, legal person and a count. `bindHolder` reads a `CompanyDetailsBean.PotentialCustomer` from
 * `mList` and passes the company image and name to the inherited `setPersonImages`. Only the last
 * card gets an end margin, and every other card has it reset to 0.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 潜在客户适配器
 */
public class PotentialHAdapter extends BaseRecyclerAdapter<CompanyDetailsBean.PotentialCustomer, PotentialHAdapter.ViewHolder> {

    public PotentialHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected PotentialHAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_potential, parent, false);
        return new PotentialHAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(PotentialHAdapter.ViewHolder holder, int position) {

        CompanyDetailsBean.PotentialCustomer potentialCustomer = mList.get(position);
        // 公司名称 （头像）
        setPersonImages(potentialCustomer.getCompany_image(), potentialCustomer.getCompany_name(), holder.human_image);
        holder.name.setText(potentialCustomer.getCompany_name());
        // The legal person's name is read through `getLegal_person()` with no null check, so each
        // customer is expected to carry one.
        holder.staff_type_name.setText(potentialCustomer.getLegal_person().getName());
        // The count gets a "家" suffix, so 12 reads "12家".
        holder.count.setText(potentialCustomer.getCount() + "家");

        // With 5 cards, only position 4 gets an end margin of 10 through
        // `ScreenUtil.setMarginEnd`. The else branch writes 0 because a holder that was last may
        // be recycled into a middle position and would keep the old margin.
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 10);
        } else {
            ScreenUtil.setMarginEnd(context, holder, 0);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final PhotoImageView human_image;
        private final TextView name;
        private final TextView staff_type_name;
        private final TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            human_image = itemView.findViewById(R.id.human_image);
            name = itemView.findViewById(R.id.name);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
            count = itemView.findViewById(R.id.count);
        }
    }
}
