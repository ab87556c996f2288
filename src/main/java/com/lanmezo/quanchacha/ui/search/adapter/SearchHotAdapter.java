/*
 * Shows the ranked list of hot search keywords. Each row's rank number is its position plus one,
 * and the first three ranks each get their own text color. All later ranks share a fourth color.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class SearchHotAdapter extends BaseRecyclerAdapter<HotSearchBean, SearchHotAdapter.ViewHolder> {
    public SearchHotAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Position 0 shows "1", position 9 shows "10". The rank depends only on the position, not
        // on the data item.
        holder.tv_num.setText(String.valueOf(position + 1));
        // Every branch sets a color, so a holder that was reused from a top-three row does not
        // keep its highlight when it is bound further down.
        if (position == 0) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context, R.color.color_F94E4C));
        } else if (position == 1) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context, R.color.color_FE910F));
        } else if (position == 2) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context, R.color.color_FFBE00));
        } else {
            holder.tv_num.setTextColor(ToolUtils.showColor(context, R.color.color666666));
        }
        // The item is read only after the rank styling is done, because the rank does not depend
        // on it.
        HotSearchBean data = mList.get(position);
        holder.tv_name.setText(data.getKeyword());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
