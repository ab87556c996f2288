package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

/**
 * Stand-in for GSYVideoPlayer's CommonUtil: screen size and dp conversion.
 */
public class CommonUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
