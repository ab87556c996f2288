/*
 * Shows toasts from any thread. Every display goes through show, which runs the toast on the spot
 * when already on the main looper and otherwise posts it there. showToast uses the application
 * context in App.mContext and does nothing while that is null. showToastOne keeps its toast in a
 * static field so each new one cancels the one before it.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanmezo.quanchacha.App;

/**
 * 提示工具，可在任意线程调用（不在主线程时交给主线程显示）
 */
public class ToastUtils {

    /**
     * showToastOne 复用同一个 Toast，连续调用时只显示最后一条
     */
    private static Toast oneToast;

    /**
     * 用应用 Context 显示短提示
     */
    public static void showToast(String msg) {
        if (App.mContext != null) {
            show(() -> Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShort(Context context, String msg) {
        show(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    public static void showLong(Context context, String msg) {
        show(() -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show());
    }

    private static void show(Runnable toast) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            // A new Handler bound to the main looper is made for each off-thread call.
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void showNoData(Context context) {
        showShort(context, "暂无数据");
    }

    public static void showToastOne(Context context, String msg) {
        show(() -> {
            if (oneToast != null) {
                oneToast.cancel();
            }
            // Built from the application context, since this instance is kept in a static field
            // beyond the call.
            oneToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            oneToast.show();
        });
    }
}
