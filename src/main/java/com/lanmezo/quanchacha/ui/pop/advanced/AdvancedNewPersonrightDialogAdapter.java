/*
 * Renders NewIndustryJsonBean.ListFirst.ListSecode items as rows with a name, a check icon and a
 * background colour. Each item holds two flags kept single-choice by this adapter's setters:
 * select, which picks the icon and feeds getChoseData, and itemSelect, which picks the highlight
 * colour. setNorData loads items with both flags cleared and the first item highlighted. The
 * constructor's type decides the colours and whether a tap also moves the highlight before the
 * listener is called with the bound position.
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

public class AdvancedNewPersonrightDialogAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean.ListFirst.ListSecode, AdvancedNewPersonrightDialogAdapter.ViewHolder> {
    /**
     * Read as 1, 2 or 3 by bindHolder. Any other value gets no background change, moves the
     * highlight on a row tap, and does not move it on an icon tap.
     */
    private final int type;

    public AdvancedNewPersonrightDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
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
     * Sets select on row pos and clears it on every other row, so at most one is checked. With 3
     * rows, setChose(1) gives false, true, false. A pos equal to or above the size is skipped
     * entirely.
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
     * Uses the same loop as setChose, but on itemSelect, so it moves the highlight without
     * touching the check flags.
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
     * Reports the select flag for pos, or false when the list check or the size bound fails.
     */
    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            return mList.get(pos).isSelect();
        }
        return false;
    }

    /**
     * Returns a fresh list of checked items, in adapter order. Since setChose keeps select
     * single-choice, the result usually has at most one entry.
     */
    public List<NewIndustryJsonBean.ListFirst.ListSecode> getChoseData() {
        List<NewIndustryJsonBean.ListFirst.ListSecode> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean.ListFirst.ListSecode bean = mList.get(i);
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Replaces the contents and resets both flags on each incoming item. When ToolUtils.isList
     * rejects the argument, the adapter ends up empty but still notifies.
     */
    public void setNorData(List<NewIndustryJsonBean.ListFirst.ListSecode> list) {
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            // Reads index 0 without a size check, so callers must pass at least one item.
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        NewIndustryJsonBean.ListFirst.ListSecode bean = mList.get(position);

        holder.content.setText(bean.getName());


        // The icon reflects only the select flag: kuang1 when it is set, kuangh otherwise.
        if (bean.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.kuang1);
        } else {
            holder.iv_select.setImageResource(R.mipmap.kuangh);
        }

        // Only types 1 and 2 look at itemSelect. Type 1 switches between colorf6f6f6 and white,
        // and type 2 between color_EDEDED and colorf6f6f6.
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


        // The position was captured when the row was bound. Type 3 reports it through
        // onChoseListener only. Other types highlight the row first, then call onItemClickListener
        // with the view and the position.
        holder.layout.setOnClickListener(view -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(view, position);
            }
        });

        // An icon tap does not change select here; it calls onChoseListener. For types 1 and 2 it
        // first moves the highlight to the tapped row.
        holder.iv_select.setOnClickListener(view -> {
            if (type == 1 || type == 2) {
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });


    }
}
