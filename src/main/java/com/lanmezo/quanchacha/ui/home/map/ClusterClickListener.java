/*
 * Callback for a tapped map cluster, receiving the cluster's marker and the items grouped into it.
 */
package com.lanmezo.quanchacha.ui.home.map;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
