/*
 * Lists advanced-search groups whose labels are single-choice: each row shows a group name and a
 * FlowTagLayout driven by its own AdvancedSearchSingleLabelAdapter. bindHolder hands the bean's
 * sub-list to the holder's label adapter, and label taps are forwarded to the outer listener as
 * onChildListener(row, label). setClear resets the flags on every label adapter recorded in
 * adapterList.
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
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSingleSearchAdapter extends BaseRecyclerAdapter<AdvancedBean, AdvancedSingleSearchAdapter.ViewHolder> {
    /**
     * Gains one entry per ViewHolder created and loses none, so setClear also reaches holders that
     * are off screen.
     */
    private final List<AdvancedSearchSingleLabelAdapter> adapterList = new ArrayList<>();


    public AdvancedSingleSearchAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }


    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_advanced_signle_search, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        AdvancedBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.adapter.setData(bean.getList());
    }

    public void setClear(){
        for (int i = 0; i < adapterList.size(); i++) {
            AdvancedSearchSingleLabelAdapter labelAdapter=adapterList.get(i);
            labelAdapter.clearData();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final AdvancedSearchSingleLabelAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            FlowTagLayout flow = itemView.findViewById(R.id.flow);
            // Type 3 is not 2, so tags are selectable and taps reach this listener;
            // getLayoutPosition is read at tap time to name the current row.
            adapter = new AdvancedSearchSingleLabelAdapter(context, 3, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    iClickListener.onChildListener(getLayoutPosition(), pos);
                }
            });
            flow.setAdapter(adapter);
            adapterList.add(adapter);
        }

    }
}
