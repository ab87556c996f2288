/*
 * Draws the nodes of one control chain path as a vertical list inside each ControlChainAdapter
 * card. Each row shows the node's name and its ratio as a percentage, and every row except the
 * first also shows the connecting line from the node above.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;


/**
 * 控制链路径节点 adapter
 */

public class ControlChainTwoAdapter extends BaseRecyclerAdapter<ComControlBean.ControlComBean.PathsBean.NodesBean, ControlChainTwoAdapter.ViewHolder> {

    public ControlChainTwoAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
        this.context = context;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_control_chain_two, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ComControlBean.ControlComBean.PathsBean.NodesBean nodesBean = mList.get(position);
        // The first node has no node above it, so its connecting line is removed from layout;
        // later rows show it. Recycling requires setting the line both ways.
        holder.lin_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The ratio is the one ControlChainAdapter copied from the incoming link, formatted by
        // ToolUtils.getPercent; the first node's ratio is not set by that copy.
        holder.tv_hand.setText(ToolUtils.getPercent(nodesBean.getRatio()));
        holder.tv_name.setText(nodesBean.getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_hand;
        private final TextView tv_name;
        private final RelativeLayout lin_line;

        public ViewHolder(View itemView) {
            super(itemView);
            lin_line = itemView.findViewById(R.id.lin_line);
            tv_hand = itemView.findViewById(R.id.tv_hand);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


}
