/*
 * Hosts the app's main screen: five tab fragments are created once into a shared list and swapped
 * by hiding every fragment except the chosen one. Taps on the bottom bar, and some EventBus
 * events, go through showLay, which resets all tab icons and colours, highlights one tab and calls
 * showFragment. On start it reads the installed version code and asks the presenter for the latest
 * release; the reply can open a mandatory upgrade dialog. It also fetches user info when a token
 * exists, starts map location, hands location events to two fragments, opens QR scan results in a
 * web login page and needs two back presses to leave.
 */
package com.lanmezo.quanchacha;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.MapsInitializer;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.downloadapp.AppUpdater;
import com.lanmezo.quanchacha.downloadapp.UpdateConfig;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanmezo.quanchacha.downloadapp.VersionBean;
import com.lanmezo.quanchacha.downloadapp.callback.UpdateCallback;
import com.lanmezo.quanchacha.downloadapp.dialogapp.AppDialog;
import com.lanmezo.quanchacha.downloadapp.dialogapp.AppDialogConfig;
import com.lanmezo.quanchacha.downloadapp.http.OkHttpManager;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.find.fargment.Main_FindFragment;
import com.lanmezo.quanchacha.ui.home.HomeFragment;
import com.lanmezo.quanchacha.ui.home.activity.WebLoginActivity;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelFragment;
import com.lanmezo.quanchacha.ui.look.adapter.Main_Look_only_Fragment;
import com.lanmezo.quanchacha.ui.mine.MineFragment;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.StatusBarUtil;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MainActivity extends BaseMVPActivity {
    private LinearLayout llHome, llLook,llMarket,llFind, llMine;
    private ImageView ivHome, ivLook,ivMarket,ivFind, ivMine;
    private TextView tvHome, tvLook,tvMarket,tvFind, tvMine;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the app.
     */
    private long lastTime;
    /**
     * Starts empty rather than "ll_home", so the first tap on Home still runs the full reset and
     * highlight even though initFragment already shows the home fragment.
     */
    private boolean canQuit = false;
    private String modelType = "";
    /**
     * Every tab fragment, in bar order; showFragment walks this list to decide what to add, show
     * or hide.
     */
    private List<Fragment> fragments;
    /**
     * Only true until the first back press; after that, every press is judged by the 2000 ms
     * window alone.
     */
    private boolean isFirst = true;
    private HomeFragment homeFragment;
    private MyLabelFragment marketFragment;
    private Main_Look_only_Fragment lookFragment;
    private Main_FindFragment findFragment;
    private MineFragment mineFragment;
    private boolean haveToken;
    private String diantype;
    private AppUpdater mAppUpdater;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private MapLocationBean locationBean;
    private int appLocalVersion;
    /**
     * Shared search state kept on the activity; it starts as a new model, so getBean returns null
     * only after setBean(null).
     */
    private SearchFragmentModel searchFragmentModel = new SearchFragmentModel();

    @Override
    protected void initView() {
        llHome = findViewById(R.id.ll_home);
        ivHome = findViewById(R.id.iv_home);
        tvHome = findViewById(R.id.tv_home);
        llLook = findViewById(R.id.ll_look);
        ivLook = findViewById(R.id.iv_look);
        tvLook = findViewById(R.id.tv_look);
        llMarket = findViewById(R.id.ll_market);
        ivMarket = findViewById(R.id.iv_market);
        tvMarket = findViewById(R.id.tv_market);
        llFind = findViewById(R.id.ll_find);
        ivFind = findViewById(R.id.iv_find);
        tvFind = findViewById(R.id.tv_find);
        llMine = findViewById(R.id.ll_mine);
        ivMine = findViewById(R.id.iv_mine);
        tvMine = findViewById(R.id.tv_mine);
        // The list must exist before initFragment, which fills it and calls showFragment on it.
        fragments = new ArrayList<>();
        initFragment();
        llHome.setOnClickListener(this);
        llLook.setOnClickListener(this);
        llMarket.setOnClickListener(this);
        llFind.setOnClickListener(this);
        llMine.setOnClickListener(this);

        // The local version code is stored before the update request, and getAppUpdate compares
        // the server's code against it.
        appLocalVersion=getAPPLocalVersion(activity);
        mPresenter.getAppUpdate();

        haveToken = isHaveToken();
        Log.e(TAG, "initView: "  +appLocalVersion );
        // The map SDK privacy flags are set before AliMapLocation starts locating; location
        // results come back through handleEvent with code 9.
        MapsInitializer.updatePrivacyShow(activity, true, true);
        MapsInitializer.updatePrivacyAgree(activity, true);
        AliMapLocation.getSingleton().startLocationTenTime();

    }
//    设置状态栏颜色
    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(this,true, R.color.appTar);

    }

    @Override
    protected void getData() {
       Log.e(TAG, "用户认证: " + !TextUtils.isEmpty(ConantPalmer.getToken()));
        // User info is requested only when a token is stored; with no token nothing is fetched.
        if (!TextUtils.isEmpty(ConantPalmer.getToken())) {
            mPresenter.selectUserInfo();
        }

    }
        @Override
        public void onReceiveEvent(Event event){
        super.onReceiveEvent(event);
            // Code 1 reloads user info, like code 19 in handleEvents.
            if (event.getCode()==1){
                    getData();
            }
    }

    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {
        // The same UserBean is stored in two places, ConantPalmer and UniAppConfig, so both see
        // the logged-in user.
        ConantPalmer.setUserBean(body.getData());
        UniAppConfig.setUserInfo(body.getData());
    }
    @Override
    public void getAppUpdate(BaseModel<BaseListModel<VersionBean>> body) {
        // A null or empty list means no release is known, so nothing is shown.
        if ((body.getResult().getDataList())==null || body.getResult().getDataList().isEmpty()){
            return;
        }
        Log.e(TAG, "getAppUpdate: "+body.getResult().getDataList() );
//     更新
        List<VersionBean> dataList = body.getResult().getDataList();
        // Only the first entry is checked; for example, a server code of 12 against a local 11
        // opens the dialog, while 11 or lower does nothing.
        final int app_code = dataList.get(0).getApp_code();
        String link = dataList.get(0).getLink();
        if (app_code>appLocalVersion){
            ToastUtils.showToast("请下载最新版本");
            // Cancel is hidden, so the dialog's only button is the upgrade; it downloads through a
            // builder-made updater, without the progress callbacks that UpdataApp attaches.
            AppDialogConfig config = new AppDialogConfig(activity, R.layout.dialog);
            config.setConfirm("升级")
                    .setHideCancel(true)
                    .setTitle("APP版本更新")
                    .setContent("1.UI调整\n2.修复已知问题")
                    .setOnClickConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//                            下载apk
                            mAppUpdater = new AppUpdater.Builder().setUrl(link).build(activity);
                            mAppUpdater.start();
                            AppDialog.INSTANCE.dismissDialog();
                        }
                    });
            AppDialog.INSTANCE.showDialog(config);
        }

    }

    // 首页扫码的结果回到这里：扫到的内容交给网页登录页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IntentIntegrator returns null for request codes that are not its own, and contents are
        // null when the scan was cancelled; in either case nothing opens.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            startActivity(new Intent(this, WebLoginActivity.class).putExtra("url", result.getContents()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:showLay("ll_home");break;
            // Home and Mine always switch; the other three tabs go through isLogin(), which either
            // switches or shows a toast asking the user to log in.
            case R.id.ll_look:if (!isLogin()) {
                showLay("ll_look");
            }else {
                ToastUtils.showToast("请登录后再继续使用");
            }break;
            case R.id.ll_market:if(!isLogin()){
                showLay("ll_market");
            }else {
                ToastUtils.showToast("请登录后再继续使用");
            }
                break;
            case R.id.ll_find:if (!isLogin()){
                showLay("ll_find");
            }else {
                ToastUtils.showToast("请登录后再继续使用");
            }
                break;
            case R.id.ll_mine:showLay("ll_mine");break;

        }
    }
    // 切换布局
    private void showLay(String type) {
        // Tapping the tab already shown does nothing, so the fragment refreshes below run only on
        // a real switch.
        if (modelType.equals(type)) {
            return;
        }
        modelType = type;
        // Every tab is reset to grey text and its plain icon, then the switch below marks just the
        // chosen one.
        tvHome.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        tvLook.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        tvMarket.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        tvFind.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        tvMine.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        ivHome.setImageResource(R.mipmap.home);
        ivLook.setImageResource(R.mipmap.search);
        ivMarket.setImageResource(R.mipmap.recom);
        ivFind.setImageResource(R.mipmap.myclientl);
        ivMine.setImageResource(R.mipmap.mine);
        switch (modelType) {
            case "ll_home":
                tvHome.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                ivHome.setImageResource(R.mipmap.home_aw);
                showFragment(homeFragment);
                break;
            case "ll_look":
                tvLook.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                ivLook.setImageResource(R.mipmap.search_aw);
//              切换
                showFragment(lookFragment);
//               刷新页面
                lookFragment.initData();
                 break;
            case "ll_market":
                tvMarket.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                ivMarket.setImageResource(R.mipmap.recom_aw);
                // Stores "2" under "gome" each time the market tab opens, before that fragment is
                // shown.
                StorageUtil.saveSetting(activity, "gome" ,"2");
                showFragment(marketFragment);
                break;
            case "ll_find":
                tvFind.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                ivFind.setImageResource(R.mipmap.myclientl_aw);
                showFragment(findFragment);
                break;
            case "ll_mine":
                tvMine.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                ivMine.setImageResource(R.mipmap.mine_aw);
                showFragment(mineFragment);
                // The mine fragment is refreshed on every switch to that tab, guarded against
                // null.
                if (mineFragment != null) {
                    mineFragment.initData();
                }
                break;
        }
    }

    public void setBean(SearchFragmentModel bean) {
       this.searchFragmentModel =bean;
    }

    public SearchFragmentModel getBean() {
        return searchFragmentModel;
    }


    /**
     * Delegates to the look fragment, which initFragment creates, so this must not be called
     * before initView.
     */
    public  void refreshPages() {
        lookFragment.refreshPages();
    }
    // 初始化fragment
    private void initFragment() {
        // All five fragments get the same empty Bundle as arguments.
        Bundle bundle=new Bundle();
        homeFragment = HomeFragment.newInstance(bundle);
        lookFragment = Main_Look_only_Fragment.newInstance(bundle);
        marketFragment = MyLabelFragment.newInstance(bundle);
        findFragment = Main_FindFragment.newInstance(bundle);
        mineFragment = MineFragment.newInstance(bundle);
        fragments.add(homeFragment);
        fragments.add(lookFragment);
        fragments.add(marketFragment);
        fragments.add(findFragment);
        fragments.add(mineFragment);
        // The home fragment is shown at start without changing modelType or the bar highlight.
        showFragment(homeFragment);
    }

    // 根据类型判断显示哪个fragment
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            // A fragment is added to main_frame the first time it is chosen and only shown after
            // that, so each tab keeps its state between switches; every other fragment in the list
            // is hidden in the same transaction.
            if (f.equals(fragment)) {
                if (!f.isAdded()) {
                    transaction.add(R.id.main_frame, f);
                }
                transaction.show(f);
            } else {
                transaction.hide(f);
            }
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // First press: clears the "intclean" setting, shows the toast and starts the 2000 ms
        // window.
        if (isFirst){
            StorageUtil.cleanSetting(activity,"intclean");
            Toast.makeText(this,"再按一次退出" , Toast.LENGTH_LONG).show();
            // 表示按下一次
            lastTime = System.currentTimeMillis();
            isFirst = false;
        }else {
//          按下第二次之后，退出
            if (System.currentTimeMillis() - lastTime < 2000) {
                StorageUtil.cleanSetting(activity,"intclean");
                // Launches the home screen as a new task, then finishes this activity.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
//                  删除掉MainActivity
                finish();
            } else if (System.currentTimeMillis() - lastTime >= 2000) {
                StorageUtil.cleanSetting(activity,"intclean");
                Toast.makeText(this,"再按一次退出" , Toast.LENGTH_LONG).show();
                lastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Both subscribers take the erased Event type, so EventBus hands each posted Event to both;
     * only the code value keeps them apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        if (code == 19) {
            getData();
        }else if (code==25){
            // Code 25 switches to the market tab through the same path as a tap, including the
            // highlight and the stored "gome" setting.
            showLay("ll_market");
        }else  if (code == 33){
            String contact = event.getData();
        }else if (code==3){
            Log.e(TAG, "haowx--xinxi : "+event.getData() );
            // Code 3 passes the event's string data on to the market fragment.
            marketFragment.setCenten( event.getData());
            Log.e(TAG, "handleEvents: "+event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> event) {
        // Code 9 carries the latest map location, which is kept here and passed to the home and
        // market fragments if they exist.
        if (event.getCode() ==9) {
            locationBean = event.getData();
            Log.e(TAG, "handleEvent: 加号222"+locationBean );
            if (homeFragment!=null){
                homeFragment.setLocationBean(locationBean);
            }
            if (marketFragment!=null){
                marketFragment.setLocationBean(locationBean);
                Log.e(TAG, "handleEvent: 加号"+locationBean );
            }
        }
    }
    /**
     * Opens the market tab from outside, the same as code 25.
     */
    public  void goPhone(){
        showLay("ll_market");
    }

    public void UpdataApp(String downloadUrl) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(downloadUrl);
        config.addHeader("token", "xxxxxx");
        // The updater downloads with OkHttpManager and reports through these callbacks; the
        // progress views exist only once onDownloading(false) has inflated the dialog.
        mAppUpdater = new AppUpdater(activity, config)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onDownloading(boolean isDownloading) {
                        // When a download is already running no new dialog appears; otherwise the
                        // progress dialog is inflated and its views are kept for updateProgress.
                        if (isDownloading) {
                            ToastUtils.showToast(("已经在下载中,请勿重复下载。"));
                        }else {
                            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_progress, null);
                            tvProgress = view.findViewById(R.id.tvProgress);
                            progressBar = view.findViewById(R.id.progressBar);
                            AppDialog.INSTANCE.showDialog(getApplicationContext(), view, false);
                        }
                    }

                    @Override
                    public void onStart(String url) {
                        // A progress of 0 makes updateProgress show the start text instead of a
                        // percentage.
                        updateProgress(0, 100);
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // The bar and text are redrawn only when the updater reports a change.
                        if (isChange) {
                            updateProgress(progress, total);
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        // Finish, error and cancel all close the progress dialog before showing
                        // their own toast.
                        AppDialog.INSTANCE.dismissDialog();
                        ToastUtils.showToast("下载完成");
                    }

                    @Override
                    public void onError(Exception e) {
                        AppDialog.INSTANCE.dismissDialog();
                        ToastUtils.showToast("下载失败");
                    }

                    @Override
                    public void onCancel() {
                        AppDialog.INSTANCE.dismissDialog();
                        ToastUtils.showToast("取消下载");
                    }
                });
        mAppUpdater.start();
    }

    private void updateProgress(long progress, long total) {
        // Does nothing until the progress dialog has been inflated.
        if (tvProgress == null || progressBar == null) {
            return;
        }
        if (progress > 0) {
            // The percentage is progress over total, times 100, cut to an int; for example, 512 of
            // 2048 bytes gives 0.25 × 100 = 25, shown as "25%".
            int currProgress = (int) ((float) progress * 1.0f / total * 100);
            tvProgress.setText(getString(R.string.app_updater_progress_notification_content) + currProgress + "%");
            progressBar.setProgress(currProgress);
        } else {
            tvProgress.setText(getString(R.string.app_updater_start_notification_content));
        }
    }

    /**
     * 获取当前app的版本号
     */
    public static int getAPPLocalVersion(Activity ctx) {
        // Stays 0 when the package cannot be found, so any server version code above 0 then counts
        // as newer.
        int currentVersionCode=0;
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            String appVersionName = info.versionName; // 版本名
            currentVersionCode = info.versionCode; // 版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersionCode;
    }
}
