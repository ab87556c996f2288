/*
 * Shows the websites or online shops from an annual report, one CompanyYearBean.WebsiteListBean
 * per item_annals_web row. The name and type go into one text view and the address into another.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * describe：网站或网店信息
 */

public class AnnalsWebAdapter extends BaseRecyclerAdapter<CompanyYearBean.WebsiteListBean, AnnalsWebAdapter.ViewHolder> {

    public AnnalsWebAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_annals_web, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyYearBean.WebsiteListBean webSiteListBean = mList.get(position);
        // Joins the name and type as name(type): a name X with type Y shows as X(Y). Through
        // concatenation, a null part prints as null.
        holder.name.setText(webSiteListBean.getName() + "(" + webSiteListBean.getWeb_type() + ")");
        holder.website.setText(webSiteListBean.getWebsite());
    }

    /**
     * Holds the row's two text views, looked up once when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, website;

        public ViewHolder(View itemView) {
            super(itemView);
            //获取控件
            name = itemView.findViewById(R.id.name);
            website = itemView.findViewById(R.id.website);
        }
    }
}
