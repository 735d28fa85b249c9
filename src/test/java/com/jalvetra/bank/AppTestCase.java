package com.jalvetra.bank;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Backend;

/**
 * Runs the app on a fresh backend replacement (seed data) on the port the app's server setting names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected Backend backend;

    protected Device device;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Backend.DEFAULT_PORT);
        device = new Device();
    }

    protected static SPUtils preferences() {
        return SPUtils.getInstance("_preferences");
    }

    /** The first-run agreement was accepted earlier, so the app starts at login. */
    protected void agreed() {
        preferences().put("firstProtocol", 1);
    }
}
