/*
 * Tracks open activities on one static Stack. pushActivity adds an activity and creates the stack
 * on first use; popActivity removes a given one. The instance from getScreenManager holds no
 * state, because both methods are static and act on the shared stack.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 已打开页面的栈
 */
public class ActivityControl {

    private static Stack<Activity> activityStack;
    private static ActivityControl instance;

    private ActivityControl() {
    }

    public static ActivityControl getScreenManager() {
        if (instance == null) {
            instance = new ActivityControl();
        }
        return instance;
    }

    /**
     * 页面创建时入栈
     */
    public static void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 页面销毁时出栈
     */
    public static void popActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            // Removes only the first matching entry, so an activity pushed twice needs two pops.
            // Popping before any push does nothing.
            activityStack.remove(activity);
        }
    }
}
