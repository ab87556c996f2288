package io.dcloud.feature.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * Stand-in for DCloud UniMP's DCUniMPSDK, the host that runs mini-programs (not rebuilt: it has
 * no mini-program runtime). startApp opens a full-screen dialog with the app's splash view and the
 * page asked for, under a capsule menu whose items 关于 ("gy") and 分享 ("fx") call the menu callback
 * set by setDefMenuButtonClickCallBack; Back closes it and hands the container to onCloseSplash.
 * There is no running mini-program to take events.
 */
public class DCUniMPSDK {

    private static DCUniMPSDK instance;
    private IMenuButtonClickCallBack menuCallBack;

    public interface IMenuButtonClickCallBack {
        void onClick(String appid, String id);
    }

    public static DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void setDefMenuButtonClickCallBack(IMenuButtonClickCallBack callBack) {
        menuCallBack = callBack;
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         String redirectPath) throws Exception {
        final IDCUniMPAppSplashView splash = splashClass.getDeclaredConstructor().newInstance();
        final FrameLayout container = new FrameLayout(context);
        container.addView(splash.getSplashView(context, appid));
        LinearLayout menu = new LinearLayout(context);
        String[][] items = {{"关于", "gy"}, {"分享", "fx"}};
        for (final String[] item : items) {
            TextView button = new TextView(context);
            button.setText(item[0]);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(v -> {
                if (menuCallBack != null) {
                    menuCallBack.onClick(appid, item[1]);
                }
            });
            menu.addView(button);
        }
        container.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView page = new TextView(context);
        page.setText(redirectPath);
        container.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(container);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                splash.onCloseSplash(container);
            }
        });
        dialog.show();
    }

    public void sendUniMPEvent(String event, Object data) {
    }
}
