/*
 * Adds nothing to AllServiceTwoAdapter. Unlike the fixed horizontal lists beside it, this one
 * starts empty, so the caller must supply the items through setData.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.AllServiceTwoAdapter;

/**
 * 企业详情--图谱横向列表（图标 + 名称）
 */
public class PicAdapter extends AllServiceTwoAdapter {

    public PicAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
