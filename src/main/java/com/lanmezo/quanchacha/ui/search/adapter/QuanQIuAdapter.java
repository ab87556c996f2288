/*
 * Adds no behavior to RemoLabelAdapter. It gives the global company search results their own
 * adapter type, and rows are bound exactly as the parent does.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.RemoLabelAdapter;

/**
 * 搜索--全球企业 结果列表，一行一条文字（页面暂未接数据）
 */
public class QuanQIuAdapter extends RemoLabelAdapter {

    public QuanQIuAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
