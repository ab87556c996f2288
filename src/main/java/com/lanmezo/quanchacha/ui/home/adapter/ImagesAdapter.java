/*
 * Shows a strip of rounded LocalMedia thumbnails from the item_iamge_publish layout, each with a
 * delete icon. A delete first removes the item from the adapter's own mList and refreshes the
 * rows, and only then tells the listener, so the caller just reacts to a removal that has already
 * happened.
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

public class ImagesAdapter extends BaseRecyclerAdapter<LocalMedia, ImagesAdapter.ViewHolder> {

    public ImagesAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_iamge_publish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Only the first item has no start margin; every later one gets 20 so the items are spaced
        // apart.
        if (position == 0) {
            ScreenUtil.setMarginStart(context, holder, 0);
        } else {
            ScreenUtil.setMarginStart(context, holder, 20);
        }

        LocalMedia localMedia = mList.get(position);
        GlideUtils.loadImageRound(context, localMedia.getAndroidQToPath(), holder.iv_icon, 3);
        holder.iv_del.setOnClickListener(v -> {
            // The removal runs before the listener call, so the listener sees the shorter list.
            // With four images and position 1, the list drops to three and
            // notifyItemRangeChanged(1, 2) rebinds rows 1 and 2, which gives their click lambdas
            // the new positions.
            mList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mList.size() - position);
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
