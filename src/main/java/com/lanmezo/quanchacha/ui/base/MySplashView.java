/*
 * Splash view for the uni-app mini-program SDK. getSplashView inflates the loading layout and
 * turns the hosting activity's status bar white with dark icons. It keeps the view so that
 * onCloseSplash can remove that same instance from the container it receives.
 */
package com.lanmezo.quanchacha.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanmezo.quanchacha.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {
    private View view;


    @Override
    public View getSplashView(Context context, String appid) {//传入参数为应用context,和应用appid
        //返回的view作为小程序的加载页面显示
         view= LayoutInflater.from(context).inflate(R.layout.layout_splash, null);

        RelativeLayout relativeLayout = view.findViewById(R.id.ll_top);
        // The cast requires the SDK to pass an Activity context; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) context;
//白色状态栏，深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return view;
    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        if (viewGroup!=null) {
            viewGroup.removeView(view);
        }

    }
}
