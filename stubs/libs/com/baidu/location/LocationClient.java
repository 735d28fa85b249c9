// Stand-in for the Baidu LBS SDK (not served by any registry): the location client keeps the options it is given
// and whether it was started; it is a device, so start() locates nothing.
package com.baidu.location;

import android.content.Context;

public final class LocationClient {

    private final Context context;
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
