// Stand-in for the Baidu LBS SDK (not served by any registry): a marker keeps the position, icon and flags of its
// MarkerOptions; setToTop moves it to the top of its map's overlays.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean flat;
    private final boolean perspective;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean flat, boolean perspective) {
        super(zIndex);
        this.position = position;
        this.icon = icon;
        this.flat = flat;
        this.perspective = perspective;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isPerspective() {
        return perspective;
    }

    public void setToTop() {
        if (map != null) {
            map.moveToTop(this);
        }
    }
}
