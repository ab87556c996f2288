package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaxTextView extends TextView {
    /*最大宽度*/
    private int maxWidth;
    
    public MaxTextView(Context context) {
        super(context);
    }
    
    public MaxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MaxTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maxWidth replaces the parent's width spec with AT_MOST the smaller of maxWidth and
        // any parent limit. Zero or less keeps the parent's spec.
        int widthSpec = maxWidth>0 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.UNSPECIFIED ? maxWidth : Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.AT_MOST) : widthMeasureSpec;
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
    
    /**
     * invalidate only redraws, so the new cap takes effect at the next measure pass.
     */
    public void setMaxTextWidth(int width) {
        this.maxWidth = width;
        invalidate();
    }
}
