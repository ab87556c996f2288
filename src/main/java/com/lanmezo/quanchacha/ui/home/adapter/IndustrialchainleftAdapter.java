/*
 * Lists top-level NewIndustryJsonBean entries as name rows with a checkbox, tracking a checkbox
 * flag (select) and a highlight flag (itemSelect) on each bean. The constructor's type decides how
 * rows look and react. Types 1 and 2 grey the highlighted row, and a row tap highlights it before
 * notifying onItemClickListener. Type 3 keeps a fixed background and passes every tap to
 * onChoseListener. Each flag setter redraws the whole list, so callers never need to notify the
 * adapter themselves.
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

public class IndustrialchainleftAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean, IndustrialchainleftAdapter.ViewHolder> {

    /**
     * Mode flag read in bindHolder and in both click handlers. Any value other than 1, 2 or 3 gets
     * no background colour.
     */
    private final int type;

    public IndustrialchainleftAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_advanced_address_only, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Gives the checkbox to position alone and clears it on all other items. An index at or past
     * the end is ignored. A negative index clears every checkbox, because no item matches it.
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
     * Moves the highlight to a single row using the same bound rule as setChose.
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
     * Returns false instead of throwing when position is past the end.
     */
    public boolean isSelect(int position) {
        if (ToolUtils.isList(mList) && position < mList.size()) {
            return mList.get(position).isSelect();
        }
        return false;
    }

    /**
     * Builds a new list of the checked beans in adapter order, holding references to the adapter's
     * own objects.
     */
    public List<NewIndustryJsonBean> getChoseData() {
        List<NewIndustryJsonBean> resultData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean bean = mList.get(i);
            if (bean.isSelect()) {
                resultData.add(bean);
            }
        }
        return resultData;
    }

    /**
     * Adds the given beans themselves, not copies, so clearing select and itemSelect also changes
     * the caller's objects. The first entry is then highlighted. ToolUtils.isList decides whether
     * anything is added, and the view is notified in every case.
     */
    public void setNorData(List<NewIndustryJsonBean> industryBean) {
        mList.clear();
        if (ToolUtils.isList(industryBean)) {
            mList.addAll(industryBean);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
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

        // Type 3 rows do not highlight on tap. The other types highlight and redraw before the
        // listener is called.
        holder.layout.setOnClickListener(v -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(v, position);
            }
        });
        // Types 1 and 2 also move the highlight to the tapped row, but the checkbox flag itself is
        // left for the listener.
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
