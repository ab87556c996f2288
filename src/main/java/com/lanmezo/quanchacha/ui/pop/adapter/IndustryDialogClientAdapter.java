/*
 * Industry picker rows built from IndustryJsonBean items, each labelled with its primary industry
 * name. The type given at construction picks the color pair used for the selected and unselected
 * background at that level. setChose leaves at most one flag true and refreshes the list. isSelect
 * reads a flag with a range check, and setNorData loads a new list with all flags cleared. A tap
 * runs setChose before notifying the listener, so the callback sees the tapped row already
 * selected.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 * @ClassName: IndustryDialogClientAdapter
 * @Description: 行业筛选
 */
public class IndustryDialogClientAdapter extends BaseRecyclerAdapter<IndustryJsonBean, IndustryDialogClientAdapter.ViewHolder> {

    /**
     * Read only by bindHolder's switch; levels 1, 2 and 3 each have their own colors.
     */
    private int type;//1为一级筛选样式，2为二级样式，3为三级样式

    public IndustryDialogClientAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pop_left_address, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * For example, 6 industries with index 4 leave only item 4 selected. An index not below the
     * size skips the loop and the refresh, so the old selection stays.
     */
    public void setChose(int index) {
        if (ToolUtils.isList(mList) && index < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(i == (index));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false when the list fails ToolUtils.isList or the index is too large, instead of
     * reading past the end.
     */
    public boolean isSelect(int index) {
        if (ToolUtils.isList(mList) && index < mList.size()) {
            return mList.get(index).isSelect();
        } else {
            return false;
        }
    }

    /**
     * Because addAll adds the same bean objects, clearing their flags also resets them in the
     * caller's list. Rejected input leaves mList empty, and the refresh still removes the old
     * rows.
     */
    public void setNorData(List<IndustryJsonBean> industryJsonBeans) {
        mList.clear();
        if (ToolUtils.isList(industryJsonBeans)) {
            mList.addAll(industryJsonBeans);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        IndustryJsonBean bean = mList.get(position);
        holder.tv_tow_pop_text.setText(bean.getPrimInduName());
        // Each level darkens its selected row against its own unselected shade. Any other type
        // sets no background, so the row keeps the color from its last bind.
        switch (type) {
            case 1://一级列表
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_EAF0F9 : R.color.white));
                break;
            case 2://二级选择器
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_EDEDED : R.color.colorf6f6f6));
                break;
            case 3://三级选择器
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_C6C6C6 : R.color.color_EDEDED));
                break;
        }

        // Selecting before calling the listener lets the handler query isSelect and get the new
        // state.
        holder.tv_tow_pop_text.setOnClickListener(view -> {
            setChose(position);
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Holds the row container that gets the background color and the text view that takes taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView tv_tow_pop_text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            tv_tow_pop_text = itemView.findViewById(R.id.tv_tow_pop_text);
        }
    }

}
