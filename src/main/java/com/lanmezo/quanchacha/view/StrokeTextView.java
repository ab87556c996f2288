/*
 * A text view that draws its text over a red shadow of radius 2 with no offset, set on the view's
 * own paint just before each draw. It also builds strokePaint, a green outline paint whose width
 * of about one dp comes from the screen density.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
    private TextPaint strokePaint;

    private int mOuterColor = Color.GREEN;

    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        // The default style is the platform textViewStyle attribute, so the shorter constructors
        // keep normal TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The width is density × 1 + 0.5, so a density-3 screen gives 3.5px.
        strokeWidth = context.getResources().getDisplayMetrics().density * 1+0.5f;
        init();
    }

    /**
     * strokePaint copies the text size at construction time, so later size changes are not carried over.
     */
    public void init(){
        strokePaint = new TextPaint();

        strokePaint.setStrokeWidth(strokeWidth);//画笔宽度
        strokePaint.setColor(mOuterColor);//外边框颜色
        strokePaint.setTextSize(getPaint().getTextSize());
        strokePaint.setStyle(Paint.Style.STROKE);//空心效果
    }
    @Override
    protected void onDraw(Canvas canvas) {
        //描边
        getPaint().setShadowLayer(2,0,0,Color.RED);
        // The shadow is set again on every draw, before the superclass paints the text.
        super.onDraw(canvas);
    }
}
