/*
 * Hosts MyLabelFragment in the R.id.fragment_automati container under a fixed tag. initView looks
 * for a fragment already registered under that tag, for example one restored by the fragment
 * manager, and reuses it rather than adding a second copy. getData is empty, so any loading
 * happens in the fragment itself.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelFragment;

public class AutomaticFragmentActivity extends BaseMVPActivity {

    private MyLabelFragment myLabelFragment;
    private String          fragmentTag = "MyLabelFragment";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_automatic_fragment;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("自动客户");

        if (myLabelFragment==null){
            myLabelFragment = new MyLabelFragment();
        }

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag first stops a second MyLabelFragment being added to the container when
        // one is already registered.
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (f == null) {
            beginTransaction.add(R.id.fragment_automati, myLabelFragment,fragmentTag).show(myLabelFragment).commit();
        } else {
            // The fragment manager's instance replaces the one created above, so the field always
            // points to the fragment that is actually shown.
            myLabelFragment = (MyLabelFragment) f;
            beginTransaction.show(myLabelFragment).commit();
        }
    }

    @Override
    protected void getData() {

    }



}
