/*
 * Hosts a single ReceiveLabelFragment under a fixed tag. It reuses the instance the fragment
 * manager already holds, for example after the activity is recreated, instead of adding another.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.ReceiveLabelFragment;

public class PowderingActivity extends BaseMVPActivity {

    private ReceiveLabelFragment labelFragment;
    private String fragmentTag = "labelFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_powdering;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("数据包管理");

        // Looks up an existing tagged fragment first so a restored instance is reused. A new one
        // is created only when none is found.
        if (labelFragment == null) {
            labelFragment = (ReceiveLabelFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        }
        if (labelFragment == null) {
            labelFragment = new ReceiveLabelFragment();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adding only when no fragment carries the fragmentTag tag keeps a single tagged instance in the
        // container.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null)
            fragmentTransaction.add(R.id.fragment_automati, labelFragment, fragmentTag).show(labelFragment).commit();
        else
            fragmentTransaction.show(labelFragment).commit();

    }

    @Override
    protected void getData() {

    }
}
