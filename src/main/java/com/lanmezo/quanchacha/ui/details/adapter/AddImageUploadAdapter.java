/*
 * Shows picked LocalMedia images as rounded thumbnails, followed by an add tile, and the tile
 * disappears once exactly four images are listed. getItemCount reports one extra row for the tile,
 * and bindHolder tells the tile apart by position == mList.size(). remorve deletes an image and
 * brings the tile back when the count drops to three. Taps reach the listener as add, choose or
 * delete callbacks, each carrying the row's position.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * describe：上传资料页面适配器
 */

public class AddImageUploadAdapter extends BaseRecyclerAdapter<LocalMedia, AddImageUploadAdapter.ImgHolder> {

    public AddImageUploadAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    public ImgHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_add_image_upload, parent, false);
        return new ImgHolder(inflate);
    }

    /**
     * Positions at or past the end are ignored. After the removal, the range change rebinds every
     * shifted row, because their click handlers capture position at bind time and would otherwise
     * report the old index.
     */
    public void remorve(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                mList.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, mList.size() - pos);
                // Four images hid the add tile; with three it comes back after them.
                if (mList.size() == 3) {
                    notifyItemInserted(mList.size());
                }
            }
        }
    }

    @Override
    protected void bindHolder(ImgHolder holder, int position) {
        // The add tile takes the row just after the last image. Visibility is set in both branches
        // because a recycled holder may switch between the tile role and the image role.
        if (position == mList.size()) {
            holder.ll_add.setVisibility(View.VISIBLE);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_icon.setVisibility(View.GONE);
            holder.ll_add.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onAddItemListener(position);
                }
            });
        } else {
            holder.ll_add.setVisibility(View.GONE);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_icon.setVisibility(View.VISIBLE);
            LocalMedia localMedia = mList.get(position);
            if (context != null) {
                GlideUtils.loadImageRound(context, localMedia.getPath(), holder.iv_icon, 3);
            }
            holder.iv_icon.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onChoseListener(position);
                }
            });
            // The item is removed before the listener is told. onDelItemListener therefore sees
            // the list already shortened, and position now points to the following image, if there
            // is one.
            holder.iv_del.setOnClickListener(v -> {
                remorve(position);
                if (iClickListener != null) {
                    iClickListener.onDelItemListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 rows, with the tile last. 4 images give 4 rows and no tile. An
        // empty list gives the tile alone.
        if (mList.size() != 4) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_del;
        private final ImageView iv_icon;
        private final LinearLayout ll_add;

        public ImgHolder(View itemView) {
            super(itemView);
            iv_del = itemView.findViewById(R.id.iv_del);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_add = itemView.findViewById(R.id.ll_add);
        }
    }

}
