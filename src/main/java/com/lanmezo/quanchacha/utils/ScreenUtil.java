/*
 * Converts dp to pixels, reads the screen size, and sets RecyclerView item margins from dp values.
 * The margin setters share getParams, which returns the item's MarginLayoutParams or null.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 屏幕尺寸与 dp 换算，列表项外边距设置
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // These are the sizes of the resources' display metrics, which can differ from the full
        // physical screen, for example because of system bars.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设置列表项左边距（dp）
     */
    public static void setMarginStart(Context context, RecyclerView.ViewHolder holder, int dp) {
        ViewGroup.MarginLayoutParams params = getParams(holder);
        if (params != null) {
            // Both the relative start margin and the absolute left margin are set, so the value
            // holds whichever one the layout resolves.
            params.setMarginStart(dip2px(context, dp));
            params.leftMargin = dip2px(context, dp);
            // Setting the params again, even though they were changed in place, asks the view for
            // a new layout.
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * 设置列表项右边距（dp）
     */
    public static void setMarginEnd(Context context, RecyclerView.ViewHolder holder, int dp) {
        ViewGroup.MarginLayoutParams params = getParams(holder);
        if (params != null) {
            // Right-side counterpart of setMarginStart, setting both the end margin and the
            // absolute right margin.
            params.setMarginEnd(dip2px(context, dp));
            params.rightMargin = dip2px(context, dp);
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * 设置列表项上边距（dp）
     */
    public static void setMarginTop(Context context, RecyclerView.ViewHolder holder, int dp) {
        ViewGroup.MarginLayoutParams params = getParams(holder);
        if (params != null) {
            params.topMargin = dip2px(context, dp);
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * 设置列表项下边距（dp）
     */
    public static void setMarginBot(Context context, RecyclerView.ViewHolder holder, int dp) {
        ViewGroup.MarginLayoutParams params = getParams(holder);
        if (params != null) {
            params.bottomMargin = dip2px(context, dp);
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Returns null when the item has no params or plain LayoutParams, which makes every margin
     * setter a no-op.
     */
    private static ViewGroup.MarginLayoutParams getParams(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        return null;
    }
}
