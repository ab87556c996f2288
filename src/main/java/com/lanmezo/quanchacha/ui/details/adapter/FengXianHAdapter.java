/*
 * A service-grid adapter filled in its constructor with three fixed risk entries built from names
 * only, so callers need not call setData. Positions 0, 1 and 2 are own risk, related risk and
 * notices, in that order.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.AllServiceTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险扫描横向列表，项目固定：自身风险、关联风险、提示信息
 */
public class FengXianHAdapter extends AllServiceTwoAdapter {

    public FengXianHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("自身风险"));
        list.add(new CommonType("关联风险"));
        list.add(new CommonType("提示信息"));
        setData(list);
    }
}
