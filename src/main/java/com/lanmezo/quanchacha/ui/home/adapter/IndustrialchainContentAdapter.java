/*
 * Lists NewIndustryJsonBean.ListFirst entries as rows with a name and a checkbox icon, using two
 * separate flags on each bean: select, drawn as the checkbox, and itemSelect, drawn as a grey
 * background. The type passed to the constructor decides both the background and what a tap does.
 * Types 1 and 2 highlight the tapped row and then report it, while type 3 only reports it.
 * setNorData loads the data and resets the flags, and the other public methods read or set the
 * flags, redrawing every row after each change.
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

public class IndustrialchainContentAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean.ListFirst, IndustrialchainContentAdapter.ViewHolder> {

    /**
     * Display mode. Types 1 and 2 behave identically, type 3 gets a fixed background and no
     * highlight, and any other value leaves the background untouched.
     */
    private final int type;

    public IndustrialchainContentAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_advanced_address_only, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets select to true at position and to false on every other item, then redraws. A position
     * at or past the end changes nothing. A negative position passes the bound check and, because
     * no index matches it, clears every checkbox.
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
     * Applies the same single-choice rule as setChose, but to the highlight flag itemSelect
     * instead of the checkbox.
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
     * A position out of range reads as unselected instead of throwing.
     */
    public boolean isSelect(int position) {
        if (ToolUtils.isList(mList) && position < mList.size()) {
            return mList.get(position).isSelect();
        }
        return false;
    }

    /**
     * Returns a new list of the beans whose select is true, in adapter order. The beans are the
     * adapter's own objects, not copies.
     */
    public List<NewIndustryJsonBean.ListFirst> getChoseData() {
        List<NewIndustryJsonBean.ListFirst> resultData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean.ListFirst bean = mList.get(i);
            if (bean.isSelect()) {
                resultData.add(bean);
            }
        }
        return resultData;
    }

    /**
     * Replaces the contents and resets both flags on every item. When the input is null or empty,
     * the list is cleared and the view is told.
     */
    public void setNorData(List<NewIndustryJsonBean.ListFirst> districts) {
        mList.clear();
        if (ToolUtils.isList(districts)) {
            mList.addAll(districts);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            // After the reset, the first entry is highlighted, so in types 1 and 2 row 0 starts on
            // the grey background.
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        NewIndustryJsonBean.ListFirst bean = mList.get(position);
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


        // In types 1 and 2, setItemChose has already redrawn every row before the listener hears
        // of the click.
        holder.layout.setOnClickListener(v -> {

            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(v, position);
            }

        });
        // A tap on the icon never changes select here; the adapter only reports the position
        // through onChoseListener.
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
