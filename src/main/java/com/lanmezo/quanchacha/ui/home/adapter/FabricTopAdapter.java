/*
 * Shows aggregation buckets (FabricBean.Aggs) as rows of item_fabrivdeil_item, writing each
 * bucket's key into the row's title view.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.FabricBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class FabricTopAdapter extends BaseRecyclerAdapter<FabricBean.Aggs, FabricTopAdapter.ViewHolder> {
    private Context context;
    Activity activity;

    private String keyword="";

    public FabricTopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_fabrivdeil_item, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        // Only the key is bound, so the description and button views keep whatever the layout
        // gives them.
        FabricBean.Aggs aggs = mList.get(position);
        holder.titile_view.setText(aggs.getKey());

    }


    /**
     * Caches the three row views once per inflated row. The field titile_view holds the view whose
     * id is title_view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titile_view;
        private final TextView desc_view_count_only;
        private final TextView button_view;

        public ViewHolder(View itemView) {
            super(itemView);
            titile_view = itemView.findViewById(R.id.title_view);
            desc_view_count_only = itemView.findViewById(R.id.desc_view_count_only);
            button_view = itemView.findViewById(R.id.button_view);
        }
    }
}
