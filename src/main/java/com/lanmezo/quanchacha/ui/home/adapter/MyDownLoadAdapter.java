/*
 * Lists download orders as RecyclerView rows showing the searched keyword, state, order number,
 * update time, email and total count. The up_state code sets both the state label and the
 * background of the send-to-email button, which gets the app colour only when the order is done.
 * Two click targets report back through the listener with the row position: the WeChat icon as
 * type 1, and the send button as a choice.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.MyDownBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class MyDownLoadAdapter extends BaseRecyclerAdapter<MyDownBean, MyDownLoadAdapter.ViewHolder> {

    /**
     * This private field hides the keyWord inherited from BaseRecyclerAdapter. The override below
     * stores into this field only, and bindHolder does not read it.
     */
    private String keyWord = "";

    public MyDownLoadAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.itemorder_download, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        MyDownBean myDownBean = mList.get(position);
        // A null entry leaves the row's text as it was, but the two click listeners below are
        // still set.
        if (myDownBean != null) {
            holder.tv_title.setText(myDownBean.getKeyword());
            // Values 0 and 1 both show in progress and -1 shows failed, and all three get a grey
            // button. Any other value, such as 2, shows done with the app-colour button.
            Integer up_state = myDownBean.getUp_state();
            //订单状态 -1失败、0进行中、1进行中、其余完成

            if (up_state == 0 || up_state == 1) {
                holder.tv_state.setText("进行中");
                holder.tv_send.setBackgroundResource(R.drawable.round_hui_70);
            } else if (up_state == -1) {
                holder.tv_state.setText("失败");
                holder.tv_send.setBackgroundResource(R.drawable.round_hui_70);
            } else {
                holder.tv_state.setText("完成");
                holder.tv_send.setBackgroundResource(R.drawable.round_appcolor_7);
            }

            holder.tv_orderNo.setText(myDownBean.getUuid());
            holder.tv_payDate.setText(myDownBean.getUpdate_time());
            holder.tv_email.setText(myDownBean.getEmail());
            // Appending "" makes the count a String, so the text form of setText is used rather
            // than an int overload.
            holder.tv_num.setText(myDownBean.getTotal_num() + "");
            holder.tv_send.setText("发至邮箱");

        }

        holder.iv_wx.setOnClickListener(v -> iClickListener.onTypeListener(1, position));
        holder.tv_send.setOnClickListener(v -> iClickListener.onChoseListener(position));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_state;
        private final TextView tv_orderNo;
        private final TextView tv_payDate;

        private final TextView tv_email;
        private final TextView tv_num;

        private final TextView tv_send;//发至邮箱
        private final ImageView iv_wx;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_orderNo = itemView.findViewById(R.id.tv_orderNo);
            tv_payDate = itemView.findViewById(R.id.tv_payDate);

            tv_email = itemView.findViewById(R.id.tv_email);
            tv_num = itemView.findViewById(R.id.tv_num);

            tv_send = itemView.findViewById(R.id.tv_send);
            iv_wx = itemView.findViewById(R.id.iv_wx);

        }
    }
}
