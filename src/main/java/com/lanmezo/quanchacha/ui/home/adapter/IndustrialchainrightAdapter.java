/*
 * Lists NewIndustryJsonBean.ListFirst.ListSecode entries as rows with a name and a checkbox icon.
 * Each bean carries two independent flags: select drives the checkbox and itemSelect drives a grey
 * highlight. The construction type fixes the behaviour: in types 1 and 2 a tapped row is
 * highlighted and reported, while in type 3 the background stays fixed and taps are only reported
 * through onChoseListener. Loading through setNorData resets the flags, and every flag change
 * redraws the full list.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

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

public class IndustrialchainrightAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean.ListFirst.ListSecode, IndustrialchainrightAdapter.ViewHolder> {
    /**
     * Chooses the background and the tap behaviour. Types 1 and 2 are identical; type 3 uses a
     * plain background; other values set no background.
     */
    private final int type;

    public IndustrialchainrightAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_advanced_address_only, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Leaves exactly one checked item, the one at position, and redraws. If position is at or past
     * the size, nothing happens. If it is negative, every item ends up unchecked, since no index
     * equals it.
     */
    public void setChose(int position) {
        if (ToolUtils.isList(mList) && position < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Moves the highlight to a single row, with the same bounds handling as setChose.
     */
    public void setItemChose(int position) {
        if (ToolUtils.isList(mList) && position < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setItemSelect(i == position);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Reads the checkbox flag, giving false when position is beyond the list.
     */
    public boolean isSelect(int position) {
        if (ToolUtils.isList(mList) && position < mList.size()) {
            return mList.get(position).isSelect();
        }
        return false;
    }

    /**
     * Gathers the checked beans into a fresh list in display order; the entries are the same
     * objects that the adapter holds.
     */
    public List<NewIndustryJsonBean.ListFirst.ListSecode> getChoseData() {
        List<NewIndustryJsonBean.ListFirst.ListSecode> resultData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean.ListFirst.ListSecode bean = mList.get(i);
            if (bean.isSelect()) {
                resultData.add(bean);
            }
        }
        return resultData;
    }

    /**
     * Swaps in the new items and clears select and itemSelect on each. Null or empty input clears
     * the list, and the view is told either way.
     */
    public void setNorData(List<NewIndustryJsonBean.ListFirst.ListSecode> industryThirdList) {
        mList.clear();
        if (ToolUtils.isList(industryThirdList)) {
            mList.addAll(industryThirdList);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            // After every flag has been cleared, the first row is highlighted, so types 1 and 2
            // show row 0 in grey right after loading.
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        NewIndustryJsonBean.ListFirst.ListSecode bean = mList.get(position);
        holder.content.setText(bean.getName());
        if (bean.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.kuang1);
        } else {
            holder.iv_select.setImageResource(R.mipmap.kuangh);
        }
        switch (type) {
            case 1:
                holder.layout.setBackgroundColor(bean.isItemSelect() ? ToolUtils.showColor(context, R.color.md_grey_500) : ToolUtils.showColor(context, R.color.color_F3F3F3));
                break;
            case 2:
                holder.layout.setBackgroundColor(bean.isItemSelect() ? ToolUtils.showColor(context, R.color.md_grey_500) : ToolUtils.showColor(context, R.color.color_F3F3F3));
                break;
            case 3:
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
                break;
        }


        // Type 3 only reports the row. The other types highlight it and redraw every row first,
        // then call onItemClickListener.
        holder.layout.setOnClickListener(v -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(v, position);
            }
        });
        // The icon tap leaves select unchanged and reports the position. Types 1 and 2 also move
        // the highlight to this row beforehand.
        holder.iv_select.setOnClickListener(v -> {
            if (type == 1 || type == 2) {
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Holds the row container, the name text and the checkbox icon.
     */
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
}
