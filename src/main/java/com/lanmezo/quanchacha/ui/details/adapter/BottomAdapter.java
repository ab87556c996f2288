/*
 * Renders bottom bar buttons from CommonType items, each with an icon and a title chosen by the
 * item's selected flag. The item whose id is monitoring switches its title between two fixed texts
 * instead of showing its name.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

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
 * describe：底部状态栏
 */

public class BottomAdapter extends BaseRecyclerAdapter<CommonType, BottomAdapter.ViewHolder> {

    public BottomAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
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
        // A selected item takes its image from getNoResId and an unselected item from getResId.
        // After isSelect changes, the row must be rebound before the new icon appears.
        if (bean.isSelect()) {
            holder.iv_icon.setImageResource(bean.getNoResId());
        } else {
            holder.iv_icon.setImageResource(bean.getResId());
        }
        holder.tv_title.setText(bean.getName());
        //显示监控中或监控文字
        if (bean.getId().equals("monitoring")) {
            if (bean.isSelect()) {
                holder.tv_title.setText("监控中");
            } else {
                holder.tv_title.setText("监控");
            }
        }


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            //获取控件
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
