/*
 * Single-choice list of payment methods. setSelect marks only the row at pos and redraws,
 * bindHolder gives the marked row a highlighted frame and title color, and getSelectList reads
 * back the marked entry. The selection is stored on the CommonType beans themselves, so it
 * survives scrolling and rebinding.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 支付方式（VipUtil.getPayList），单选；content "0" 支付宝，"1" 微信
 */
public class PayAdapter extends BaseRecyclerAdapter<CommonType, PayAdapter.ViewHolder> {

    public PayAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pay, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * 单选：只有 pos 被选中
     */
    public void setSelect(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            // Example: pos 1 over three methods sets false, true, false. An out-of-range pos such
            // as -1 clears every row, and getSelectList then returns null.
            mList.get(i).setSelect(pos == i);
        }
        // A full refresh, because both the old and the new choice change appearance.
        notifyDataSetChanged();
    }

    /**
     * 当前选中的支付方式，没有选中时为 null
     */
    public CommonType getSelectList() {
        for (int i = 0; i < mList.size(); i++) {
            // If several beans were already marked when handed to the adapter, the earliest one in
            // list order is returned.
            if (mList.get(i).isSelect()) {
                return mList.get(i);
            }
        }
        return null;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.iv_icon.setImageResource(bean.getResId());
        holder.tv_title.setText(bean.getName());
        // Both branches set the background and the text color, so a recycled holder never keeps
        // another row's highlight.
        if (bean.isSelect()) {
            holder.ll_lin.setBackgroundResource(R.drawable.round_give_vip);
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_F9552A));
        } else {
            holder.ll_lin.setBackgroundResource(R.drawable.round_hui_3);
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_lin;
        private final ImageView iv_icon;
        private final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_lin = itemView.findViewById(R.id.ll_lin);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
