/*
 * Renders CommonType items as rows of item_set_num, each showing the item's name. getHolder
 * inflates the row and caches its TextView, and bindHolder takes the item at the position from the
 * inherited mList and sets its name through ToolUtils.getString.
 */
package com.lanmezo.quanchacha.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class SetNumAdapter extends BaseRecyclerAdapter<CommonType, SetNumAdapter.ViewHolder> {
    public SetNumAdapter(Context mContext, OnAdapterClickListenerImpl iClickListener) {
        super(mContext, iClickListener);
    }

    @Override
    protected SetNumAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_set_num, parent, false);
        return new SetNumAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(SetNumAdapter.ViewHolder holder, int position) {
        CommonType commonType = mList.get(position);
        // A null entry is skipped, so a recycled holder keeps the text it last showed for another
        // item.
        if (commonType != null) {
            holder.set_num_text.setText(ToolUtils.getString(commonType.getName()));
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView set_num_text;

        public ViewHolder(View itemView) {
            super(itemView);
            set_num_text = itemView.findViewById(R.id.set_num_text);
        }
    }
}
