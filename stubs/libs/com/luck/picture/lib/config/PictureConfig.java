// Stand-in for PictureSelector 2.x (not served by any registry): the constants the app uses, and the
// extra under which a result Intent carries the chosen LocalMedia list.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
