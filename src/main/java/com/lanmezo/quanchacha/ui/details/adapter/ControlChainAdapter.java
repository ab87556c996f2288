/*
 * Shows a company's control chain paths, one card per path, and each card holds its own nested
 * vertical list of nodes. bindHolder numbers the path, copies each link's ratio onto the node that
 * link leads to, and hands the nodes to the card's ControlChainTwoAdapter. That adapter draws the
 * name and percentage for each node.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 控制链路径 adapter
 */

public class ControlChainAdapter extends BaseRecyclerAdapter<ComControlBean.ControlComBean.PathsBean, ControlChainAdapter.ViewHolder> {

    /**
     * Kept here so the inner ViewHolder can build a layout manager and a nested adapter when a
     * card is inflated.
     */
    private Context context;

    public ControlChainAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
        this.context = context;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_control_chain, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ComControlBean.ControlComBean.PathsBean pathsBean = mList.get(position);
        // Paths are labelled from one, so position 0 shows "路径 1".
        holder.tv_path.setText("路径 " + (position + 1));
        List<ComControlBean.ControlComBean.PathsBean.NodesBean> nodes = pathsBean.getNodes();
        List<ComControlBean.ControlComBean.PathsBean.LinksBean> links = pathsBean.getLinks();
        // each node after the first takes the ratio of the link leading to it
        for (int i = 0; i < nodes.size(); i++) {
            // A path with n nodes needs at least n-1 links. For example, nodes A, B and C take
            // nothing, link 0's ratio and link 1's ratio respectively, and A keeps whatever ratio
            // it already had.
            if (i > 0) {
                // This writes into the node beans of the bound path, so the ratios stay on those
                // objects after binding.
                nodes.get(i).setRatio(links.get(i - 1).getRatio());
            }
        }
        holder.adapter.setData(nodes);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_path;
        private final RecyclerView recycle;
        private final ControlChainTwoAdapter adapter;

        /**
         * Each card gets its own nested list and adapter, created once per inflated card and
         * refilled on every bind with a fresh default OnAdapterClickListenerImpl.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_path = itemView.findViewById(R.id.tv_path);
            recycle = itemView.findViewById(R.id.recycle);
            recycle.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ControlChainTwoAdapter(context, new OnAdapterClickListenerImpl());
            recycle.setAdapter(adapter);
        }
    }


}
