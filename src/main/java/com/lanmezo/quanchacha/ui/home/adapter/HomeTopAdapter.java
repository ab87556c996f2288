/*
 * Adds nothing to AllServiceTwoAdapter: home top entries bind exactly like service cells and start
 * empty.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 首页顶部入口格子（图标 + 名称），与服务格子相同
 */
public class HomeTopAdapter extends AllServiceTwoAdapter {

    public HomeTopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
