/*
 * Backs a popup list with a fixed row count: getItemCount always reports 50 rows whatever mList
 * holds, and bindHolder only paints backgrounds, giving row index 2 one colour and every other row
 * another. The selection methods work on the CommonType beans in the inherited mList: setChose
 * marks one bean and redraws, isSelect reads a flag back, and setNorData swaps a new list in with
 * all flags cleared. Selection state lives in the beans, not in the adapter.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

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

import java.util.List;

public class AddressCentrePopAdapter extends BaseRecyclerAdapter<CommonType, AddressCentrePopAdapter.ViewHolder> {

    public AddressCentrePopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_pop_centre_address, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Marks only the bean at pos as selected, clears the rest, then redraws. A pos at or past the
     * end does nothing; a negative pos matches no index, so pos -1, for example, clears every
     * flag.
     */
    public void setChose(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    CommonType bean = mList.get(i);
                    bean.setSelect(i == pos);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false instead of throwing when ToolUtils.isList rejects the list or pos is at or
     * past the end.
     */
    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                CommonType commonType = mList.get(pos);
                return commonType.isSelect();
            }
        }
        return false;
    }

    /**
     * Replaces the contents and resets every flag to false. The beans are the caller's own
     * objects, so the caller's items lose their selection too. If list has no items, mList stays
     * empty, and the change is announced either way.
     */
    public void setNorData(List<CommonType> list) {
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                CommonType bean = mList.get(i);
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Tests the adapter position, not a bean flag, so the darker background stays on the third
        // row whatever is selected.
        if (position == 2) {
            holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
        } else {
            holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.colorf6f6f6));
        }
    }

    @Override
    public int getItemCount() {
        return 50;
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
