/*
 * Fragment that only inflates fragment_reom__label; newInstance attaches the given bundle as its
 * arguments, and the view and data hooks do nothing.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.os.Bundle;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;

public class Reom_Label_Fragment extends BaseMVPFragment {


    public static Reom_Label_Fragment newInstance(Bundle bundle) {
        Reom_Label_Fragment fragment = new Reom_Label_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reom__label;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
