/*
 * Turns a file path into a content Uri through FileProvider, so the file can be handed to other
 * apps.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件路径转分享用的 Uri
 */
public class UriUtils {

    /**
     * 通过 FileProvider（authority 为应用包名，与 Share 一致）生成 content:// 地址
     */
    public static Uri getUriFromFile(Context context, String path) {
        // FileProvider throws IllegalArgumentException when the path lies outside the roots
        // configured for that authority.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), new File(path));
    }
}
