/*
 * Activity that only shows the activity_main_label layout; its view setup and data loading hooks
 * do nothing.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;

public class Main_Label_Activity extends BaseMVPActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_label;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getData() {

    }
}
