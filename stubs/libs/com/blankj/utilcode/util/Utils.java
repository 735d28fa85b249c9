// Replacement for the support-library-era blankj utilcode (com.blankj:utilcode is served only as 1.30.7, which is
// built on AndroidX and whose SnackbarUtils needs AndroidX Material): holds the Application the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
