/*
 * Lists collected news items with an image, title, date, news title, source and a row of tags.
 * Each holder owns its own CollectDynamicLabelAdapter attached to its FlowTagLayout, and
 * bindHolder only swaps that adapter's data, so no tag adapter is created while binding. Both the
 * swipe-menu delete and the cancel icon route to del, which notifies iClickListener before
 * removing the item.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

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
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

/**
 * 收藏的  资讯资讯
 */
public class CollectDynamicAdapter extends BaseRecyclerAdapter<CollectBean, CollectDynamicAdapter.ViewHolder> {
    public CollectDynamicAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_collect_dynamic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CollectBean bean = mList.get(position);

        // The base context passes straight to the image loader along with the image URL.
        GlideUtils.loadImageK(context, bean.getImg(), holder.image);
        holder.title.setText(ToolUtils.getString(bean.getTitle()));
        holder.time.setText(TimeUtil.getTime(bean.getCreateDate(), "yyyy-MM-dd"));
        holder.newsTitle.setText(ToolUtils.getString(bean.getNewsTitle()));
        // Source is shown after a fixed label; the text goes through ToolUtils.getString first.
        holder.newsSource.setText("来源：" + ToolUtils.getString(bean.getNewsSource()));

        // Replaces this holder's tags with the bean's labels; a recycled holder's old tags are
        // cleared by setData.
        holder.labelAdapter.setData(bean.getLabels());

        holder.ll_del.setOnClickListener(v -> del(holder, position));
        // Cancel icon and swipe delete share one path, so both close the menu and notify the
        // listener.
        holder.iv_cancel.setOnClickListener(v -> del(holder, position));

    }

    private void del(ViewHolder holder, int position) {
        // Called first so the position still identifies the item being removed.
        iClickListener.onDelItemListener(position);
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds rows after the removed one so their click lambdas get current positions.
        // Example: three items, delete position 0, size 2, so positions 0 and 1 rebind.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView time;
        private TextView newsTitle;
        private TextView newsSource;
        private ImageView iv_cancel;
        private ImageView iv_share;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout ll_item;
        private LinearLayout ll_del;
        private FlowTagLayout flow_layout;
        /**
         * One tag adapter per holder, made once in the constructor and reused on every bind.
         */
        private CollectDynamicLabelAdapter labelAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            newsSource = itemView.findViewById(R.id.newsSource);
            iv_cancel = itemView.findViewById(R.id.iv_cancel);
            iv_share = itemView.findViewById(R.id.iv_share);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_del = itemView.findViewById(R.id.ll_del);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            // Uses the outer adapter's context, since ViewHolder is an inner class.
            labelAdapter = new CollectDynamicLabelAdapter(context);
            flow_layout.setAdapter(labelAdapter);
        }
    }
}
