package com.lanmezo.quanchacha.ui.home.activity;

import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.ExportPhoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a single ExportPhoneFragment inside phone_framelayout.
 */
public class ExportPhoneActivity extends BaseMVPActivity {

    private String fragmentTag = "ExportPhoneFragment";
    private ExportPhoneFragment exportPhoneFragment;
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_phone;
    }

    @Override
    protected void initView() {
        findTopBar();
        if (exportPhoneFragment==null){
            exportPhoneFragment = new ExportPhoneFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The lookup by fragmentTag means the fragment is added at most once. If a fragment with
        // that tag already exists, only a show of the held instance is committed.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(R.id.phone_framelayout, exportPhoneFragment, fragmentTag).show(exportPhoneFragment)
                    .commit();
            } else {
                fragmentTransaction.show(exportPhoneFragment).commit();
            }
    }




    @Override
    protected void getData() {

    }
}
