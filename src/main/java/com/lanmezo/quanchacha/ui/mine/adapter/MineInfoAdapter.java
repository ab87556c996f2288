/*
 * Binds each CommonType to a two-column item_mine_info row, with its name as the label and, as the
 * value, whatever its id field holds. The rows come from the inherited mList, and the adapter
 * keeps no state of its own.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 个人信息列表：左边名称，右边取值（CommonType 的 id）
 */
public class MineInfoAdapter extends BaseRecyclerAdapter<CommonType, MineInfoAdapter.ViewHolder> {

    public MineInfoAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_mine_info, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // Here the id field carries the displayed value rather than an identifier, so callers put
        // the display text there.
        holder.tv_content.setText(bean.getId());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
