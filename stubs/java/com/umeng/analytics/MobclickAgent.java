package com.umeng.analytics;

/**
 * Stand-in for Umeng's MobclickAgent (an analytics service, not rebuilt): page events go nowhere.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
