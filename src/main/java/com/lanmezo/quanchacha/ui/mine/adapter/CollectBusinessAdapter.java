/*
 * Lists collected business items, each with a title, foldable content and a time. Two paths remove
 * an item: the swipe-menu delete, which also closes the menu, and a cancel icon in the row, which
 * does not. Both tell iClickListener before removing from mList, so the position still refers to
 * the item. Tapping the title reports an item click, and the share icon opens app sharing.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.QFolderTextView;

/**
 * 收藏模块的商机列表
 */
public class CollectBusinessAdapter extends BaseRecyclerAdapter<CollectBean, CollectBusinessAdapter.ViewHolder> {

    public CollectBusinessAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_collect_business, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The bean is captured by the lambdas below, so taps act on the item bound to this holder.
        CollectBean bean = mList.get(position);

        holder.title.setText(ToolUtils.getString(bean.getTitle()));

        // SPANNABLE buffer so the folding text view can place spans on the content.
        holder.tv_content.setText(bean.getContent(), TextView.BufferType.SPANNABLE);
        // Content beyond five lines is folded; both toggle labels are empty, so no extra label
        // text is shown.
        holder.tv_content.setFoldLine(5);
        holder.tv_content.setUnfoldText("");
        holder.tv_content.setFoldText("");
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content calls setFold on the view itself, with no trip to the
                // listener.
                holder.tv_content.setFold();
            }
        });

        // Short month-day hour:minute form of the collection time.
        holder.time.setText(TimeUtil.getTime(bean.getCreateDate(), "MM-dd HH:mm"));

        holder.ll_del.setOnClickListener(v -> del(holder, position));
        // Same steps as del except the swipe menu is not closed, since this icon sits in the row
        // itself.
        holder.tv_cancel.setOnClickListener(v -> {
            iClickListener.onDelItemListener(position);
            mList.remove(position);
            notifyItemRemoved(position);
            // Rebinds later rows so their captured positions follow the shift. Example: four
            // items, remove position 0, size 3, so positions 0 to 2 rebind.
            notifyItemRangeChanged(position, mList.size() - position);
        });

        holder.title.setOnClickListener(v -> iClickListener.onItemClickListener(v, position));
        // Casts context to Activity, so the adapter must be built with an Activity context or this
        // tap throws ClassCastException.
        holder.iv_share.setOnClickListener(v -> ShareUtil.shareApp((Activity) context));
    }

    /**
     * Swipe-menu delete: notify the listener, close the menu at once for reuse, remove the item,
     * then rebind shifted rows.
     */
    private void del(ViewHolder holder, int position) {
        iClickListener.onDelItemListener(position);
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private QFolderTextView tv_content;
        private TextView time;
        private ImageView tv_cancel;
        private ImageView iv_share;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout ll_del;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.time);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            iv_share = itemView.findViewById(R.id.iv_share);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
        }
    }
}
