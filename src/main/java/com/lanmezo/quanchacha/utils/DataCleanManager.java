/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively by getFolderSize and formatted by getFormatSize. Clearing walks the same two
 * directories through clearDir and delete, which recurse into each other. Either directory may be
 * null and is then skipped.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清除（内部与外部缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void clearDir(File dir) {
        // A null directory, or one that cannot be listed, leaves nothing to delete.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            delete(f);
        }
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            // A directory is emptied first, because File.delete only removes empty directories.
            clearDir(file);
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            // Only regular files add bytes; directories contribute the sum of their children.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 如 0 -> "0 MB"，1536 -> "1.5 KB"
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            // Anything below 1024 bytes shows as "0 MB", not in bytes.
            return "0 MB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // For example, 5242880 bytes gives kb 5120 and mb 5, which skips this branch and
            // yields "5.0 MB" below.
            return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }
        return new BigDecimal(gb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
    }
}
