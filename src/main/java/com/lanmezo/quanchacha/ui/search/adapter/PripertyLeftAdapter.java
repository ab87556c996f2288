/*
 * Shows a flat list of strings, one per left_item row, each written straight into the left_text
 * view. The adapter keeps its own keyWord copy through setKeyWord and adds no click handling of
 * its own.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class PripertyLeftAdapter extends BaseRecyclerAdapter<String,PripertyLeftAdapter.ViewHolder> {
    private String keyWord="";
    private int type;
    public PripertyLeftAdapter(Context context,OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type=type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.left_item, parent, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The text is the plain string from the inherited mList at this position, with no
        // highlighting or formatting applied.
        holder.tv_name.setText(mList.get(position));
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.left_text);


        }
    }
}
