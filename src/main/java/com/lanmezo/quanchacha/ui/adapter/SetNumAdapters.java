/*
 * Binds a list of strings into item_set_num rows, each showing its text through
 * ToolUtils.getString. It also sets the visibility of the row's view with id view, hiding it only
 * on the last position. getHolder caches both views, and bindHolder reads the inherited mList for
 * the text and for its size.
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
import com.lanmezo.quanchacha.utils.ToolUtils;

public class SetNumAdapters extends BaseRecyclerAdapter<String, SetNumAdapters.ViewHolder> {
    public SetNumAdapters(Context mContext, OnAdapterClickListenerImpl iClickListener) {
        super(mContext, iClickListener);
    }

    @Override
    protected SetNumAdapters.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_set_num, parent, false);
        return new SetNumAdapters.ViewHolder(view);
    }

    @Override
    protected void bindHolder(SetNumAdapters.ViewHolder holder, int position) {
        String text = mList.get(position);
        holder.set_num_text.setText(ToolUtils.getString(text));
        // Both branches are needed because holders are recycled: a holder last bound at the final
        // position would otherwise keep the view hidden when rebound elsewhere. With 3 items,
        // positions 0 and 1 show the view and position 2 hides it.
        if (position==mList.size()-1){
            // INVISIBLE, not GONE, keeps the space the view takes, so the last row keeps the same
            // layout as the others.
            holder.view.setVisibility(View.INVISIBLE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView set_num_text;
        /**
         * Found by the id view in item_set_num and only toggled between visible and invisible by
         * bindHolder.
         */
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            set_num_text = itemView.findViewById(R.id.set_num_text);
            view =   itemView.findViewById(R.id.view);
        }
    }
}
