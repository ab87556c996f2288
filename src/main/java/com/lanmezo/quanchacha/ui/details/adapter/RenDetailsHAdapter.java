/*
 * Builds the cards of a horizontal list of related people. Each card shows a person's image and
 * name, a count and a related company name. `bindHolder` reads a `GetRelationHumanBean` from
 * `mList` and passes the image URL and name to the inherited `setPersonImages`. Only the last card
 * gets an end margin, and every other card has it reset.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 关联人员适配器
 */
public class RenDetailsHAdapter extends BaseRecyclerAdapter<GetRelationHumanBean, RenDetailsHAdapter.ViewHolder> {


    public RenDetailsHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected RenDetailsHAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_ren_hezuo, parent, false);
        return new RenDetailsHAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(RenDetailsHAdapter.ViewHolder holder, int position) {
        // With 3 cards, only position 2 gets an end margin of 10 through
        // `ScreenUtil.setMarginEnd`. The others are set back to 0, because a recycled holder would
        // otherwise keep the margin it had as the last card.
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 10);
        } else {
            ScreenUtil.setMarginEnd(context, holder, 0);
        }
        GetRelationHumanBean bean = mList.get(position);
        setPersonImages(bean.getRelationHumanImage(), bean.getRelationHumanName(), holder.iv_photo);
        holder.tv_relation_human_name.setText(bean.getRelationHumanName());
        // `String.valueOf` turns the count into text, so it is never taken as a resource id by
        // `setText`.
        holder.tv_count.setText(String.valueOf(bean.getCount()));
        holder.tv_relation_company_name.setText(bean.getRelationCompanyName());

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private PhotoImageView iv_photo;
        private TextView tv_relation_human_name;
        private TextView tv_count;
        private TextView tv_relation_company_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_relation_human_name = itemView.findViewById(R.id.tv_relation_human_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_relation_company_name = itemView.findViewById(R.id.tv_relation_company_name);

        }
    }
}
