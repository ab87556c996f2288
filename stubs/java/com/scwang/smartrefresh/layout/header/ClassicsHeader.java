package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x's classic header: a line of text that SmartRefreshLayout
 * shows at its top while a refresh runs.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setText("正在刷新...");
    }

    /**
     * The stand-in does not animate, so every style looks the same.
     */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
