/*
 * Supplies only a layout: newInstance stores the given bundle as arguments, and initViews and
 * initData do nothing.
 */
package com.lanmezo.quanchacha.ui.base;

import android.os.Bundle;

import com.lanmezo.quanchacha.R;

/**
 * 占位页：没有内容的标签页只显示"暂无数据"
 */
public class TFragment extends BaseFragment {

    public static TFragment newInstance(Bundle bundle) {
        TFragment fragment = new TFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_t;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
