/*
 * Renders views into ARGB_8888 bitmaps on a white background, stacks several bitmaps vertically,
 * and writes a bitmap into the shared image collection as JPEG. Every size is clamped to at least
 * 1 px because Bitmap.createBitmap rejects zero. A view that has not been laid out therefore gives
 * a 1×1 white image instead of an exception.
 */
package com.lanmezo.quanchacha.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.io.OutputStream;
import java.util.List;

/**
 * 截图、拼图与保存到相册
 */
public class BitmapUtils {

    /**
     * 截取滚动控件的全部内容（所有子 View 的总高度），白色背景
     */
    public static Bitmap getBitmapByView(ViewGroup viewGroup) {
        int height = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // Summing the child heights measures the whole content. For example, a scroll view
            // whose single child is 2400 px tall gives a 2400 px image even when only 800 px are
            // on screen.
            height += viewGroup.getChildAt(i).getHeight();
        }
        int width = Math.max(1, viewGroup.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first so that transparent areas do not come out black once the image is
        // saved as JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        viewGroup.draw(canvas);
        return bitmap;
    }

    /**
     * 截取滚动控件当前可见的部分
     */
    public static Bitmap getBitmapShortView(ViewGroup viewGroup) {
        int width = Math.max(1, viewGroup.getWidth());
        int height = Math.max(1, viewGroup.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Shifting by the negative scroll offset puts the visible area at the origin. With scrollY
        // 500, content from y 500 to 500 plus the view height fills the bitmap.
        canvas.translate(-viewGroup.getScrollX(), -viewGroup.getScrollY());
        viewGroup.draw(canvas);
        return bitmap;
    }

    /**
     * 截取 View 的当前显示
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 多张图上下拼接，宽度取最宽的一张；空项跳过
     */
    public static Bitmap drawMultiV(List<Bitmap> bitmaps) {
        int width = 1;
        int height = 0;
        for (Bitmap b : bitmaps) {
            if (b != null) {
                // Example: 720×400 and 1080×600 give a 1080×1000 result, with the narrower image
                // at the left and white to its right. An all-null list gives 1×1.
                width = Math.max(width, b.getWidth());
                height += b.getHeight();
            }
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            if (b != null) {
                canvas.drawBitmap(b, 0, top, null);
                top += b.getHeight();
            }
        }
        return result;
    }

    /**
     * 以 JPEG 保存到系统相册（MediaStore），返回是否成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The current time in milliseconds keeps file names distinct between saves.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream counts as failure. Quality 100 is the JPEG maximum, and
            // try-with-resources closes the stream on every path.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
