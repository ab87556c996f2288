/*
 * Shows picked media as a strip of rounded thumbnails, each with a delete icon, drawn from the
 * base adapter's mList of LocalMedia. Tapping delete only reports the row position through
 * onDelItemListener. The list and the rows stay as they are, so the listener is responsible for
 * removing the item and refreshing.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;

public class ImageAdapter extends BaseRecyclerAdapter<LocalMedia, ImageAdapter.ViewHolder> {

    public ImageAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_iamge_publish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The first thumbnail sits flush at the start and every later one gets a start margin of
        // 20 from ScreenUtil, which puts a gap between items.
        if (position == 0) {
            ScreenUtil.setMarginStart(context, holder, 0);
        } else {
            ScreenUtil.setMarginStart(context, holder, 20);
        }

        LocalMedia localMedia = mList.get(position);
        // The image comes from getAndroidQToPath and is drawn with corner value 3.
        GlideUtils.loadImageRound(context, localMedia.getAndroidQToPath(), holder.iv_icon, 3);
        holder.iv_del.setOnClickListener(v -> {
            iClickListener.onDelItemListener(position);
        });


    }


    /**
     * Holds the thumbnail and the delete icon of one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
