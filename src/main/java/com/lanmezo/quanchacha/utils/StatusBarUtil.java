/*
 * Sets the status bar colour or makes it transparent with content drawn beneath it, and picks dark
 * or light status bar icons. Both public methods prepare the window the same way and then hand off
 * to setDarkText, which writes the system UI flags.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与文字深浅
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param darkText true 时状态栏文字为深色
     * @param colorRes 颜色资源
     */
    public static void setStatusBarColor(Activity activity, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setDarkText(window, darkText, false);
    }

    /**
     * 沉浸式：内容延伸到状态栏下，状态栏透明
     *
     * @param darkText true 时状态栏文字为深色
     */
    public static void setStatusBarIn(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // fullScreen true lets the layout run under the now-transparent bar.
        setDarkText(window, darkText, true);
    }

    private static void setDarkText(Window window, boolean darkText, boolean fullScreen) {
        // Starting from VISIBLE and assigning the result replaces any system UI flags set earlier,
        // so a later call undoes an earlier immersive layout.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (fullScreen) {
            // LAYOUT_FULLSCREEN draws content behind the status bar, and LAYOUT_STABLE keeps
            // insets steady while bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // Dark icons exist only from API 23; on older devices the icons stay light even when
        // darkText is true.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
