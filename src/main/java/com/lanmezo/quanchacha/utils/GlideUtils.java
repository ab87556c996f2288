package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanmezo.quanchacha.R;

/**
 * Every loader returns silently on a null context or source and only prints exceptions.
 */
public class GlideUtils {
    /**
     * 加载 本地或网络 圆角 图片
     */
    public static void loadImageRound(Context context, Object source, ImageView imageView, int corner) {
        if (context == null || source == null) {
            return;
        }

        try {
            RequestOptions options = new RequestOptions();
            // corner is in dp and is converted to pixels before rounding. Placeholder and error
            // both use R.mipmap.morentu.
            RequestOptions realoptions = options.bitmapTransform(new CenterCropRoundCornerTransform(ScreenUtil.dip2px(context, corner)))
                    .error(R.mipmap.morentu)
                    .placeholder(R.mipmap.morentu);
            Glide.with(context).load(source)
                    .apply(realoptions)
                    .into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载 本地或网络 圆形 图片
     */
    public static void loadImageCircle(Context context, Object source, ImageView imageView) {
        if (context == null || source == null) {
            return;
        }
        try {
            Glide.with(context).load(source).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.morentu).placeholder(R.mipmap.morentu)).into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as loadImageCircle, but placeholder and error use R.mipmap.morentouxiang.
     */
    public static void loadPhotoCircle(Context context, Object source, ImageView imageView) {
        if (context == null || source == null) {
            return;
        }
        try {
            Glide.with(context).load(source).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang)).into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载 本地或网络 图片
     */
    public static void loadImageK(Context context, Object source, ImageView imageView) {
        if (context == null || source == null) {
            return;
        }

        try {
            // No crop and no placeholder, only the error image.
            Glide.with(context).load(source).
                    error(R.mipmap.morentu)
                    .into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载 本地或网络 图片
     */
    public static void loadImage(Context context, Object source, ImageView imageView) {
        if (context == null || source == null) {
            return;
        }

        try {
            // centerCrop fills the view and trims the overflow. There is no placeholder.
            Glide.with(context).load(source)
                    .centerCrop()
                    .error(R.mipmap.morentu)
                    .into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
