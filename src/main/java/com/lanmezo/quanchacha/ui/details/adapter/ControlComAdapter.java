/*
 * Lists the companies held by a real controller, one ControlComBean per row, showing each
 * company's name and its hand value. Both values pass through ToolUtils.getValueString before they
 * reach the views.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.RealControlHolderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 控制的企业 用这个
 */

public class ControlComAdapter extends BaseRecyclerAdapter<RealControlHolderBean.ControlComBean, ControlComAdapter.ViewHolder> {


    public ControlComAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_control_com, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        RealControlHolderBean.ControlComBean bossControlComBean = mList.get(position);
        holder.name.setText(ToolUtils.getValueString(bossControlComBean.getName()));
        holder.hand.setText(ToolUtils.getValueString(bossControlComBean.getHand()));
    }

    /**
     * Caches the name and hand text views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView hand;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            hand = itemView.findViewById(R.id.hand);
        }
    }
}
