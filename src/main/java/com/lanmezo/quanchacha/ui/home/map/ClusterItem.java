/*
 * Contract for anything placed on the map cluster layer: an item only has to report its position.
 */
package com.lanmezo.quanchacha.ui.home.map;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
    /**
     * 获取聚合元素位置
     */
    LatLng getPosition();
}
