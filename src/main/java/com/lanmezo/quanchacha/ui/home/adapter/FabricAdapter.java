/*
 * Lists industrial chain entries from a fabric search. Each row shows the entry's key as its
 * title, followed by its doc_count and the suffix 家相关生产企业, so a count of 12 reads 12家相关生产企业. It
 * inflates the same item_fabrivonly layout as FabricDeilAdapter.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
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

public class FabricAdapter extends BaseRecyclerAdapter<FabricBean.IndustrialChain, FabricAdapter.ViewHolder> {

    private String keyword = "";

    public FabricAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    Activity activity;

    private Context context;

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_fabrivonly, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        FabricBean.IndustrialChain chain = mList.get(position);
        holder.titile_view.setText(chain.getKey());
        // String.valueOf turns doc_count into text before the fixed suffix is appended;
        // FabricDeilAdapter builds the same text by plain concatenation.
        holder.desc_view_count_only.setText(String.valueOf(chain.getDoc_count()) + "家相关生产企业");

    }


    /**
     * Looks up both TextViews once per inflated row, so bindHolder only sets text on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titile_view,desc_view_count_only;


        public ViewHolder(View itemView) {
            super(itemView);
            titile_view = itemView.findViewById(R.id.title_view);
            desc_view_count_only = itemView.findViewById(R.id.desc_view_count_only);
        }
    }
}
