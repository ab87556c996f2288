/*
 * Binds CommonType items to item_bottom cells that show a name and an optional icon. Four adapters
 * in this code extend it and only add fixed data or nothing at all, so a change to this binding
 * changes every one of them.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 服务入口格子：图标 + 名称
 */
public class AllServiceTwoAdapter extends BaseRecyclerAdapter<CommonType, AllServiceTwoAdapter.ViewHolder> {

    public AllServiceTwoAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_bottom, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        // 没有图标的项只显示名称
        if (bean.getResId() != 0) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(bean.getResId());
        } else {
            holder.iv_icon.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
