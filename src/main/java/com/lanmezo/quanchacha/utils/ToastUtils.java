package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.widget.Toast;

import com.lanmezo.quanchacha.App;

/**
 * 提示工具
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
            Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showNoData(Context context) {
        showShort(context, "暂无数据");
    }

    public static void showToastOne(Context context, String msg) {
        if (oneToast != null) {
            oneToast.cancel();
        }
        oneToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        oneToast.show();
    }
}
