package com.amap.api.maps;

/**
 * Stand-in for AMap's CameraUpdate. The stand-in map draws no tiles, so a camera move changes
 * nothing to be seen.
 */
public class CameraUpdate {
}
