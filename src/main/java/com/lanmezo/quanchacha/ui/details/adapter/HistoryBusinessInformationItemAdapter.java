/*
 * Draws a vertical timeline of history entries. Each row shows the change date, formatted
 * year-month-day, and the earlier content as its title. The first row uses different connector
 * views and a coloured dot, while later rows use the other connector and a grey dot. Tapping a
 * title passes the view and the row position to iClickListener.onItemClickListener.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * 历史工商信息item
 */
public class HistoryBusinessInformationItemAdapter extends BaseRecyclerAdapter<HistoryBusinessInformationBean.DataBean, HistoryBusinessInformationItemAdapter.ViewHolder> {


    public HistoryBusinessInformationItemAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_history_business_infor_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HistoryBusinessInformationBean.DataBean dataBean = mList.get(position);

        holder.tv_time.setText(TimeUtil.getTime(dataBean.getChange_time(), "yyyy-MM-dd"));
        holder.tv_title.setText(dataBean.getContent_before());

        // In the first row, view1 is shown and view2 is hidden but still takes up space. In every
        // later row, view1 is removed from the layout and view2 is shown. Both branches set both
        // views because holders are recycled across positions.
        if (position == 0) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        // The dot uses oval_app only at position 0. Every other row resets it to oval_hui, so a
        // recycled first-row holder does not keep the highlight.
        if (position == 0) {
            holder.view_oval.setBackgroundResource(R.drawable.oval_app);
        } else {
            holder.view_oval.setBackgroundResource(R.drawable.oval_hui);
        }

        // The listener captures the position of this bind and is replaced on every bind.
        holder.tv_title.setOnClickListener(v -> iClickListener.onItemClickListener(v, position));
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private final View view1;
        private final View view2;
        private final View view_oval;

        private final TextView tv_time;
        private final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);

            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            view_oval = itemView.findViewById(R.id.view_oval);

            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
