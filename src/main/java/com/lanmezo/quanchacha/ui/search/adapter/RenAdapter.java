/*
 * Shows person search results, one row per person with avatar, name, a total relation count and
 * two nested lists. Each row's vertical list shows that person's relation entries through
 * RenInfoAdapter, and its horizontal list shows partners through RenTwoAdapter. The nested
 * adapters are created once per view holder and only get new data on each bind. Clicks on the name
 * and on partner cards are both sent to the outer click listener. Partner clicks carry both the
 * partner index and the row's position.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.List;

public class RenAdapter extends BaseRecyclerAdapter<SearchRenBean, RenAdapter.ViewHolder> {
    public RenAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ren, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        // Only the `_source` part of each result is read; every shown field comes from it.
        final SearchRenBean.SourceBean data = mList.get(position).get_source();
        setPersonImages(data.getAvatar(), data.getName(), holder.iv_photo);
        holder.name.setText(data.getName());
        List<SearchRenBean.SourceBean.RelationinfoBean> relationinfo = data.getRelationinfo();
        // The badge shows the sum of all relation counts, not the number of entries: counts 2, 3
        // and 1 give "6". When ToolUtils.isList rejects the list, it shows "0".
        if (ToolUtils.isList(relationinfo)) {
            int count = 0;
            for (int i = 0; i < relationinfo.size(); i++) {
                count = count + relationinfo.get(i).getCount();
            }
            holder.relationInfoNumber.setText(String.valueOf(count));
        } else {
            holder.relationInfoNumber.setText("0");
        }
        // The nested adapter gets the list even when it failed the check above, so a row that is
        // reused never keeps the previous person's entries.
        holder.infoAdapter.setData(relationinfo);
        // The partner header is shown only when there are partners, so an empty horizontal list
        // has no label above it.
        if (ToolUtils.isList(data.getPartner())) {
            holder.recycle_name.setVisibility(View.VISIBLE);
        } else {
            holder.recycle_name.setVisibility(View.GONE);
        }
        holder.adapter.setData(data.getPartner());

        // The bind-time position is captured, and the tap is reported through
        // onItemLongClickListener.
        holder.name.setOnClickListener(v -> {
            iClickListener.onItemLongClickListener(v, position);
        });
    }

    /**
     * This is an inner, non-static class because it uses the outer adapter's context and click
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView name;
        private final TextView relationInfoNumber;
        private final TextView recycle_name;
        private final RenInfoAdapter infoAdapter;
        private final RenTwoAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            name = itemView.findViewById(R.id.name);
            relationInfoNumber = itemView.findViewById(R.id.relationInfoNumber);
            recycle_name = itemView.findViewById(R.id.recycle_name);

            RecyclerView recycle_info = itemView.findViewById(R.id.recycle_info);
            recycle_info.setLayoutManager(new LinearLayoutManager(context));
            infoAdapter = new RenInfoAdapter(context, new OnAdapterClickListenerImpl());
            recycle_info.setAdapter(infoAdapter);

            RecyclerView recycle = itemView.findViewById(R.id.recycle);
            recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Taps inside this nested list go to the outer listener as (partner index, row
            // position). getLayoutPosition is read when the tap happens, so it gives the row's
            // current place in the list.
            adapter = new RenTwoAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                    RenAdapter.this.iClickListener.onChildListener(position, getLayoutPosition());
                }
            });
            recycle.setAdapter(adapter);
        }
    }
}
