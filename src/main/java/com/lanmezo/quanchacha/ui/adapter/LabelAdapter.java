/*
 * Renders the strings held in BaseRecyclerAdapter's mList, one inflated item_label row per entry,
 * passing the click listener on to the base. Only the title text is bound; the rest of the row is
 * left as the layout defines it.
 */
package com.lanmezo.quanchacha.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 横向标签列表，每项一个文字标签
 */
public class LabelAdapter extends BaseRecyclerAdapter<String, LabelAdapter.ViewHolder> {

    public LabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but with attachToRoot false, so RecyclerView attaches the
        // row itself while the parent's layout params still apply.
        View inflate = inflater.inflate(R.layout.item_label, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(mList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding only has to set text.
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
