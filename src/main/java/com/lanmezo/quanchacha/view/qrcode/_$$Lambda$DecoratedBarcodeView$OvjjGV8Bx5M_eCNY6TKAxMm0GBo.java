/*
 * Click listener that holds a DecoratedBarcodeView together with four TextViews and two
 * LinearLayouts. On each click it forwards all of them, plus the clicked view, to a method on that
 * DecoratedBarcodeView, so the handling logic stays in the view itself.
 */
package com.lanmezo.quanchacha.view.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class _$$Lambda$DecoratedBarcodeView$OvjjGV8Bx5M_eCNY6TKAxMm0GBo implements View.OnClickListener {
    public final DecoratedBarcodeView f$0;
    public final TextView f$1;
    public final TextView f$2;
    public final TextView f$3;
    public final TextView f$4;
    public final LinearLayout f$5;
    public final LinearLayout f$6;

    public _$$Lambda$DecoratedBarcodeView$OvjjGV8Bx5M_eCNY6TKAxMm0GBo(DecoratedBarcodeView decoratedBarcodeView, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.f$0 = decoratedBarcodeView;
        this.f$1 = textView;
        this.f$2 = textView2;
        this.f$3 = textView3;
        this.f$4 = textView4;
        this.f$5 = linearLayout;
        this.f$6 = linearLayout2;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in the same order they were given to the constructor, followed by the
        // clicked view.
        this.f$0._lambda$initializeFromIntent$0$DecoratedBarcodeView(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
