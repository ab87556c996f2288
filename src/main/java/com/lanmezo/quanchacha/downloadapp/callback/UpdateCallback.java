package com.lanmezo.quanchacha.downloadapp.callback;

import java.io.File;

/**
 * 更新接口回调
 */
public interface UpdateCallback {
    /**
     * 开始下载
     *
     * @param downloadUrl 新安装包的下载地址
     */
    void onStart(String downloadUrl);

    /**
     * 下载进度正在更新
     */
    void onProgress(long progress, long total, boolean isChange);

    /**
     * 用于设置是否正在进行下载
     *
     * @param isDownloading true:正在下载，反之未下载
     */
    void onDownloading(boolean isDownloading);

    /**
     * 下载完成
     *
     * @param file 新安装包文件
     */
    void onFinish(File file);

    /**
     * 取消更新
     */
    void onCancel();

    /**
     * 下载失败
     */
    void onError(Exception e);
}
