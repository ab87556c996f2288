/*
 * Lists NewIndustryJsonBean entries by name, each row with a check icon and a background colour.
 * Two flags on each bean are managed here: select, shown by the icon and gathered by getChoseData,
 * and itemSelect, shown as the row highlight. setNorData resets both flags and highlights row 0.
 * Taps update the highlight and hand the bound position to the click listener. The type fixed in
 * the constructor picks the colours and how taps are handled.
 */
package com.lanmezo.quanchacha.ui.pop.advanced;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.NewIndustryJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedNewPersonDialogAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean, AdvancedNewPersonDialogAdapter.ViewHolder> {
    /**
     * Expected to be 1, 2 or 3. Other values skip the background switch, handle row taps as 1 and
     * 2 do, and handle icon taps as 3 does.
     */
    private final int type;

    public AdvancedNewPersonDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final TextView content;
        private final ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            content = itemView.findViewById(R.id.content);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pop_advanced_address_only, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Single choice on select: after the loop only row pos is true. A pos not below mList.size()
     * is ignored, with no redraw.
     */
    public void setChose(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == pos) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Works like setChose but on itemSelect; for example, setItemChose(0) on 3 rows gives true,
     * false, false.
     */
    public void setItemChose(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == pos) {
                    mList.get(i).setItemSelect(true);
                } else {
                    mList.get(i).setItemSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false instead of reading the bean when the list check or the size bound rejects pos.
     */
    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            return mList.get(pos).isSelect();
        }
        return false;
    }

    public List<NewIndustryJsonBean> getChoseData() {
        List<NewIndustryJsonBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean bean = mList.get(i);
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Clears the current rows first, so a list that ToolUtils.isList rejects leaves the adapter
     * empty; the list is still redrawn.
     */
    public void setNorData(List<NewIndustryJsonBean> list) {
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            // Gives the first row the default highlight; this requires a non-empty list, since
            // get(0) is read unconditionally here.
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        NewIndustryJsonBean bean = mList.get(position);

        holder.content.setText(bean.getName());


        if (bean.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.kuang1);
        } else {
            holder.iv_select.setImageResource(R.mipmap.kuangh);
        }

        // Type 1 pairs colorf6f6f6 for the highlighted row with white for the rest. Type 2 pairs
        // color_EDEDED with colorf6f6f6. Type 3 ignores itemSelect.
        switch (type) {
            case 1:

                holder.layout.setBackgroundColor(bean.isItemSelect() ? ToolUtils.showColor(context, R.color.colorf6f6f6) : ToolUtils.showColor(context, R.color.white));
                break;
            case 2:
                holder.layout.setBackgroundColor(bean.isItemSelect() ? ToolUtils.showColor(context, R.color.color_EDEDED) : ToolUtils.showColor(context, R.color.colorf6f6f6));
                break;
            case 3:
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
                break;
            default:
                break;
        }


        // On a row tap, type 3 passes the position straight to onChoseListener. Other types first
        // highlight this row, which redraws the list, and then call onItemClickListener.
        holder.layout.setOnClickListener(view -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(view, position);
            }
        });

        // An icon tap always ends in onChoseListener and never changes select here. Only types 1
        // and 2 also move the highlight to this row.
        holder.iv_select.setOnClickListener(view -> {
            if (type == 1 || type == 2) {
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });


    }
}
