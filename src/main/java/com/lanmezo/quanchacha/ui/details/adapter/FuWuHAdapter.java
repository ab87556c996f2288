/*
 * A service-grid adapter filled in its constructor with one fixed entry, the contacts-radar item
 * with its renmai icon, so callers need not call setData. Its only row is at position 0.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.AllServiceTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情--服务横向列表，项目固定
 */
public class FuWuHAdapter extends AllServiceTwoAdapter {

    public FuWuHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("人脉雷达", R.mipmap.renmai));
        setData(list);
    }
}
