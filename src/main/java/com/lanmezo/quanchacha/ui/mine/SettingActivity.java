/*
 * Settings screen for clearing the cache, logging out, changing the password and checking for a
 * new version. initView records the local version code and shows the logout row only while a token
 * is stored. It also fills in the cache size and the version name. Clicks are dispatched in
 * onViewClick, where the version row asks the presenter for update data. getAppUpdate compares the
 * first returned entry's app code with the recorded local code, then shows either an upgrade
 * dialog that downloads from that entry's link or a toast.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.downloadapp.AppUpdater;
import com.lanmezo.quanchacha.downloadapp.VersionBean;
import com.lanmezo.quanchacha.downloadapp.dialogapp.AppDialog;
import com.lanmezo.quanchacha.downloadapp.dialogapp.AppDialogConfig;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataCleanManager;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.List;

public class SettingActivity extends BaseMVPActivity {
    private TextView tv_cache, tv_versions;
    /**
     * Read once in initView; getAppUpdate compares the server's app code against this value.
     */
    private int appLocalVersion;
    private AppUpdater mAppUpdater;

    @Override
    protected  int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected  void initView() {
        findTopBar();
        setTopTitle("设置");
        tv_cache = findViewById(R.id.tv_cache);
        tv_versions = findViewById(R.id.tv_versions);
        appLocalVersion = MainActivity.getAPPLocalVersion(activity);
        LinearLayout ll_logout = findViewById(R.id.ll_logout);
        // Visibility is decided once when the view is built: an empty or null token hides the
        // logout row.
        if(TextUtils.isEmpty(ConantPalmer.getToken())){
            ll_logout.setVisibility(View.GONE);
        }else{
            ll_logout.setVisibility(View.VISIBLE);
        }
        ll_logout.setOnClickListener(this);
        findViewById(R.id.ll_resetPasswords).setOnClickListener(this);
        findViewById(R.id.ll_cache).setOnClickListener(this);
        findViewById(R.id.ll_versions).setOnClickListener(this);

        // If computing the cache size throws, the stack trace is only printed and tv_cache keeps
        // its layout text.
        try {
            tv_cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_versions.setText("当前版本 V" + SysUtil.getVersionName(activity));
    }

    @Override
    protected  void getData() {
    }

    @Override
    protected  void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_cache: //缓存
                // The cache is cleared only when the dialog's confirm callback runs; the label is
                // then set to "0 MB" directly rather than being recomputed.
                PopUtils.newIntence().showHintTwainDialog(activity, "确定要清除缓存吗？", new OnSelectListenerImpl() {
                    @Override
                    public void onConfig() {
                        DataCleanManager.clearAllCache(activity);
                        tv_cache.setText("0 MB");
                    }
                });
                break;
            case R.id.ll_logout: //退出登录
                // Logout clears the stored user bean and sets the token to an empty string, which
                // initView's isEmpty check treats as logged out. It then posts event 2 and closes.
                ConantPalmer.setUserBean(null);
                ConantPalmer.setToken(activity, "");
                EventBusUtils.sendEvent(new Event(2, ""));
                finish();
                break;
            case R.id.ll_resetPasswords: //修改密码
                // Returns when isLogin() is true, so ChangePasswordActivity opens only when it
                // returns false.
                if(isLogin()){
                    return;
                }
                startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
            case R.id.ll_versions: //更新
                mPresenter.getAppUpdate();
                break;
        }
    }

    @Override
    public void getAppUpdate(BaseModel<BaseListModel<VersionBean>> data) {
        // Only a null list is filtered out; after that, just the first entry's code and link are
        // used.
        if (data.getResult().getDataList() == null) return;
        Log.e(TAG, "getAppUpdate: " + data.getResult().getDataList());
        List<VersionBean> dataList = data.getResult().getDataList();
        int app_code = dataList.get(0).getApp_code();
        String link = dataList.get(0).getLink();
        // Example: local 5 and server 6 shows the dialog; 5 against 5 shows the up-to-date toast;
        // local 6 and server 5 shows the no-update toast.
        if (app_code > appLocalVersion) {
            AppDialogConfig config = new AppDialogConfig(activity, R.layout.dialog);
            config.setConfirm("升级").setCancel("取消")
                    .setHideCancel(false)
                    .setTitle("APP版本更新")
                    .setContent("1.UI调整\n2.修复已知问题")
                    .setOnClickConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Built from the link captured from the first entry and kept in
                            // mAppUpdater; the dialog is dismissed after the download starts.
                            mAppUpdater = new AppUpdater.Builder()
                                    .setUrl(link)
                                    .build(activity);
                            mAppUpdater.start();
                            AppDialog.INSTANCE.dismissDialog();
                        }
                    });
            AppDialog.INSTANCE.showDialog(config);

        } else if (app_code == appLocalVersion) {
            ToastUtils.showToast("当前已是最新版本,无需更新");
        } else if (appLocalVersion > app_code) {
            ToastUtils.showToast("无需更新");
        }
    }
}
