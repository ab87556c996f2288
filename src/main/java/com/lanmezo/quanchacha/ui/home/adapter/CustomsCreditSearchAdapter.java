/*
 * Binds customs credit search results, one record per row. Each row shows the company name,
 * cr_code, customs registered address and management category, all read from the bean's
 * get_source() object. Every field goes through MyTextUtils.searchText together with the keyword
 * set by setKeyword. The keyword should therefore be set before the list is bound or refreshed.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;

/**
 * 海关信用
 */
public class CustomsCreditSearchAdapter extends BaseRecyclerAdapter<CourtAnnouncementBean, CustomsCreditSearchAdapter.ViewHolder> {

    /**
     * Stays null until setKeyword is called, and is passed as it is to MyTextUtils.searchText on
     * every bind.
     */
    private String keyword;

    public CustomsCreditSearchAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_customs_credit_search, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        // get_source() is dereferenced with no check, so every item must carry a source object or
        // binding throws NullPointerException.
        CourtAnnouncementBean.SourceBean sourceBean = mList.get(position).get_source();
        holder.company_name.setText(MyTextUtils.searchText(context, sourceBean.getCompany_name(), keyword));
        holder.cr_code.setText(MyTextUtils.searchText(context, sourceBean.getCr_code(), keyword));
        holder.customs_registered_address.setText(MyTextUtils.searchText(context, sourceBean.getCustoms_registered_address(), keyword));
        holder.management_category.setText(MyTextUtils.searchText(context, sourceBean.getManagement_category(), keyword));

    }


    /**
     * Static because it only caches the four TextViews, looked up once per inflated row so that
     * binding just sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView company_name;
        private final TextView cr_code;
        private final TextView customs_registered_address;
        private final TextView management_category;

        public ViewHolder(View itemView) {
            super(itemView);
            company_name = itemView.findViewById(R.id.company_name);
            cr_code = itemView.findViewById(R.id.cr_code);
            customs_registered_address = itemView.findViewById(R.id.customs_registered_address);
            management_category = itemView.findViewById(R.id.management_category);

        }
    }
}
