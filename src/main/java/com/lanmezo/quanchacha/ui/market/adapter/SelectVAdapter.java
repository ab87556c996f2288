/*
 * Shows CommonType items as vertical rows with a name, the item's id and a check icon, and keeps
 * the selection in each item's select flag. A row click runs setSelect, which applies
 * single-choice or toggle mode and redraws all rows, and then gives the position to the listener.
 * getSelectList and setClear read or reset the same flags. A selected row gets app-colour text and
 * a visible icon.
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

import java.util.ArrayList;
import java.util.List;

public class SelectVAdapter extends BaseRecyclerAdapter<CommonType, SelectVAdapter.ViewHolder> {
    /**
     * Set once in the constructor and read only by setSelect, so the selection mode cannot change
     * later.
     */
    private int type;

    public SelectVAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected SelectVAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_selectv, parent, false);
        return new ViewHolder(inflate);
    }

    // type 1: single choice; otherwise the clicked item is toggled
    private void setSelect(int pos) {
        // Example: three items with item 2 selected; clicking item 0 clears item 2 and selects
        // item 0, leaving one row checked.
        if (type == 1) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(pos == i);
            }
        } else {
            // Only the clicked item flips. With items 0 and 1 selected, clicking 1 leaves just 0
            // checked.
            for (int i = 0; i < mList.size(); i++) {
                if (i == pos) {
                    mList.get(i).setSelect(!mList.get(i).isSelect());
                }
            }
        }
        // Redraws every row, because single-choice mode may uncheck a row other than the clicked
        // one.
        notifyDataSetChanged();
    }

    /**
     * Collects the checked item objects in list order; the result is empty when no row is checked.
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
     * Unchecks every item and redraws, without notifying the listener.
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
        // Text colours and icon visibility are set in both branches, so a recycled row never shows
        // a stale check mark.
        if (commonType.isSelect()) {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.tv_phone.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.iv_icon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            holder.tv_phone.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            // INVISIBLE rather than GONE keeps the icon's space, so row content does not shift
            // when selection changes.
            holder.iv_icon.setVisibility(View.INVISIBLE);
        }
        holder.tv_title.setText(commonType.getName());
        // The second text view shows the item's id, not its name.
        holder.tv_phone.setText(commonType.getId());
        holder.ll_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags change before the listener runs, so getSelectList inside onChoseListener
                // already reflects this click.
                setSelect(position);
                iClickListener.onChoseListener(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_phone;
        private ImageView iv_icon;
        private LinearLayout ll_lin;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_lin = itemView.findViewById(R.id.ll_lin);
        }
    }

}
