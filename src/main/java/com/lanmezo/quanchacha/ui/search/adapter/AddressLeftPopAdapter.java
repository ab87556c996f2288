/*
 * Drives a popup list of AreList names where a tap picks one row. bindHolder shows each bean's
 * name, tints the row by the bean's select flag, and wires the text to setChose. setChose keeps a
 * single flag set and redraws, so the tint follows the tap. Selection lives in the beans
 * themselves: setNorData resets it when a new list arrives, and isSelect lets callers read it
 * back. A tap does not notify the click listener passed to the constructor, so the result is only
 * visible through the flags.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class AddressLeftPopAdapter extends BaseRecyclerAdapter<AreList, AddressLeftPopAdapter.ViewHolder> {

    public AddressLeftPopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_pop_left_address, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Sets only the bean at pos and clears the others; a pos at or past the end leaves every flag
     * unchanged.
     */
    public void setChose(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    AreList bean = mList.get(i);
                    bean.setSelect(i == pos);
                }
                notifyDataSetChanged();
            }
        }
    }

    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                AreList bean = mList.get(pos);
                return bean.isSelect();
            }
        }
        return false;
    }

    /**
     * Replaces the contents and clears every flag. The flags are cleared on the caller's own
     * beans. An empty input leaves mList empty, and the change is announced either way.
     */
    public void setNorData(List<AreList> list) {
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                AreList bean = mList.get(i);
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {

        AreList bean = mList.get(position);
        holder.tv_tow_pop_text.setText(bean.getName());
        if (bean.isSelect()) {
            holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EAF0F9));
        } else {
            holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.white));
        }
        // position is the one captured at bind time. Because setChose calls notifyDataSetChanged,
        // every row rebinds, and this listener is replaced with one holding the current position.
        holder.tv_tow_pop_text.setOnClickListener(v -> {
            setChose(position);
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tow_pop_text;
        private final LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            tv_tow_pop_text = itemView.findViewById(R.id.tv_tow_pop_text);
        }

    }
}
