/*
 * Lists one person's relation entries inside a RenAdapter row, showing province, count and company
 * name for each entry. A "more" marker appears unless the entry's count is exactly 1. Clicks are
 * not handled here.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class RenInfoAdapter extends BaseRecyclerAdapter<SearchRenBean.SourceBean.RelationinfoBean, RenInfoAdapter.ViewHolder> {
    public RenInfoAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ren_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        SearchRenBean.SourceBean.RelationinfoBean data = mList.get(position);
        // Province and company go through ToolUtils.getValueString. The count is shown as a raw
        // number.
        holder.province.setText(ToolUtils.getValueString(data.getProvince()));
        holder.count.setText(String.valueOf(data.getCount()));
        holder.company_name.setText(ToolUtils.getValueString(data.getCompany_name()));
        // Only a count of exactly 1 hides the marker. Counts 0, 2 or 7 all show it, so every bind
        // sets visibility one way or the other and a reused row never keeps the wrong state.
        if (data.getCount() == 1) {
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView province;
        private TextView count;
        private TextView company_name;
        private TextView more;

        public ViewHolder(View itemView) {
            super(itemView);
            province = itemView.findViewById(R.id.province);
            count = itemView.findViewById(R.id.count);
            company_name = itemView.findViewById(R.id.company_name);
            more = itemView.findViewById(R.id.more);
        }
    }
}
