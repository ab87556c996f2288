/*
 * Supplies the shared base for fragments. onCreateView inflates the layout, obtains the
 * DbController instance, runs initViews, marks the view ready, tries lazyLoad, and then registers
 * on the event bus when BindEventBus is present. setUserVisibleHint updates the visibility flag,
 * and lazyLoad calls initData only when the view exists, the fragment is visible and loading has
 * not yet completed. It also caches found views, reports page start and end to MobclickAgent, and
 * repeats the activity base's login checks, loading dialog and avatar helpers.
 */
package com.lanmezo.quanchacha.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ClickTime;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.view.LoadingDialog;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Bundle savedInstanceState;
    /**
     * These three flags gate lazyLoad; isFirstLoad is never set back to true, so initData
     * completes at most once per instance.
     */
    protected boolean isInitView = false; //是否与View建立起映射关系
    protected boolean isVisible = false; //是否可见状态
    protected boolean isFirstLoad = true; //是否第一次加载
    /**
     * Maps view id to view; it is recreated in each onCreateView so it never holds views from an
     * earlier layout.
     */
    private SparseArray<View> mView;
    protected View contView;
    public FragmentActivity activity;
    public int PAGE = 1;
    public int SIZE = 20;
    public int pages;
    private LoadingDialog loadingDialog;
    protected String TAG = getClass().getSimpleName();
    protected DbController dbController;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries to load; becoming hidden only clears the flag.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /***
     * 懒加载解决的问题
     */
    private void lazyLoad() {
        //这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会在onCreateView执行前回调
        // 必须确保onCreateView加载完毕且为可见状态时才执行
        if (isFirstLoad && isInitView && isVisible) {
            // If initData throws, isFirstLoad stays true and the next visible call tries again.
            initData();
            //数据加载完毕,恢复标记,防止重复加载
            isFirstLoad = false;
        }
    }

    /**
     * 绑定数据信息
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView to match registration in onCreateView, so a recreated view
        // registers again.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // ClickTime is started before the subclass hook, as in the activity base.
        new ClickTime(v, 1000, 1000).start();
        onViewClick(v);
    }

    protected void onViewClick(View v) {

    }

    // ----------------------------Life function----------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh cache per created view keeps findView from returning views of a destroyed
        // layout.
        mView = new SparseArray<>();
        activity = getActivity();
        contView = inflater.inflate(getLayoutId(), container, false);
        this.savedInstanceState = savedInstanceState;
        dbController = DbController.getInstance();
        initViews();
        // isInitView is set only after initViews, then lazyLoad runs. If the visibility hint
        // arrived true before the view existed, initData therefore runs here.
        isInitView = true;
        lazyLoad();
        //可根据类注解配置是否使用事件总线
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        Log.e("当前页面fragment", TAG);
        return contView;
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Event event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(Event event) {
    }

    public abstract int getLayoutId();

    public abstract void initViews();


    /**
     * Each id is looked up once and cached; a missing id caches null and is looked up again on the
     * next call. Before onCreateView this returns null, and the unchecked cast means a wrong T
     * fails at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        if (contView != null) {
            View view = this.mView.get(viewId);
            if (view == null) {
                view = contView.findViewById(viewId);
                this.mView.put(viewId, view);
            }

            return (T) view;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the subclass name in onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /***
     * @return true 是没有登录
     */
    protected boolean isLogin() {
        // Returns true when there is no token, after opening LoginActivity for a result with
        // request code ConantPalmer.LOGIN; with a token it returns false.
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
        if (TextUtils.isEmpty(ConantPalmer.getToken())) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 显示加载进度
     *
     * @param flag
     */
    public void showProgress(boolean flag) {
        if (flag) {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = new LoadingDialog().setOnTouchOutside(false);
            loadingDialog.setStyle(LoadingDialog.STYLE_NORMAL, R.style.DialogFragment);
            // activity is only assigned in onCreateView, so this must be called after the view is
            // created.
            loadingDialog.show(activity.getFragmentManager(), "iosLoadingDialog");
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }


    /**
     * Takes the activity as a parameter for Glide; a non-empty icon is loaded rounded, otherwise
     * name-based text is shown.
     */
    protected void setPersonImages(Activity activity, String icon, String name, PhotoImageView iv_photo) {
        if (!TextUtils.isEmpty(icon)) {
            iv_photo.setText(null);
            GlideUtils.loadImageRound(activity, icon, iv_photo, 3);
        } else {
            iv_photo.setText(MyTextUtils.getNamePhoto(name));
        }
    }

    protected void setCompanyImage(Activity activity, String icon, String name, PhotoImageView iv_photo) {
        // Unlike the activity version, any non-empty icon is loaded, with no http prefix check.
        if (!TextUtils.isEmpty(icon)) {
            iv_photo.setText(null);
            GlideUtils.loadImageRound(activity, icon, iv_photo, 3);
        } else {
            iv_photo.setText(MyTextUtils.getCompanyNamePhoto(name));
        }
    }
}
