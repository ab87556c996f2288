/*
 * Draws a circular download indicator: a white disc with a radius of half the view's width, the
 * progress as centred red "N%" text, and a green ring arc that sweeps clockwise from the top in
 * proportion to progress. Callers pass new values to setProgress, which stores the integer and
 * requests a redraw. onDraw reads that field on every frame.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DownLoadProgressView extends View {
    private Paint bgPaint;
    private Paint textPaint;
    private Paint aroPaint;
    int progress;

    public DownLoadProgressView(Context context) {
        this(context,null);
    }

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DownLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(60);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        aroPaint = new Paint();
        aroPaint.setColor(Color.GREEN);
        aroPaint.setAntiAlias(true);
        aroPaint.setStrokeWidth(10);
        aroPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int roundX = getWidth() / 2;
        int roundY = getHeight() / 2;
        canvas.drawCircle(roundX, roundY, roundX, bgPaint);
        float textwidth = textPaint.measureText(progress + "%");
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline sits below the centre by half of (ascent height minus descent), so the
        // glyphs look vertically centred; for example, ascent -56, descent 15 and view height 200
        // give 100 + 20.5 = 120.5.
        float textheight = roundY + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0f;
        canvas.drawText(progress + "%", roundX - textwidth / 2, textheight, textPaint);
        //设置画弧的区域
        RectF arcRectF = new RectF();
        // The 5px inset is half the 10px stroke width, which keeps the ring inside the view
        // bounds.
        arcRectF.left = 5;
        arcRectF.top = 5;
        arcRectF.right = getWidth() - 5;
        arcRectF.bottom = getHeight() - 5;
        // The arc starts at -90 degrees, which is 12 o'clock. The sweep uses integer math, so
        // progress 33 gives 11880 / 100 = 118 degrees.
        canvas.drawArc(arcRectF,-90, progress * 360 / 100, false, aroPaint);


    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
