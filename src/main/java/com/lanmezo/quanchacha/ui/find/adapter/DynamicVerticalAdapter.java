/*
 * Shows a fixed two-row vertical list, each row inflated from item_vertical_dynamic and carrying
 * its own horizontal LabelAdapter list, with the ll_all section shown only on the second row.
 * getHolder creates the rows and bindHolder sets their visibility, both using the inflater and
 * context this adapter inherits from BaseRecyclerAdapter.
 */
package com.lanmezo.quanchacha.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.LabelAdapter;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class DynamicVerticalAdapter extends BaseRecyclerAdapter<CommonType, DynamicVerticalAdapter.ViewHolder> {

    public DynamicVerticalAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_vertical_dynamic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because a holder can be reused at the other position;
        // only position 1, the second row, shows ll_all.
        if (position == 1){
            holder.ll_all.setVisibility(View.VISIBLE);
        }else {
            holder.ll_all.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two and does not read mList, so bindHolder is only called with
        // position 0 or 1 whatever data the adapter holds.
        return 2;
    }

    /**
     * An inner, non-static class, so it can reach the adapter's context when it builds the nested
     * list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num,tv_type;
        private LinearLayout ll_all;
        private RecyclerView recyclerView;
        private LabelAdapter labelAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_all = itemView.findViewById(R.id.ll_all);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Each row gets its own horizontal layout manager and LabelAdapter once, when it is
            // created, so rebinding a recycled row reuses them. The label adapter gets a fresh
            // OnAdapterClickListenerImpl, not the listener passed to this adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
            labelAdapter = new LabelAdapter(context, new OnAdapterClickListenerImpl( ));
            recyclerView.setAdapter(labelAdapter);

        }
    }
}
