/*
 * Binds each GetRelationHumanBean in the inherited mList to one item_partner row. getHolder
 * inflates the row and caches its five views in ViewHolder, and bindHolder fills those views from
 * the bean at the given position. The photo goes through the inherited setPersonImages helper,
 * which gets the same name that is shown as text. No click handling is attached here.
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
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 关联人物及其关联企业
 */
public class RenPartnerAdapter extends BaseRecyclerAdapter<GetRelationHumanBean, RenPartnerAdapter.ViewHolder> {

    public RenPartnerAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_partner, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        GetRelationHumanBean relationHumanBean = mList.get(position);
        // setPersonImages receives the person's name as well as the image value, together with the
        // target PhotoImageView.
        setPersonImages(relationHumanBean.getRelationHumanImage(), relationHumanBean.getRelationHumanName(), holder.iv_photo);
        holder.relation_human_name.setText(relationHumanBean.getRelationHumanName());
        // Wraps the related-company count in fixed text, so a count of 3 reads "他关联3家企业".
        holder.relation_companies.setText("他关联" + relationHumanBean.getRelationCompanies() + "家企业");
        // String.valueOf makes sure the count is set as text. If getCount returns an int, passing
        // it straight to setText(int) would look it up as a string resource id instead.
        holder.count.setText(String.valueOf(relationHumanBean.getCount()));
        holder.relation_company_name.setText(relationHumanBean.getRelationCompanyName());

    }

    /**
     * A non-static inner class that looks up the row's views once per inflated row, so bindHolder
     * can rebind them without calling findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private PhotoImageView iv_photo;
        private TextView relation_human_name;
        private TextView relation_companies;
        private TextView count;
        private TextView relation_company_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            relation_human_name = itemView.findViewById(R.id.relation_human_name);
            relation_companies = itemView.findViewById(R.id.relation_companies);
            count = itemView.findViewById(R.id.count);
            relation_company_name = itemView.findViewById(R.id.relation_company_name);
        }
    }
}
