// Stand-in for the Baidu LBS SDK (not served by any registry): one change to a map's status, applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, float zoomBy) {
        this.status = status;
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        LatLng target = current.target;
        float zoom = current.zoom;
        float overlook = current.overlook;
        LatLngBounds bound = current.bound;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
                bound = null;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = status.zoom;
            }
            if (!Float.isNaN(status.overlook)) {
                overlook = status.overlook;
            }
        }
        if (bounds != null) {
            target = bounds.getCenter();
            bound = bounds;
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + zoomBy));
        return new MapStatus(target, zoom, overlook, bound);
    }
}
