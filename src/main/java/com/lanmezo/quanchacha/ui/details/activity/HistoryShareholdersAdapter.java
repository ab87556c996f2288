/*
 * Recycler adapter that turns each ChangeBean in the list into one row showing its change time and
 * its before-change content. The base adapter calls getHolder to inflate a row and wrap it in a
 * ViewHolder, then calls bindHolder to fill that holder from mList at the given position.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * desc   : 历史股东
 */
public class HistoryShareholdersAdapter extends BaseRecyclerAdapter<ChangeBean, HistoryShareholdersAdapter.ViewHolder> {

    public HistoryShareholdersAdapter(Context mContext, OnAdapterClickListenerImpl iClickListener) {
        super(mContext, iClickListener);
    }

    @Override
    protected HistoryShareholdersAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so it gets the
        // RecyclerView's layout params and the RecyclerView attaches it itself.
        View inflate = inflater.inflate(R.layout.activity_history_shareholders, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(HistoryShareholdersAdapter.ViewHolder holder, int position) {
        ChangeBean data = mList.get(position);
        // Both values pass through ToolUtils.getValueString before display rather than being set
        // raw.
        holder.change_time.setText(ToolUtils.getValueString(data.getChange_time()));
        holder.content_before.setText(ToolUtils.getValueString(data.getContent_before()));
    }

    /**
     * Looks up the two text views once per row so that binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView content_before, change_time;

        public ViewHolder(View view) {
            super(view);
            content_before = view.findViewById(R.id.content_before);
            change_time = view.findViewById(R.id.change_time);
        }
    }
}
