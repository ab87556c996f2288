package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x's classic footer: a line of text that SmartRefreshLayout
 * shows at its bottom while more rows load.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setText("正在加载...");
    }

    /**
     * The stand-in does not animate, so every style looks the same.
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
