/*
 * Binds CommentBean comments to item_news_comment rows. Each row shows a round avatar loaded
 * through GlideUtils, the user name, the comment text and the creation date.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.CommentBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 新闻评论列表
 */
public class NewsCommentAdapter extends BaseRecyclerAdapter<CommentBean, NewsCommentAdapter.ViewHolder> {

    public NewsCommentAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_news_comment, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommentBean bean = mList.get(position);
        // The avatar load starts on every bind, so a recycled row receives the photo for its new
        // position.
        GlideUtils.loadPhotoCircle(context, bean.getPhoto(), holder.iv_photo);
        // ToolUtils.getString chooses the shown name from the user name, with
        // ConantPalmer.DEFAULT_NAME as its second argument.
        holder.tv_name.setText(ToolUtils.getString(bean.getUsername(), ConantPalmer.DEFAULT_NAME));
        // The comment text and the date are set raw, unlike the name, and a null value shows as
        // empty text.
        holder.tv_comment.setText(bean.getComment());
        holder.tv_time.setText(bean.getCreateDate());
    }

    /**
     * Caches the avatar and the three text views for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_comment;
        private final TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
