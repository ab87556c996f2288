/*
 * Lists call tasks with a title, a creation time and a tag, and lets the user send or delete each
 * one. Send taps go straight to the listener. Delete first asks for confirmation in a dialog; on
 * confirm it notifies the listener and then removes the row from the adapter's own list and
 * updates the display.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 打电话任务
 */

public class CallPhoneAdapter extends BaseRecyclerAdapter<DxbTaskBean, CallPhoneAdapter.ViewHolder> {


    public CallPhoneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_call_phone, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        DxbTaskBean bean = mList.get(position);
        holder.tv_title.setText(ToolUtils.getString(bean.getName()));
        // The creation date is formatted with the pattern yyyy-MM-dd HH:mm, so it shows minutes
        // but not seconds.
        holder.tv_time.setText(TimeUtil.getTime(bean.getCreateDate(),"yyyy-MM-dd HH:mm"));
        holder.tv_send.setOnClickListener(v -> iClickListener.onChoseListener(position));
        holder.tv_del.setOnClickListener(v -> {
            PopUtils.newIntence().showHintTwainDialog((Activity) context, "确定要删除当前任务吗？", new OnSelectListenerImpl() {
                @Override
                public void onConfig() {
                    // The listener is called before the removal, so the position still points at
                    // the task being deleted in mList.
                    iClickListener.onDelItemListener(position);
                    mList.remove(position);
                    notifyItemRemoved(position);
                    // Rows after the removed one shift up, and their click lambdas captured their
                    // old positions, so they are rebound. With five items and position 2 removed,
                    // the size becomes 4 and positions 2 and 3 are refreshed.
                    notifyItemRangeChanged(position, mList.size() - position);
                }
            });

        });
        // The tag depends only on the row position, not on the task. Position 0 gets "自选",
        // position 1 gets "推荐" and every later row gets "抢包", each with its own background and
        // text colour.
        if (position == 0) {
            holder.tv_tag.setText("自选");
            holder.tv_tag.setBackgroundResource(R.drawable.round_qiancheng_3);
            holder.tv_tag.setTextColor(ToolUtils.showColor(context, R.color.color_ee7b));
        } else if (position == 1) {
            holder.tv_tag.setText("推荐");
            holder.tv_tag.setBackgroundResource(R.drawable.round_qianlv_333);
            holder.tv_tag.setTextColor(ToolUtils.showColor(context, R.color.color_5ca));
        } else {
            holder.tv_tag.setText("抢包");
            holder.tv_tag.setBackgroundResource(R.drawable.round_qianzi_3);
            holder.tv_tag.setTextColor(ToolUtils.showColor(context, R.color.purple_200));
        }
    }


    /**
     * Holds the five views of item_call_phone, looked up once for each inflated row; the delete
     * control is an ImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_send;
        private TextView tv_title;
        private TextView tv_time;
        private ImageView tv_del;
        private TextView tv_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            //id初始化
            tv_send = itemView.findViewById(R.id.tv_send);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
