// Stand-in for the Baidu LBS SDK (not served by any registry): keeps the overlays, map status, map type and
// layer flags the app sets so they can be read back; draws nothing. Every marker-click listener
// registered is kept, and clickMarker(..) offers a tap on a marker to all of them.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus(null, 12f, 0f, null);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;
    private boolean destroyed;

    BaiduMap() {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay; listeners stay registered. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    /** The overlays on the map, bottom first (setToTop moves a marker to the end). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void moveToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** Applied at once: there is no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null) {
            markerClickListeners.add(listener);
        }
    }

    /**
     * A tap on the given marker: offered to every registered listener, in the order they were
     * registered. A marker that is not on this map (never added, or cleared) cannot be tapped.
     */
    public void clickMarker(Marker marker) {
        if (marker.map != this) {
            return;
        }
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
            listener.onMarkerClick(marker);
        }
    }

    /** Called back through the main looper once the map view has been laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            postMapLoaded(callback);
        }
    }

    void onViewLaidOut() {
        if (loaded || destroyed) {
            return;
        }
        loaded = true;
        if (mapLoadedCallback != null) {
            postMapLoaded(mapLoadedCallback);
        }
    }

    void onViewDestroyed() {
        destroyed = true;
    }

    private void postMapLoaded(final OnMapLoadedCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && callback == mapLoadedCallback) {
                    callback.onMapLoaded();
                }
            }
        });
    }
}
