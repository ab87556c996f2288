/*
 * Search-page subclass of the details-package FengXianHAdapter that adds nothing, so any change to
 * the parent appears here too.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 搜索--风险页的风险扫描横向列表，与详情页相同
 */
public class FengXianHAdapter extends com.lanmezo.quanchacha.ui.details.adapter.FengXianHAdapter {

    public FengXianHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
