/*
 * Shows a list of plain strings, one remo_label_item row each, writing each string verbatim into
 * title_label.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class RemoLabelAdapter extends BaseRecyclerAdapter<String, RemoLabelAdapter.ViewHolder> {


    private String keyword = "";

    public RemoLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.remo_label_item, parent, false);
        return new ViewHolder(inflate);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        // mList is the base adapter's list of strings, so the position indexes straight into it.
        String label = mList.get(position);
        holder.title_label.setText(label);

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_label;


        public ViewHolder(View itemView) {
            super(itemView);
            title_label = itemView.findViewById(R.id.title_label);

        }
    }
}
