/*
 * Shows messages, each with a title and a date formatted as yyyy-MM-dd, in a swipe row whose menu
 * deletes it at once with no confirmation. Deleting informs the listener, closes the menu, removes
 * the bean and rebinds the rows after it.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.MessageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 消息
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageBean, MessageAdapter.ViewHolder> {


    public MessageAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_message, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        // Top margin is 10 only for the first row and 0 otherwise, which also resets it on
        // recycled holders.
        ScreenUtil.setMarginTop(context, holder, position == 0 ? 10 : 0);
        // The handler captures this bind's position. With 4 messages, deleting position 1 leaves
        // 3, so rows 1 and 2 are rebound and their handlers capture the shifted indexes.
        holder.ll_del.setOnClickListener(v -> {
            iClickListener.onDelItemListener(position);
            holder.swipeMenuLayout.quickClose();
            mList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mList.size() - position);
        });
        MessageBean bean = mList.get(position);
        // The message date goes to TimeUtil.getTime with the pattern yyyy-MM-dd.
        holder.msgTitle.setText(ToolUtils.getString(bean.getMsgTitle()));
        holder.tv_messageDate.setText(TimeUtil.getTime(bean.getMessageDate(), "yyyy-MM-dd"));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_del;
        private SwipeMenuLayout swipeMenuLayout;
        private TextView msgTitle;
        private TextView tv_messageDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            msgTitle = itemView.findViewById(R.id.msgTitle);
            tv_messageDate = itemView.findViewById(R.id.tv_messageDate);
        }
    }
}
