// Stand-in for PictureSelector 2.x (not served by any registry): the media type chosen for a request.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
