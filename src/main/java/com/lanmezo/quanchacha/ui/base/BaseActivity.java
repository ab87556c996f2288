/*
 * Supplies the shared base for the app's screens. onCreate sets the status bar, closes a duplicate
 * splash screen, inflates the subclass layout, runs initView and then getData, registers on the
 * event bus when the class carries BindEventBus, and records the activity in ActivityControl;
 * onDestroy reverses both. Subclasses call findTopBar once their layout is set, which routes the
 * back, right-image and right-text controls to the overridable clickBack, clickSearch and
 * clickRight hooks. It also provides a replaceable loading dialog, login checks, keyboard hiding
 * on outside taps, a fixed font scale, avatar fallbacks and share dialogs.
 */
package com.lanmezo.quanchacha.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ActivityControl;
import com.lanmezo.quanchacha.utils.ClickTime;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.StatusBarUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.LoadingDialog;
import com.lanmezo.quanchacha.view.PhotoImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：所有的公用都写这里
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Simple class name of the concrete subclass, so it serves both as the log tag and as the key
     * for the splash-screen check in onCreate.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Paging state kept for subclasses: PAGE starts at 1 and SIZE at 20; none of these is read in
     * this class.
     */
    protected int PAGE = 1;
    protected int SIZE = 20;
    protected int pages;
    /**
     * Top bar views stay null until findTopBar runs, which is why the setters below check for null
     * first.
     */
    protected ImageView topBack;
    protected ImageView rightImage;
    protected TextView topTitle;
    protected TextView rightText;
    public Activity activity;
    /**
     * Only one loading dialog is tracked at a time; showProgress replaces it on each show.
     */
    private LoadingDialog loadingDialog;
    protected Bundle savedInstanceState;
    /**
     * Root view inflated from getLayoutId and kept for subclasses.
     */
    protected View inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so every later step and subclass hook can already use activity.
        activity = this;
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这里是状态栏字体颜色
            setStatusBarColor();
        }
        this.savedInstanceState = savedInstanceState;
        //启动页被重复打开时直接关闭
        if (TAG.toUpperCase().equals("SplashActivity".toUpperCase())) {
            if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            } else if (!isTaskRoot()) {
                finish();
                return;
            }
        }
        // With a null parent, the layout's root layout parameters are not applied against a
        // container; the view is then set as content.
        inflate = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(inflate);
        // initView runs before getData, so data loading can rely on views found there.
        initView();
        getData();
        //可根据类注解配置是否使用事件总线
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        // The same getScreenManager call precedes popActivity in onDestroy, keeping the stack in
        // step with the lifecycle.
        ActivityControl.getScreenManager();
        ActivityControl.pushActivity(this);
        Log.e(TAG, "当前页面:----" + TAG);
    }

    /***
     * 设置状态栏的颜色的也可复写 改方法的用法
     */
    protected void setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(this, true, R.color.white);
    }

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 获取数据
     */
    protected abstract void getData();

    //订阅方法，接收普通事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
    }

    /**
     * 【接收事件，指定sticky为true，接收的是粘性事件】
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(Event event) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        ToolUtils.closeSoft(activity);
    }

    /***
     * @return true 是没有登录
     */
    protected boolean isLogin() {
        // Returns true when there is no token, after starting LoginActivity for a result with
        // request code ConantPalmer.LOGIN, so callers stop on true; with a token it returns false
        // and opens nothing.
        if (TextUtils.isEmpty(ConantPalmer.getToken())) {
            startActivityForResult(new Intent(activity, LoginActivity.class), ConantPalmer.LOGIN);
            return true;
        } else {
            return false;
        }
    }

    /***
     * @return true 是已登录
     */
    protected boolean isHaveToken() {
        // Same token check as isLogin, but it opens nothing and returns the opposite value.
        if (TextUtils.isEmpty(ConantPalmer.getToken())) {
            return false;
        } else {
            return true;
        }
    }

    //顶部栏
    public void findTopBar() {
        // Each lookup is used without a null check, so the current layout must contain topTitle,
        // topBack, rightImage and rightText when this is called.
        topTitle = findViewById(R.id.topTitle);
        topBack = findViewById(R.id.topBack);
        topBack.setOnClickListener(v -> clickBack());
        rightImage = findViewById(R.id.rightImage);
        rightImage.setOnClickListener(v -> clickSearch());
        rightText = findViewById(R.id.rightText);
        rightText.setOnClickListener(v -> clickRight());
    }

    /**
     * 退出当前页面
     */
    protected void clickBack() {
        finish();
    }

    /**
     * 隐藏返回按钮
     */
    protected void hidBack() {
        if (topBack != null)
            topBack.setVisibility(View.GONE);
    }

    /**
     * 点击搜索
     */
    protected void clickSearch() {

    }

    /**
     * Makes the right image visible and sets its drawable; before findTopBar this does nothing.
     */
    protected void setSearch(int src) {
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(src);
        }
    }

    protected void setTopTitle(String title) {
        // A colour of -1 keeps whatever text colour the layout defines.
        setTopTitle(title, -1);
    }

    /**
     * colos is a colour resource id; -1 leaves the current colour unchanged.
     */
    protected void setTopTitle(String title, int colos) {
        if (topTitle != null) {
            topTitle.setText(title);
            if (colos != -1)
                topTitle.setTextColor(getResources().getColor(colos));
        }

    }

    /**
     * Unlike setTopTitle, this also forces the right text visible before setting it.
     */
    protected void setRightTitle(String title, int colos) {
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(title);
            if (colos != -1)
                rightText.setTextColor(getResources().getColor(colos));
        }
    }

    protected void setRightTitle(String title) {
        setRightTitle(title, -1);
    }

    /**
     * 顶部点击右边
     */
    protected void clickRight() {

    }

    /*==================================扩展的===============================*/

    /**
     * 显示加载进度
     *
     * @param flag
     */
    public void showProgress(boolean flag) {
        // Showing dismisses any dialog still tracked and creates a new one, so repeated true calls
        // leave one dialog on screen. Hiding dismisses without clearing the field, so a later
        // false call dismisses the same instance again.
        if (flag) {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = new LoadingDialog().setOnTouchOutside(false);
            loadingDialog.setStyle(LoadingDialog.STYLE_NORMAL, R.style.DialogFragment);
            // Uses the framework fragment manager rather than the support one, with a fixed tag.
            loadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // ClickTime is started on the clicked view before onViewClick is dispatched, so subclasses
        // override onViewClick rather than onClick to keep this behaviour.
        new ClickTime(v, 1000, 1000).start();
        onViewClick(v);
    }

    protected void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same annotation test as onCreate, so registration and removal stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        ActivityControl.getScreenManager();
        ActivityControl.popActivity(this);
    }

    //点击输入框以外的区域时隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each tap hides the keyboard once; the event still goes
        // on to super, so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            hideKeyboard(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            // Only a focused EditText is considered; any other focused view, or none, does
            // nothing.
            if (view != null && (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // Bounds are in window coordinates. For example, a view at (40, 300) sized 200 by
                // 60 spans x 40 to 240 and y 300 to 360, and a touch outside that box hides the
                // keyboard.
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bootom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getY() < top || event.getRawY() > bootom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //字体大小不跟随系统设置
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each resource request resets fontScale to 1.0, so a system scale of 1.3 is undone and sp
        // text renders at its design size; the shared configuration is updated in place.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    protected void setPersonImages(String icon, String name, PhotoImageView iv_photo) {
        // With an icon, the text is cleared and Glide loads a rounded image with a radius argument
        // of 3; otherwise the view shows text derived from the name.
        if (!TextUtils.isEmpty(icon)) {
            iv_photo.setText(null);
            GlideUtils.loadImageRound(activity, icon, iv_photo, 3);
        } else {
            iv_photo.setText(MyTextUtils.getNamePhoto(name));
        }
    }

    protected void setCompanyImage(String icon, String name, PhotoImageView iv_photo) {
        // Stricter than setPersonImages: the icon must also start with http, so any other value
        // falls back to the company-name text.
        if (!TextUtils.isEmpty(icon) && icon.startsWith("http")) {
            iv_photo.setText(null);
            GlideUtils.loadImageRound(activity, icon, iv_photo, 3);
        } else {
            iv_photo.setText(MyTextUtils.getCompanyNamePhoto(name));
        }
    }

    /**
     * 公司---分享
     *
     * @param listener
     */
    protected void showCompanyShare(OnSelectListenerImpl<String> listener) {
        // Passes true where showPersonnelShare passes false; the selected string is forwarded
        // unchanged to listener.
        PopUtils.newIntence().showShareDialog(activity, true, new OnSelectListenerImpl<String>() {
            @Override
            public void onConfig(String str) {
                listener.onConfig(str);
            }
        });
    }

    /**
     * 个人---分享
     *
     * @param listener
     */
    protected void showPersonnelShare(OnSelectListenerImpl<String> listener) {
        PopUtils.newIntence().showShareDialog(activity, false, new OnSelectListenerImpl<String>() {
            @Override
            public void onConfig(String str) {
                listener.onConfig(str);
            }
        });
    }
}
