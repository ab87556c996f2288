/*
 * Lists the Itype1 detail entries of a fabric item in the same item_fabrivonly layout that
 * FabricAdapter uses. Each row's title is the entry's name, and its second line is the doc_count
 * followed by 家相关生产企业. Every bind also writes the item to the error log under the tag TAG, using
 * Itype1's string form.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.FabricDeilBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class FabricDeilAdapter extends BaseRecyclerAdapter<FabricDeilBean.Itype1, FabricDeilAdapter.ViewHolder> {

    private String keyword = "";

    public FabricDeilAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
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
        FabricDeilBean.Itype1 item = mList.get(position);
        // Runs on every bind, including when rows scroll back into view, so log output grows with
        // scrolling as well as with data changes.
        Log.e("TAG", "bindHolder: " + item);
        holder.titile_view.setText(item.getName());
        // Concatenation turns doc_count into text, so a count of 5 displays as 5家相关生产企业.
        holder.desc_view_count_only.setText(item.getDoc_count() + "家相关生产企业");

    }


    /**
     * Caches the two TextViews found by id when the row is inflated, so binding only sets their
     * text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titile_view, desc_view_count_only;


        public ViewHolder(View itemView) {
            super(itemView);
            titile_view = itemView.findViewById(R.id.title_view);
            desc_view_count_only = itemView.findViewById(R.id.desc_view_count_only);


        }
    }
}
