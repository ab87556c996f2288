/*
 * Hosts a single RenAffiliatedEnterpriseFragment for one person and one relation type, both read
 * from the launching intent and passed to the fragment in its arguments bundle.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.os.Bundle;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.fragment.RenAffiliatedEnterpriseFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

/**
 * desc   : 人员关联企业（0 担任法定代表人、1 对外投资、2 在外任职）
 */
public class RenAffiliatedEnterpriseActivity extends BaseMVPActivity {

    private String fragmentTag = "RenAffiliatedEnterpriseFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_powdering;
    }

    @Override
    protected void initView() {
        findTopBar();
        int type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);
        String[] titles = {"法定代表人", "对外投资", "在外任职"};
        // Types 0, 1 and 2 pick their own title, and any other value gets a generic one while
        // still being passed on unchanged. A missing extra reads as 0.
        setTopTitle(type >= 0 && type < titles.length ? titles[type] : "关联企业");

        // After recreation the fragment manager restores the fragment under this tag, so a new one
        // is added only when none is found.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(ConantPalmer.TYPE, type);
            bundle.putString(ConantPalmer.ID, getIntent().getStringExtra(ConantPalmer.ID));
            RenAffiliatedEnterpriseFragment fragment = RenAffiliatedEnterpriseFragment.newInstance(bundle);
            // 不在 ViewPager 里，没有人调用 setUserVisibleHint，这里置为可见，列表才会在 onCreateView 后加载
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_automati, fragment, fragmentTag).commit();
        }
    }

    @Override
    protected void getData() {

    }
}
