/*
 * Downloads a URL to a file with one shared OkHttp client, blocking the calling thread, and every
 * callback runs on that same thread. Progress is reported through DownloadCallback: first onStart,
 * then onProgress after each chunk written, then onFinish, or onError on failure. Request headers
 * come from the caller's map, and a failed download leaves no file behind.
 */
package com.lanmezo.quanchacha.downloadapp.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 下载文件（在调用线程上同步执行）
 */
public class OkHttpManager {

    /**
     * 下载过程回调
     */
    public interface DownloadCallback {
        void onStart(String url);

        /**
         * total is the body's Content-Length, or -1 when the server does not send one.
         */
        void onProgress(long progress, long total);

        void onFinish(File file);

        void onError(Exception e);
    }

    private static OkHttpManager instance;
    private final OkHttpClient client;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Creates the client lazily; synchronized so two threads cannot each create one.
     */
    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /**
     * 下载 url 到 file
     */
    public void download(String url, File file, Map<String, String> headers, DownloadCallback callback) {
        // onStart fires before the URL is checked, so onError can follow it at once for an invalid
        // address.
        callback.onStart(url);
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        try (Response response = client.newCall(builder.url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status becomes an IOException, so for example a 404 reaches onError with
            // the message "HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long progress = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                // progress is a running byte count; if every read fills the 8192-byte buffer, a
                // 20000-byte file reports 8192, 16384, then 20000.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    progress += len;
                    callback.onProgress(progress, total);
                }
            }
            // onFinish runs after both streams are closed, so the file is complete. A
            // RuntimeException thrown from onProgress or onFinish lands in the catch below, which
            // deletes the file and calls onError.
            callback.onFinish(file);
        } catch (IOException | RuntimeException e) {
            // 地址无效（如为空）时 url() 抛出 IllegalArgumentException / NullPointerException
            file.delete();
            callback.onError(e);
        }
    }
}
