// Stand-in for the Baidu LBS SDK (not served by any registry): something on a BaiduMap; keeps its z-index and the
// extra-info Bundle the app attaches.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    /** The map it is on; null before it is added and after the map is cleared. */
    BaiduMap map;
    private final int zIndex;
    private Bundle extraInfo;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
