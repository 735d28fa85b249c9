// Stand-in for the Baidu LBS SDK (not served by any registry): makes BitmapDescriptors that keep what they are given
// (nothing is rendered or decoded). The views it is given are kept, so that what a marker's icon shows can be read
// off the view it was drawn from (getViews()).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BitmapDescriptorFactory {

    private static final List<View> views = new ArrayList<>();

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, null, 0);
    }

    public static BitmapDescriptor fromView(View view) {
        views.add(view);
        return new BitmapDescriptor(null, view, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, null, resourceId);
    }

    /** The views given to fromView, oldest first. */
    public static List<View> getViews() {
        return new ArrayList<>(views);
    }
}
