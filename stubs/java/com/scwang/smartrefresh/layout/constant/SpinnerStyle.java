package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's header/footer styles; the app uses only Scale.
 */
public enum SpinnerStyle {
    Scale
}
