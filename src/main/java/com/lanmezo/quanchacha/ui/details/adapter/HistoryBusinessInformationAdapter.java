/*
 * Shows the history of registration records grouped by type. Each outer row shows "历史" followed by
 * the group's type, the number of entries in that group, and a nested vertical list of the entries
 * themselves. Each holder builds its own HistoryBusinessInformationItemAdapter and RecyclerView
 * once, in its constructor. On each bind, only the group's entries are handed to that inner
 * adapter.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 历史工商信息
 */
public class HistoryBusinessInformationAdapter extends BaseRecyclerAdapter<HistoryBusinessInformationBean, HistoryBusinessInformationAdapter.ViewHolder> {


    public HistoryBusinessInformationAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_history_business_infor, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HistoryBusinessInformationBean historyBusinessInformationBean = mList.get(position);

        // The history type is appended to the fixed "历史" prefix to form the row title.
        holder.tv_history_type.setText("历史" + historyBusinessInformationBean.getHistory_type());
        holder.tv_type_count.setText(String.valueOf(historyBusinessInformationBean.getType_count()));

        // This replaces the contents of the inner adapter owned by this holder, so a recycled row
        // shows its new group's entries.
        holder.adapter.setData(historyBusinessInformationBean.getData());
    }

    /**
     * The holder is a non-static inner class because its constructor uses the outer adapter's
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_history_type;
        private final TextView tv_type_count;
        private final HistoryBusinessInformationItemAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_history_type = itemView.findViewById(R.id.tv_history_type);
            tv_type_count = itemView.findViewById(R.id.tv_type_count);

            // The inner adapter gets its own new OnAdapterClickListenerImpl, so taps on entries do
            // not reach this adapter's iClickListener.
            adapter = new HistoryBusinessInformationItemAdapter(context, new OnAdapterClickListenerImpl());
            RecyclerView recycle = itemView.findViewById(R.id.recycle);
            // The layout manager and the inner adapter are attached once per holder, not on every
            // bind.
            recycle.setLayoutManager(new LinearLayoutManager(context));

            recycle.setAdapter(adapter);
        }
    }
}
