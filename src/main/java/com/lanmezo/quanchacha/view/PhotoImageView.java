/*
 * Draws text over a rounded colour tile. Each non-null text gets a colour picked at random from
 * the colors table on its first draw, and keyList remembers it so later redraws of the same text
 * reuse it. Text of one or two characters is drawn on one centred line with mPaintText. Longer
 * text is wrapped to the view width by a centred StaticLayout using textPaint. setText uppercases
 * the text and redraws, while setTextSize stores a dp value converted to pixels that is used on
 * the next draw.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.KeyValueBean;
import com.lanmezo.quanchacha.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角色块上绘制文字的ImageView，一到两个字符单行居中，更长的文字多行居中显示
 */

public class PhotoImageView extends AppCompatImageView {
    // 圆形填充色value id
    private final static int colors[] = {R.color.color_97A2E2, R.color.color_C5C273, R.color.color_E9A67C, R.color.color_62B4CC, R.color.color_84CAB0, R.color.color_9BC977, R.color.color_52ABFB, R.color.color_F09998};

    private Paint mPaintBackground;
    private Paint mPaintText;
    private String text;
    private Rect mRect;
    private TextPaint textPaint;
    private int textSize;
    private boolean textBold;
    /**
     * Pairs of text and colour resource; an entry is added only when its text has none yet.
     */
    private List<KeyValueBean> keyList;

    public PhotoImageView(Context context) {
        super(context);
        init(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundColor(Color.TRANSPARENT);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.PhotoImageView);
        // Index 0 of the styleable gives the text size in pixels; without it, the field keeps its
        // default of 0. Index 1 turns on fake bold.
        textSize = typedArray.getLayoutDimension(0, textSize);
        textBold = typedArray.getBoolean(1,false);
        typedArray.recycle();
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        mRect = new Rect();

        keyList = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            // A random colour resource is picked on every draw, but it is replaced below when this
            // text already has one.
            int colorValue = colors[(int)(Math.random()*colors.length)];
            boolean isAdd = false;
            // Entries are added only when missing, so at most one key matches, although the loop
            // still walks the whole list.
            for (KeyValueBean bean:keyList){
                String key = bean.getKey();
                if (key.equals(text)){
                    isAdd = true;
                    colorValue = bean.getValue();
                }
            }
            if (!isAdd){
                keyList.add(new KeyValueBean(text,colorValue));
            }

            mPaintBackground.setColor(getContext().getResources().getColor(colorValue));
            // The tile is width by width, so it is square from the top even when the view is
            // taller.
            RectF rectF = new RectF(0, 0, getWidth(), getWidth());
            canvas.drawRoundRect(rectF, 10, 10, mPaintBackground);


            mPaintText.setColor(Color.WHITE);

            mPaintText.setStrokeWidth(3f);
            mPaintText.getTextBounds(text, 0, text.length(), mRect);
            mPaintText.setFakeBoldText(textBold);

            if (text.length() == 1 || text.length() == 2) {
                mPaintText.setTextSize(textSize);
                Paint.FontMetricsInt fontMetricsInt = mPaintText
                        .getFontMetricsInt();
                // The baseline centres the font's top-to-bottom box in the measured height; for
                // example, height 100, top -30 and bottom 8 give (100 - 8 + 30) / 2 = 61.
                int baseline = (getMeasuredHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                //文字水平居中
                mPaintText.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, getWidth() / 2, baseline, mPaintText);

            } else {
                textPaint.setColor(Color.parseColor("#ffffff"));
                textPaint.setTextSize(textSize);
                textPaint.setFakeBoldText(textBold);
                // Wraps at the view width with centred lines, a spacing multiplier of 1 and no
                // extra spacing. The layout is rebuilt on every draw.
                StaticLayout layout = new StaticLayout(this.text, textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
                canvas.save();
                canvas.translate(0, 3.5f);//下移3.5像素开始画
                layout.draw(canvas);
                canvas.restore();//别忘了restore

            }
        }
    }


    /**
     * 文本动态赋值
     *
     * @param content 显示的文字，转为大写
     */
    public void setText(String content) {
        // A null content leaves text null, so onDraw draws only the image.
        text = content;
        if (content != null) {
            text = content.toUpperCase();
        }
        invalidate();
    }
    public void setTextSize(int textSize){
        // There is no invalidate here, so a new size shows only on the next redraw, for example
        // after setText.
        this.textSize = ScreenUtil.dip2px(getContext(),textSize);
    }
}
