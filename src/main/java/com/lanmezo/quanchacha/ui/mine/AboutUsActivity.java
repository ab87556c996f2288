/*
 * Shows the about screen. It displays the app name and version, and each row opens something
 * different: the website, a phone call made after the call permission is granted, or the user
 * agreement or privacy policy in AgreementActivity. All wiring happens in initView, and nothing is
 * loaded in getData.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class AboutUsActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {

        findTopBar();
        setTopTitle("关于我们");
        TextView tv_versions = findViewById(R.id.tv_versions);
        // The label is the app name, "V" and the version name joined with no spaces, so name "App"
        // with version "1.2.0" reads "AppV1.2.0".
        tv_versions.setText(SysUtil.getAppName(activity)+"V"+SysUtil.getVersionName(activity));

        findViewById(R.id.lin_web).setOnClickListener(v -> {
            ToolUtils.startWeb(activity,"https://company.example/");
        });

        findViewById(R.id.lin_call).setOnClickListener(v -> {
            // The phone call is placed only inside the permission callback, with request code 1;
            // the callback's code argument is not checked here.
            PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_PHONE, 1, code -> {
                        ToolUtils.callPhone(activity,"10000000000");
                    });

        });
        findViewById(R.id.lin_user_agreement).setOnClickListener(v -> {
            // The TYPE extra tells AgreementActivity which document to fetch and which title to
            // show.
            startActivity(new Intent(activity,AgreementActivity.class).putExtra(ConantPalmer.TYPE,AgreementActivity.USER_AGREEMENT));
        });
        findViewById(R.id.lin_privacy_policy).setOnClickListener(v -> {
            startActivity(new Intent(activity,AgreementActivity.class).putExtra(ConantPalmer.TYPE,AgreementActivity.PRIVACY_POLICY));
        });
    }

    @Override
    protected void getData() {

    }
}
