/*
 * Shows CommonType items as rows of a popup-style list, where exactly the clicked row gets
 * app-colour text and a visible icon. A click passes the position to the listener first and then
 * runs setSelect. setSelect makes that item the only selected one and redraws all rows. There is
 * no mode switch and no accessor for the selection, so callers read the flags on their own items.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class StatisticsPopAdapter extends BaseRecyclerAdapter<CommonType, StatisticsPopAdapter.ViewHolder> {
    public StatisticsPopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected StatisticsPopAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pop_statistics, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Always single choice: with item 1 selected, clicking item 3 clears item 1 and sets item 3.
     * Every row is rebound, because both rows change.
     */
    private void setSelect(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(pos == i);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType commonType = mList.get(position);
        // Both branches set colour and visibility, so recycled rows never keep an old check icon.
        if (commonType.isSelect()) {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.iv_icon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            // INVISIBLE keeps the icon's space, so titles stay aligned whether or not a row is
            // selected.
            holder.iv_icon.setVisibility(View.INVISIBLE);
        }
        holder.tv_title.setText(commonType.getName());
        holder.ll_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so it still sees the previous
                // selection on the items.
                iClickListener.onChoseListener(position);
                setSelect(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private ImageView iv_icon;
        private LinearLayout ll_lin;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_lin = itemView.findViewById(R.id.ll_lin);
        }
    }
}
