/*
 * Lists advanced-search groups, each row showing a group name over a FlowTagLayout of labels.
 * Every ViewHolder builds its own SearchAdvancedLabelAdapter with type 1, and bindHolder feeds it
 * the bean's sub-list, so a recycled row swaps new data into an existing label adapter. Label taps
 * reach the outer listener as onChildListener(row, label).
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchAdapter extends BaseRecyclerAdapter<AdvancedBean, AdvancedSearchAdapter.ViewHolder> {
    /**
     * Holds each label adapter created by a ViewHolder so setClear can reach them; entries are
     * added and never removed.
     */
    private final List<SearchAdvancedLabelAdapter> adapterList = new ArrayList<>();


    public AdvancedSearchAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }


    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_advanced_search, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        AdvancedBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.adapter.setData(bean.getList());
    }

    /**
     * Calls clearData on every recorded label adapter, including those of holders not currently on
     * screen.
     */
    public void setClear(){

        for (int i = 0; i < adapterList.size(); i++) {
            SearchAdvancedLabelAdapter labelAdapter=adapterList.get(i);
            labelAdapter.clearData();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final SearchAdvancedLabelAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            FlowTagLayout flow = itemView.findViewById(R.id.flow);
            adapter = new SearchAdvancedLabelAdapter(context, 1, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // getLayoutPosition is read at tap time, so the row index matches the row this
                    // holder currently shows.
                    iClickListener.onChildListener(getLayoutPosition(), pos);
                }
            });
            flow.setAdapter(adapter);
            adapterList.add(adapter);
        }

    }
}
