/*
 * Draws a red heart centered in the view. onDraw stores the view center in offsetX and offsetY,
 * then sweeps a parameter through getHeartPoint. It plots each returned point and draws a line
 * from it back to the center, so the lines fill the shape.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class XinView extends View {

    private Paint paint = new Paint();
    private int offsetX;
    private int offsetY;

    public XinView(Context context) {
        this(context, null);
    }

    public XinView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 该函数得到爱心图像上的点P 各点是按照参数方程求得的进而得到爱心形状
     *
     * @param angle 参数角度
     * @return 以视图中心为原点偏移后的点
     */
    public Point getHeartPoint(float angle) {
        // The angle is divided by PI before use, so the loop's 10 to 180 range maps to about 3.18
        // to 57.3. For an input of 0, t is 0, x is 0 and y is -10 * (13 - 5 - 2 - 1) = -50, a
        // point 50 pixels above the center.
        float t = (float) (angle / Math.PI);
        float x = (float) (16 * Math.pow(Math.sin(t), 3) * 10.5);
        float y = (float) (-10 * (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t)));
        // Uses the offsets set by onDraw; before the first draw they are 0, so points are relative
        // to the top-left corner.
        return new Point(offsetX + (int) x, offsetY + (int) y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        offsetX = getWidth() / 2;
        offsetY = getHeight() / 2;
        // Steps of 0.01 over 170 units give about 17,000 points per draw.
        for (float angle = 10f; angle < 180f; angle += 0.01f) {
            Point p = getHeartPoint(angle);
            canvas.drawPoint(p.x, p.y, paint);
            canvas.drawLine(p.x, p.y, offsetX, offsetY, paint);
        }
    }
}
