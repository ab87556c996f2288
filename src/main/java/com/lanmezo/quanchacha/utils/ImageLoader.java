package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanmezo.quanchacha.R;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner loader: createImageView makes each page's view, then displayImage fills it.
 */
public class ImageLoader implements ImageLoaderInterface<ImageView>
{

    @Override
    public void displayImage(Context context, Object path, ImageView imageView)
    {
        // A null context skips loading and leaves the view empty. Pages are center-cropped, with
        // R.mipmap.morentouxiang on error.
        if (context != null) {
            try {
                Glide.with(context).load(path).centerCrop().error(R.mipmap.morentouxiang).into(imageView);
            } catch (Exception e) {
                Log.d("Glide","context is not");
                e.printStackTrace();
            }
        }
    }

    @Override
    public ImageView createImageView(Context context)
    {
        return new ImageView(context);
    }
}
