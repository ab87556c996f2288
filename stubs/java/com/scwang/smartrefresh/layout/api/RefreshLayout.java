package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the type its listeners receive. The app
 * calls nothing on it, so it declares nothing.
 */
public interface RefreshLayout {
}
