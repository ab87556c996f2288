/*
 * Shows hot-searched people, each with a photo and the search keyword as the name. The photo is
 * loaded through GlideUtils.loadImageRound.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;

public class SearchHotRenAdapter extends BaseRecyclerAdapter<HotSearchBean, SearchHotRenAdapter.ViewHolder> {
    public SearchHotRenAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_hot_ren, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HotSearchBean data = mList.get(position);
        // The 3 is passed as the rounding argument of loadImageRound; that method decides its
        // unit.
        GlideUtils.loadImageRound(context, data.getPhoto(), holder.iv_photo,3);
        // The keyword field doubles as the display name here, since nothing else is read for the
        // label.
        holder.name.setText(data.getKeyword());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            name = itemView.findViewById(R.id.name);
        }
    }
}
