package com.lanmezo.quanchacha.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径工具
 */
public class FileUtil {

    /**
     * Android Q 起 content:// 地址不能直接当文件读：把内容复制到应用缓存目录，返回复制后的文件路径；失败时原样返回
     */
    public static String getFilePathByUri_Q(String uriString, Context context) {
        Uri uri = Uri.parse(uriString);
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath() != null ? uri.getPath() : uriString;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // The display name is optional; a failed or empty query just leaves name null.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) {
            // Without a name, a millisecond timestamp plus ".jpg" is used, whatever the real
            // content type.
            name = System.currentTimeMillis() + ".jpg";
        }
        // getName() drops any directory parts of the display name, so the copy always lands
        // directly in the cache directory; a same-named earlier copy is overwritten.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // openInputStream may return null, in which case the original string is handed
                // back.
                return uriString;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return uriString;
        }
    }
}
