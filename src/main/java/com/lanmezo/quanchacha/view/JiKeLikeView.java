/*
 * Shows a thumb-up icon above a like count, with both centred as one block. A touch down toggles
 * the liked state, moves the count by one and runs a 250 ms scale animation that drives handScale
 * through setHandScale, which redraws. onDraw picks the liked or unliked bitmap from isLike and
 * scales only the icon. The two bitmaps are decoded in onAttachedToWindow and recycled in
 * onDetachedFromWindow, so they exist only while the view is attached.
 */
package com.lanmezo.quanchacha.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.utils.ScreenUtil;

public class JiKeLikeView extends View {
    private Bitmap   likeBitmap;
    private Bitmap   unLikeBitmap;
    private Paint    textPaint;
    private Paint    bitmapPaint;
    private Rect     textRounds;
    
    /**
     * Animation length in milliseconds for each toggle.
     */
    private int duration = 250;
    
    private boolean isLike = false;
    
    /**
     * Current icon scale, written by the ObjectAnimator through setHandScale; 1.0 is full size.
     */
    private float handScale = 1.0f;
    
    /**
     * Starts at 0 and moves up or down by one on each toggle.
     */
    private int   likeNumber = 0;
    
    public JiKeLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public JiKeLikeView(Context context) {
        this(context, null);
    }
    
    public JiKeLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void init() {
        textRounds   = new Rect();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        // The count text is 11dp, converted to pixels for the current screen.
        textPaint.setTextSize(ScreenUtil.dip2px(getContext(), 11));
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = getResources();
        // The bitmaps are decoded again on every attach to match the recycle calls on detach, so a
        // reattached view has usable bitmaps.
        unLikeBitmap = BitmapFactory.decodeResource(resources, R.mipmap.zan1);
        likeBitmap = BitmapFactory.decodeResource(resources, R.mipmap.zan);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unLikeBitmap.recycle();
        likeBitmap.recycle();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final String text = String.valueOf(likeNumber);
        // The height of these text bounds sets both the icon position and the text baseline below.
        textPaint.getTextBounds(text, 0, text.length(), textRounds);
        final int   height = getHeight();
        final int   cy     = height / 2;
    
        Bitmap bitmap;//获取当前的大拇指bitmap
        if(isLike){
            bitmap = likeBitmap;
        }else {
            bitmap = unLikeBitmap;
        }
        // The icon top is cy minus half of (text height + bitmap height + 4dp). With a 100px view,
        // 12px text, a 48px bitmap and an 8px gap, that is 50 - 34 = 16.
        final int bitW = bitmap.getWidth();
        final int bitH = bitmap.getHeight();//大拇指bitmap的宽高
        // The scale pivots on the view centre, so the icon shrinks toward the middle. save/restore
        // keeps the scale on the bitmap only, so the count text stays full size.
        canvas.save();

        //--->1.设置缩放处理<---
        canvas.scale(handScale, handScale, getWidth() / 2, cy);
        //--->2.画大拇指bitmap<---
        canvas.drawBitmap(bitmap, getWidth() / 2 - bitW / 2, getHeight() / 2 - (textRounds.height() + bitH + ScreenUtil.dip2px(getContext(), 4)) / 2, bitmapPaint);

        canvas.restore();
    
        //----画文字----实现文字居中
        int bottom = cy + (textRounds.height() + bitH + ScreenUtil.dip2px(getContext(), 4)) / 2;
        // Baseline is the bottom of the centred block of bitmap, 4dp gap and text. For example, a
        // 100px view with 12px text, a 48px bitmap and 8px gives 84.
        int cx = getWidth() / 2;
    
        // The advance width from measureText centres the count around cx.
        float textWidth = textPaint.measureText(text, 0, text.length());
        if (isLike) {
            canvas.drawText(text,cx - textWidth / 2, bottom,textPaint);
        }else {
            canvas.drawText(text,cx - textWidth / 2, bottom,textPaint);
        }
       
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles, so one press flips the state once, whatever move or up events
        // follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            jump();
        }
        return super.onTouchEvent(event);
    }
    
    private void jump() {
        isLike = !isLike;
        if(isLike){
            likeNumber++;
            // ObjectAnimator finds setHandScale through the property name "handScale", so the name
            // and the setter must match. The values go from 1.0 to 0.8 and back.
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this,
                    "handScale",
                    1.0f, 0.8f, 1.0f);
            scaleAnimator.setDuration(duration);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(scaleAnimator);
            animSet.start();
    
        }else {
            // Unliking lowers the count and plays the same shrink-and-return animation without an
            // AnimatorSet.
            likeNumber--;
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this,
                    "handScale",
                    1.0f, 0.8f, 1.0f);
            scaleAnimator.setDuration(duration);
            scaleAnimator.start();
        }
    }
    
    /**
     * The animator calls this on each frame, and invalidate triggers onDraw with the new scale.
     */
    public void setHandScale(float handScale) {
        this.handScale = handScale;
        invalidate();
    }
}
