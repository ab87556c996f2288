/*
 * Holds one Bitmap in a lazily created, process-wide instance so one screen can pass an image to
 * another, and readers get whatever was last set, or null.
 */
package com.lanmezo.quanchacha.ui.other;

import android.graphics.Bitmap;

public class BitmapData {

    public Bitmap editBitmap;

    public Bitmap getEditBitmap() {
        return editBitmap;
    }

    public void setEditBitmap(Bitmap editBitmap) {
        this.editBitmap = editBitmap;
    }

    private static BitmapData instance;

    public static BitmapData getInstance() {
        if (instance == null){
            synchronized (BitmapData.class) {
                if (instance == null){
                    instance = new BitmapData();
                }
            }
        }

        return instance;
    }

}
