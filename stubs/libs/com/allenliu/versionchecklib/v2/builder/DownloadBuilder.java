// Stand-in for CheckVersionLib v2 (not served by any registry): executeMission shows a plain
// AlertDialog with the UIData title and content; commit downloads the url with OkHttp on a
// background thread into the app's external (or internal) files dir, then hands the file to the
// installer (ACTION_VIEW, APK type). Installing it is the device's part (getDownloadedFile(), also logged).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final UIData uiData;
    /**
     * The flag is stored but nothing reads it, so no progress dialog appears while downloading,
     * whereas the library's default shows a downloading dialog.
     */
    private boolean showDownloadingDialog = true;
    /**
     * Kept only: the download posts no notification, unlike the library, which shows download
     * progress in a notification built from these settings.
     */
    private NotificationBuilder notificationBuilder;
    private volatile File downloadedFile;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    /** Shows the version dialog; its commit button starts the download. */
    public void executeMission(Context context) {
        final Context appContext = context.getApplicationContext();
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(appContext);
                    }
                })
                .show();
    }

    /** The downloaded file once the download has finished, else null. */
    public File getDownloadedFile() {
        return downloadedFile;
    }

    private void startDownload(final Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final String url = uiData.getDownloadUrl();
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        final File target = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, target);
                if (downloadedFile != null) {
                    install(context, downloadedFile);
                }
            }
        }, "version-download").start();
    }

    private static void install(final Context context, File apk) {
        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    private void download(String url, File target) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, "download failed: HTTP " + response.code() + " " + url);
                return;
            }
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            downloadedFile = target;
            Log.i(TAG, "downloaded " + url + " to " + target.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            // A failed download only deletes the partial file and logs, and no failure dialog or
            // retry is offered, unlike the library, which shows a download-failed dialog by
            // default.
            target.delete();
            Log.w(TAG, "download failed: " + url, e);
        }
    }
}
