// Stand-in for PictureSelector 2.x (not served by any registry): picking photos is the device's
// camera and gallery, so requests are only recorded; results travel in the result Intent as a
// LocalMedia list (PictureConfig.EXTRA_RESULT_SELECTION), which createResultIntent builds from file
// paths for a caller or test to deliver to onActivityResult. The preview shows nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static PictureSelectionModel lastRequest;

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        // The theme is dropped; PictureSelector applies it to its picker screens.
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    /** The last request made with forResult, or null. */
    public static PictureSelectionModel getLastRequest() {
        return lastRequest;
    }

    /** The chosen pictures carried by a result Intent; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /**
     * A result Intent choosing the given files, as a compress(true) request returns them: each
     * LocalMedia has the file as path and compressPath, and isCompressed() true.
     */
    public static Intent createResultIntent(List<String> paths) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            media.setCompressed(true);
            medias.add(media);
        }
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, medias);
    }
}
