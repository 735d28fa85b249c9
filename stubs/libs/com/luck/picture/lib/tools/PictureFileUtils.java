// Stand-in for PictureSelector 2.x (not served by any registry): clears the picker's cache directory
// (<cache dir>/PictureSelector); the stand-in itself writes no files there.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static void deleteCacheDirFile(Context context) {
        delete(new File(context.getCacheDir(), "PictureSelector"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
