/*
 * Lists change records as numbered rows in item_change. Each row shows a zero-padded sequence
 * number, the changed item, the change date, and the content before and after the change. The text
 * fields go through ToolUtils.getValueString, and the date goes through TimeUtil using the
 * year-month-day pattern. The rows are display only and have no click handling.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 变更信息
 */
public class HistoryChangeAdapter extends BaseRecyclerAdapter<ChangeBean, HistoryChangeAdapter.ViewHolder> {


    public HistoryChangeAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_change, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        // The number is 1-based and padded to two digits only when it has a single digit. Position
        // 0 shows "01", position 9 shows "10", and position 99 shows "100".
        String index = String.valueOf(position + 1);
        if (index.length() == 1) {
            holder.tv_index.setText("0" + index);
        } else {
            holder.tv_index.setText(index);
        }
        // The item is fetched after the index is set; the index depends only on position.
        ChangeBean changeBean = mList.get(position);
        holder.change_item.setText(ToolUtils.getValueString(changeBean.getChange_item()));
        holder.change_time.setText(TimeUtil.getTime(changeBean.getChange_time(), "yyyy-MM-dd"));
        holder.content_before.setText(ToolUtils.getValueString(changeBean.getContent_before()));
        holder.content_after.setText(ToolUtils.getValueString(changeBean.getContent_after()));
    }

    /**
     * The view fields are assigned once in the constructor and never reassigned.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_index;
        private TextView change_item;
        private TextView change_time;
        private TextView content_before;
        private TextView content_after;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            change_item = itemView.findViewById(R.id.change_item);
            change_time = itemView.findViewById(R.id.change_time);
            content_before = itemView.findViewById(R.id.content_before);
            content_after = itemView.findViewById(R.id.content_after);
        }
    }
}
