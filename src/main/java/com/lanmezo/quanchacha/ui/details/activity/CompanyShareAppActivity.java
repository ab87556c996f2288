/*
 * Shows the share layout activity_company_share_app; no views are bound and no data is loaded, so
 * both hooks stay empty.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;

public class CompanyShareAppActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_share_app;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getData() {

    }
}
