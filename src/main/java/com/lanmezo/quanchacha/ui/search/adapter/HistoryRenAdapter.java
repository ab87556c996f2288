/*
 * Person variant of the browse-history list. It uses the same layout and holder as HistoryAdapter,
 * but bindHolder picks the avatar with the inherited setPersonImages, based on the bean's img and
 * name.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 搜索页的浏览历史（人员）：同 HistoryAdapter，头像按人名显示
 */
public class HistoryRenAdapter extends HistoryAdapter {

    public HistoryRenAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BrowseBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        setPersonImages(bean.getImg(), bean.getName(), holder.iv_photo);
    }
}
