// Stand-in for ImmersionBar (the support-library build is not served by any registry): keeps the
// host and the settings the app gives it; init() changes nothing on the status bar.
package com.gyf.immersionbar;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

public final class ImmersionBar {

    private final Object host;
    private int titleBarId;
    private boolean keyboardEnable;

    private ImmersionBar(Object host) {
        this.host = host;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(DialogFragment dialogFragment) {
        return new ImmersionBar(dialogFragment);
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /**
     * The title bar keeps its padding, unlike in ImmersionBar.
     */
    public void init() {
    }
}
