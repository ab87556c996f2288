/*
 * Shows a list of NewIndustryJsonBean.ListFirst rows, each with a name, a check icon and a
 * background colour. Each bean has two flags that this adapter sets: select drives the icon and is
 * what getChoseData returns, and itemSelect drives the row highlight. setNorData loads a list with
 * every flag cleared. Taps move the highlight and pass the bound position to the click listener.
 * The int type given at construction sets the colours and the tap rules.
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

public class AdvancedNewPersonContentDialogAdapter extends BaseRecyclerAdapter<NewIndustryJsonBean.ListFirst, AdvancedNewPersonContentDialogAdapter.ViewHolder> {
    /**
     * Mode 1, 2 or 3. Any other value leaves the row's background as it is, treats row taps the
     * way 1 and 2 do, and treats icon taps the way 3 does.
     */
    private final int type;

    public AdvancedNewPersonContentDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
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
     * Makes pos the only row whose select flag is true, then redraws everything. With 4 rows,
     * setChose(2) leaves the flags false, false, true, false. setChose(4) fails the size check and
     * changes nothing.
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
     * Applies the same single-choice rule as setChose, but to the itemSelect highlight flag
     * instead of the check flag.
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

    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            return mList.get(pos).isSelect();
        }
        return false;
    }

    /**
     * Collects the rows whose select flag is set, in list order, into a new ArrayList.
     */
    public List<NewIndustryJsonBean.ListFirst> getChoseData() {
        List<NewIndustryJsonBean.ListFirst> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NewIndustryJsonBean.ListFirst bean = mList.get(i);
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    public void setNorData(List<NewIndustryJsonBean.ListFirst> list) {
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            // Highlights the first row by default; get(0) needs the incoming list to hold at least
            // one element.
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

        // Types 1 and 2 shade the row by its itemSelect flag, each with its own colour pair. Type
        // 3 always uses color_EDEDED, whatever the flags.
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


        // The lambda keeps the position bound here until the row is bound again, which happens
        // after setItemChose calls notifyDataSetChanged. In type 3 a row tap only reports the
        // position. In the other types it moves the highlight first and then reports an item
        // click.
        holder.layout.setOnClickListener(view -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(view, position);
            }
        });

        // The icon tap does not change the select flag itself; it always calls onChoseListener. In
        // types 1 and 2 it first moves the highlight to this row.
        holder.iv_select.setOnClickListener(view -> {
            if (type == 1 || type == 2) {
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });


    }
}
