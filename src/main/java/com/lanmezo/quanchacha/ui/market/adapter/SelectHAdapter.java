/*
 * Shows CommonType items as chips in a RecyclerView, using the item_select_h row layout, and keeps
 * the selection in each item's select flag. A row click passes the position to the listener first
 * and only then runs setSelect, which applies single-choice or toggle mode and redraws all rows.
 * getSelectList and setClear read or reset the same flags.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectHAdapter extends BaseRecyclerAdapter<CommonType, SelectHAdapter.ViewHolder> {
    /**
     * Set once in the constructor and read only by setSelect. There is no setter, so the mode is
     * fixed for the adapter's life.
     */
    private int type;

    public SelectHAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected SelectHAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_select_h, parent, false);
        return new ViewHolder(inflate);
    }

    // type 1: single choice; otherwise the clicked item is toggled
    private void setSelect(int pos) {
        // Example: items 0 to 2 with item 1 selected; clicking item 0 leaves only item 0 selected.
        if (type == 1) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(pos == i);
            }
        } else {
            // Toggle mode changes only the clicked item. Other selected items stay selected, so
            // any number may be selected at once.
            for (int i = 0; i < mList.size(); i++) {
                if (i == pos) {
                    mList.get(i).setSelect(!mList.get(i).isSelect());
                }
            }
        }
        // All rows are rebound, because single-choice mode can also clear a row other than the
        // clicked one.
        notifyDataSetChanged();
    }

    /**
     * Gives the selected item objects in list order, or an empty list when none are selected.
     */
    public List<CommonType> getSelectList() {
        List<CommonType> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    /**
     * Resets every flag and redraws; no listener call is made.
     */
    public void setClear() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType commonType = mList.get(position);
        // Each branch sets both colour and background, so recycled rows always show the current
        // state.
        if (commonType.isSelect()) {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.ll_lin.setBackgroundResource(R.drawable.round_appcolor_3);
        } else {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            holder.ll_lin.setBackgroundResource(R.drawable.round_f4f4f4);
        }
        holder.tv_title.setText(commonType.getName());
        holder.ll_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before setSelect, so during onChoseListener getSelectList
                // still returns the selection from before this click.
                iClickListener.onChoseListener(position);
                setSelect(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private LinearLayout ll_lin;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            ll_lin = itemView.findViewById(R.id.ll_lin);
        }
    }
}
