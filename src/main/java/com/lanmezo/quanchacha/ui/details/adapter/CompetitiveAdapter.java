/*
 * Lists a company's competitors, one Competing bean per row. Each row shows the competitor's
 * image, the competitor's product as the title, and the competitor's company name beneath it.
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
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 竞争力信息 adapter
 */

public class CompetitiveAdapter extends BaseRecyclerAdapter<CompanyDetailsBean.Competing, CompetitiveAdapter.ViewHolder> {


    public CompetitiveAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_competitive, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyDetailsBean.Competing competing = mList.get(position);
        // The competitor's company images go to the base class's setPersonImages together with
        // this company's product name, and the base class fills the image view from them.
        setPersonImages(competing.getCompetitor_company_images(),competing.getProduct(),holder.human_image);
        // The title shows the competitor's product, and the staff_type_name view shows the
        // competitor's company name.
        holder.name.setText(competing.getCompetitor_product());
        holder.staff_type_name.setText(competing.getCompetitor_company_name());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView human_image;
        private final TextView name;
        private final TextView staff_type_name;


        public ViewHolder(View itemView) {
            super(itemView);
            human_image = itemView.findViewById(R.id.human_image);
            name = itemView.findViewById(R.id.name);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
        }
    }
}
