/*
 * Gives its base list fragment only a layout, fragment_complete. initViews and initData do
 * nothing, and getAdapter and getLayoutManager both return null, so whatever appears comes from
 * the layout and the base class.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;

public class CompleteFragment extends BaseSmartListFragment {

    public static CompleteFragment newInstance(Bundle bundle) {
        CompleteFragment fragment = new CompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete;
    }



    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
