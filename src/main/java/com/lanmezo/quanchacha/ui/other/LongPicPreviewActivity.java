/*
 * Shows the bitmap held in BitmapData as a zoomable long image and lets the user save it to the
 * gallery or share it through ShareUtil.WeChatShare. The bitmap is read once in initView, so it
 * must be stored in BitmapData before this screen starts, and both buttons use that same
 * reference.
 */
package com.lanmezo.quanchacha.ui.other;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.BitmapUtils;
import com.lanmezo.quanchacha.utils.PopUtils;

public class LongPicPreviewActivity extends BaseMVPActivity {
    Bitmap bitmap;

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_pic_preview;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("长图预览");
        bitmap = BitmapData.getInstance().getEditBitmap();
        SubsamplingScaleImageView longImg = findViewById(R.id.longImg);
        // Opens at scale 0.9, centred on image point (0,0), with no rotation.
        longImg.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.9F, new PointF(0,0), 0));
        Log.e(TAG, "initView: "+bitmap );
        findViewById(R.id.tv_save).setOnClickListener(v ->{
            // A null bitmap skips the save and shows the app's own toast instead of the library
            // one.
            if (bitmap != null) {
                BitmapUtils.saveImageToGallery(activity, bitmap);
                ToastUtils.show("已保存到本地相册");
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("图片地址为空");
            }
        });

        findViewById(R.id.tv_share).setOnClickListener(v -> {
            PopUtils.newIntence().showShareDialog(activity, new OnSelectListenerImpl<String>() {
                @Override
                public void onConfig(String s) {
                    // The chosen option must not be null; "WeChat" selects scene 0 and any other
                    // value selects 1, both sharing the same bitmap.
                    if (s.equals("WeChat")){
                        Log.e(TAG, "initonConfig11: "+s );
                        Log.e(TAG, "view11: "+bitmap );
                        ShareUtil.WeChatShare(bitmap, 0);
                    }else {
                        Log.e(TAG, "initonConfig222: "+s );
                        Log.e(TAG, "view22: "+bitmap );
                        ShareUtil.WeChatShare(bitmap, 1);
                    }
                }
            });

        });
    }

}
