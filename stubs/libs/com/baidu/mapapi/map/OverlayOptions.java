// Stand-in for the Baidu LBS SDK (not served by any registry): the description of an overlay, turned into an
// Overlay by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
