/*
 * Opens the PictureSelector gallery for single or multiple image picking, or a full-screen
 * preview. Every entry point plugs in the GlideEngine singleton as the image loader. Picker
 * results come back through the activity's onActivityResult under the given request code; the
 * preview returns none.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 相册选图与大图预览（PictureSelector），结果在 onActivityResult 中用 PictureSelector.obtainMultipleResult 取。
 * 用 forResult(code, 0, 0)（不加转场动画）：单参数的 forResult 有一个重载需要类路径上没有的 androidx.activity.result
 */
public class PhotoUtils {

    /**
     * 单选一张图片
     */
    public static void openPhoto(Activity activity, int requestCode) {
        // Only images are listed, a camera tile is shown, and one selection finishes the picker at
        // once.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(requestCode, 0, 0);
    }

    /**
     * 多选图片，最多 maxNum 张，selectList 为已选中的图片
     */
    public static void openPhoto(Activity activity, int requestCode, int maxNum, List<LocalMedia> selectList) {
        // selectionData marks earlier picks as already selected, and they count toward maxNum, so
        // passing back the current list lets the user change it without going over the limit.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .selectionData(selectList)
                .forResult(requestCode, 0, 0);
    }

    /**
     * 从 position 开始预览图片
     */
    public static void showPic(Activity activity, int position, List<LocalMedia> selectList) {
        // openExternalPreview shows the given list from position and does not return a result;
        // openGallery only sets up the selector with images as the media type.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .openExternalPreview(position, selectList);
    }

    /**
     * 用 Glide 加载相册图片
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * Stateless, so a single shared instance serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long images are loaded like normal ones into imageView; longImageView and the
            // completion callback are not used.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid thumbnails are centre-cropped to fill their square cells; the
            // preview loaders above keep the default scaling.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
