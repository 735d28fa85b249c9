// Stand-in for the Baidu LBS SDK (not served by any registry): there is no native map engine to start, so
// initialising needs nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
