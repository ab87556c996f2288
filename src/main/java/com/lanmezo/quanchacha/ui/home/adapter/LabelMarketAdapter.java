/*
 * Shows label market entries as RecyclerView rows. Each row has the label key as its title, its
 * count followed by "家", and a photo set from the key. Rows come from the label market item
 * layout, and the list data and inflater are inherited from BaseRecyclerAdapter.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class LabelMarketAdapter extends BaseRecyclerAdapter<LabelMarketBean, LabelMarketAdapter.ViewHolder> {


    public LabelMarketAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_laeblmarket, parent, false);
        return new ViewHolder(inflate);
    }
    private String keyword ="";
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    Activity activity;

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {

        LabelMarketBean labelMarketBean = mList.get(position);
        // A null count or key leaves that text view untouched, so a recycled row keeps the text it
        // showed for an earlier item.
        if (labelMarketBean.getDoc_count() != null) {
            holder.desc_view_count_only.setText(labelMarketBean.getDoc_count() + "家");
        }
        // The key is used as the title here, and below it is passed as both arguments when the
        // row's photo is set.
        if (labelMarketBean.getKey() != null) {
            holder.titile_view.setText(labelMarketBean.getKey());
        }

        //更改背景图
        setCompanyImageonly(labelMarketBean.getKey(),labelMarketBean.getKey(),holder.iv_photo);

    }
    private Context context;

    /**
     * The holder caches the photo, title, count and button views once per inflated row. The button
     * view is looked up but is not set during binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView titile_view;
        private final TextView desc_view_count_only;
        private final TextView button_view;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            titile_view = itemView.findViewById(R.id.title_view);
            desc_view_count_only = itemView.findViewById(R.id.desc_view_count_only);
            button_view = itemView.findViewById(R.id.button_view);
        }
    }
}
