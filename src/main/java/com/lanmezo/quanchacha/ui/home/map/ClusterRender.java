/*
 * Supplies the drawable for a cluster marker, given how many items that cluster holds.
 */
package com.lanmezo.quanchacha.ui.home.map;

import android.graphics.drawable.Drawable;

/**
 * 获取自定义布局
 */

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
