/*
 * Fills a horizontal strip of executive cards. Each card shows a photo, the person's name, the
 * staff type name taken from the nested company_staff object, and a count with 家 appended.
 * ScreenUtil gives the last card an end margin of 10 and every other card 0. No click handling is
 * set up here.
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
 * 高管画像横向adapter
 */
public class GaoGuanHAdapter extends BaseRecyclerAdapter<CompanyDetailsBean.HumanInfoBean, GaoGuanHAdapter.ViewHolder> {
    public GaoGuanHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_gaoguan, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyDetailsBean.HumanInfoBean humanInfoBean = mList.get(position);

     // The photo view receives the image value together with the name through the base class's
     // setPersonImages.
     setPersonImages(humanInfoBean.getHuman_image(), humanInfoBean.getName(), holder.human_image);
        holder.name.setText(humanInfoBean.getName());
        // Each item must carry a company_staff object, because the staff type is read from it
        // without a check.
        holder.staff_type_name.setText(humanInfoBean.getCompany_staff().getStaff_type_name());
        // A count of 3, for example, is shown as "3家".
        holder.count.setText(humanInfoBean.getCount() + "家");

        // Both branches set the margin. Without the reset to 0, a holder reused from the last
        // position would keep its extra margin in the middle of the strip.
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
