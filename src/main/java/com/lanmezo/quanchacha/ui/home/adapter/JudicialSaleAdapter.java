/*
 * Binds court auction search results to RecyclerView rows. Each row shows the title, opening bid,
 * date range and court, with the current keyword highlighted in each through
 * MyTextUtils.searchText. Rows are inflated from the judicial sale item layout and their views are
 * cached in a ViewHolder. The list data and inflater come from BaseRecyclerAdapter.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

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

public class JudicialSaleAdapter extends BaseRecyclerAdapter<CourtAnnouncementBean, JudicialSaleAdapter.ViewHolder> {
    public JudicialSaleAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, and the RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.item_judicial_sale_search, parent, false);
        return new ViewHolder(inflate);
    }
    /**
     * The keyword stays null until setKeyword is called. It is read only at bind time, so rows
     * already on screen change only after the caller refreshes the adapter.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        CourtAnnouncementBean courtAnnouncementBean = mList.get(position);
        CourtAnnouncementBean.SourceBean source = courtAnnouncementBean.get_source();
        holder.title.setText(MyTextUtils.searchText(context, source.getTitle(), keyword));
        holder.opening_bid.setText(MyTextUtils.searchText(context, source.getOpening_bid(), keyword));
        holder.scope_date.setText(MyTextUtils.searchText(context, source.getScope_date(), keyword));
        holder.court.setText(MyTextUtils.searchText(context, source.getCourt(), keyword));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView opening_bid;
        private final TextView scope_date;
        private final TextView court;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            opening_bid = itemView.findViewById(R.id.opening_bid);
            scope_date = itemView.findViewById(R.id.scope_date);
            court = itemView.findViewById(R.id.court);
        }
    }
}
