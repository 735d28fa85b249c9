/*
 * Stores one object per key as a Java-serialized file in the app's files directory, with the key
 * as the file name, and reads it back.
 */
package com.jalvetra.bank.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把对象序列化后存到应用的文件目录；存 null 即清除
 */
public class Cache {

    public static void saveObject(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), key);
        // Null and non-Serializable values delete any existing file, so saving null clears the
        // entry.
        if (!(value instanceof Serializable)) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write, for example one with a nested non-serializable field, deletes the
            // partial file.
            file.delete();
        }
    }

    /**
     * 没有缓存或读取失败时为 null
     */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            // A missing file and any read error both return null; callers cast the result.
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
