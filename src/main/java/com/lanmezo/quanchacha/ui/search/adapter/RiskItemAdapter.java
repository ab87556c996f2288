/*
 * Reuses IntellectualItemAdapter unchanged for the name and content rows of risk records, so its
 * layout and binding follow the parent.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 风险记录里的 名称/内容 行，与知识产权的行相同（IntellectualItemAdapter, item_fengxian_item）
 */
public class RiskItemAdapter extends IntellectualItemAdapter {

    public RiskItemAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
