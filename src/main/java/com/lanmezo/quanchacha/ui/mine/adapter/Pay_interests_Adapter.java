/*
 * Lists VIP benefits as icon-and-title rows of item_pay_interests. A row gets the colorf6f6f6
 * background when its bean id equals "1" and white otherwise, so the caller's data decides the
 * alternating stripes. The adapter itself holds no state.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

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
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * VIP 权益列表（VipUtil.getInterstsList）：id 为 "1" 的行底色加深，隔行区分
 */
public class Pay_interests_Adapter extends BaseRecyclerAdapter<CommonType, Pay_interests_Adapter.ViewHolder> {

    public Pay_interests_Adapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pay_interests, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.iv_icon.setImageResource(bean.getResId());
        holder.tv_title.setText(bean.getName());
        // Setting a color on every bind, white included, stops recycled views from carrying a tint
        // into other rows. A null id does not count as "1".
        holder.itemView.setBackgroundColor(ToolUtils.showColor(context, "1".equals(bean.getId()) ? R.color.colorf6f6f6 : R.color.white));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_icon;
        private final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
