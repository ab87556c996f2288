package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the hjq Toast library's ToastUtils: init() keeps the application, show() puts up a
 * plain android Toast with it.
 */
public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
