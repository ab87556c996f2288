/*
 * Downloads an install package at most once per URL at a time across all instances, then opens the
 * system installer. start() claims the URL in the static DOWNLOADING set and downloads on a new
 * thread through the injected or shared OkHttpManager; onFinish or onError releases the URL. Set
 * the manager and callback before start, which reads both.
 */
package com.lanmezo.quanchacha.downloadapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lanmezo.quanchacha.downloadapp.callback.UpdateCallback;
import com.lanmezo.quanchacha.downloadapp.http.OkHttpManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * APP 更新：在后台线程下载安装包到应用的下载目录，过程在主线程回调 UpdateCallback，下载完成后交给系统安装器；
 * 同一地址正在下载时再次 start 只回调 onDownloading(true)
 */
public class AppUpdater {

    /**
     * Shared by every instance and touched only inside synchronized (DOWNLOADING).
     */
    private static final Set<String> DOWNLOADING = new HashSet<>();
    private final Context context;
    private final UpdateConfig config;
    private OkHttpManager httpManager;
    private UpdateCallback updateCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, UpdateConfig config) {
        // Application context, which is why install needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
        return this;
    }

    public void start() {
        final String url = config.getUrl();
        synchronized (DOWNLOADING) {
            if (DOWNLOADING.contains(url)) {
                if (updateCallback != null) {
                    // Same URL already downloading: report true and return without starting a
                    // second thread.
                    updateCallback.onDownloading(true);
                }
                return;
            }
            DOWNLOADING.add(url);
        }
        if (updateCallback != null) {
            // Runs on the caller's thread, while the later callbacks are posted.
            updateCallback.onDownloading(false);
        }
        final OkHttpManager manager = httpManager != null ? httpManager : OkHttpManager.getInstance();
        final File file = new File(getDownloadDir(), getFileName(url));
        new Thread(() -> manager.download(url, file, config.getRequestProperty(), new OkHttpManager.DownloadCallback() {
            private int lastPercent = -1;

            @Override
            public void onStart(String downloadUrl) {
                post(() -> updateCallback.onStart(downloadUrl));
            }

            @Override
            public void onProgress(long progress, long total) {
                // 百分比变化时 isChange 为 true
                int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                // Example: total 2048 and progress 512 give 25, a change; 520 gives 25 again, no
                // change. An unknown total gives -1, matching the start value.
                boolean isChange = percent != lastPercent;
                lastPercent = percent;
                post(() -> updateCallback.onProgress(progress, total, isChange));
            }

            @Override
            public void onFinish(File downloadFile) {
                // Released first so a new start for this URL can proceed.
                finish(url);
                // Posted even without a callback, and ahead of onFinish, so installing starts
                // first.
                handler.post(() -> install(downloadFile));
                post(() -> updateCallback.onFinish(downloadFile));
            }

            @Override
            public void onError(Exception e) {
                // Without this release, later starts for the URL would only report
                // onDownloading(true).
                finish(url);
                post(() -> updateCallback.onError(e));
            }
        }), "AppUpdater").start();
    }

    private void finish(String url) {
        synchronized (DOWNLOADING) {
            DOWNLOADING.remove(url);
        }
    }

    private void post(Runnable runnable) {
        if (updateCallback != null) {
            handler.post(runnable);
        }
    }

    /**
     * 打开系统安装器安装下载的安装包
     */
    private void install(File file) {
        // Needs a FileProvider whose authority is the package name and whose paths cover this
        // file, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private File getDownloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Null when shared storage is unavailable, so the cache directory is used.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 取地址最后一段作文件名，不是 .apk 时用 app.apk
     */
    private static String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Example: files/q.apk?v=2 gives q.apk; dl?id=3 gives dl, which lacks .apk, so
            // app.apk.
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            if (name.endsWith(".apk")) {
                return name;
            }
        }
        return "app.apk";
    }

    public static class Builder {
        /**
         * Building twice from one Builder shares this config.
         */
        private final UpdateConfig config = new UpdateConfig();

        public Builder setUrl(String url) {
            config.setUrl(url);
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, config);
        }
    }
}
