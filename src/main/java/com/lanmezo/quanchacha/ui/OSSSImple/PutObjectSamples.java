/*
 * Binds one OSS client to a fixed bucket, key and local file path, so each instance describes a
 * single upload that asyncPutObjectFromLocalFile starts; calling it again sends the same file to
 * the same key.
 */
package com.lanmezo.quanchacha.ui.OSSSImple;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传本地文件到 OSS 的 bucket/objectKey
 */
public class PutObjectSamples {

    private final OSS oss;
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectSamples(OSS oss, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * 异步上传，结果在 OSS 的工作线程回调
     */
    public void asyncPutObjectFromLocalFile(OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        // The callback goes straight to the SDK, so any UI update inside it has to be posted to
        // the main thread.
        oss.asyncPutObject(request, callback);
    }
}
