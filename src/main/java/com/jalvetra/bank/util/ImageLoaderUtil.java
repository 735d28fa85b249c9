/*
 * Loads images into an ImageView through Glide in three ways: as given, as a centre-cropped bitmap
 * with a placeholder, or as a bitmap with a placeholder and no crop. Every variant first passes
 * the URL through checkAndHandleUrl, so a null, empty or blank URL reaches Glide as the fixed
 * string "empty_url" instead.
 */
package com.jalvetra.bank.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil {

    /**
     * 加载图片 无placeholder
     */
    public static void load(@NonNull Context context, String url, @NonNull ImageView imageView) {
        // Uses the caller's context as given, so the request follows that context rather than the
        // application.
        Glide.with(context)
                .load(ImageLoaderUtil.checkAndHandleUrl(url))
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void load(@NonNull Context context, String url, @DrawableRes int placeholder,
                            @NonNull ImageView imageView) {
        // Only this overload checks for a null context; it returns without loading anything.
        if (context == null) return;
        // The application context ties the request to the application's lifecycle rather than to
        // the calling screen's.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(ImageLoaderUtil.checkAndHandleUrl(url))
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(placeholder))
                .into(imageView);
    }

    /**
     * 等比例缩放
     */
    public static void loadFitCenter(@NonNull Context context,
                                     String url,
                                     @DrawableRes int placeholder,
                                     @NonNull ImageView imageView) {
        // Same as the placeholder overload, but with no crop option and using the caller's own
        // context.
        Glide.with(context)
                .asBitmap()
                .load(ImageLoaderUtil.checkAndHandleUrl(url))
                .apply(new RequestOptions()
                        .placeholder(placeholder))
                .into(imageView);
    }

    /**
     * 判断 数组可变类型是否为空串
     */
    public static boolean isUrlsEmpty(String... urls) {
        //noinspection SimplifiableIfStatement
        if (urls == null || urls.length == 0 || urls[0] == null || urls[0].trim().isEmpty()) {
            // Only the first element is inspected; for example "   " trims to empty and counts as
            // empty, while a later non-empty element is ignored.
            return true;
        }
        return false;
    }

    /**
     * 判断链接，如果为空或空串，组装为空链接
     */
    public static String checkAndHandleUrl(String... urls) {
        if (ImageLoaderUtil.isUrlsEmpty(urls)) {
            // The literal keeps Glide from ever receiving a null or blank model.
            return "empty_url";
        }
        // Extra arguments beyond the first are ignored.
        return urls[0];
    }
}
