/*
 * Collapsible TextView that keeps the caller's text in fullText and shows either all of it or a
 * truncated copy ending in an ellipsis plus a clickable expand label. Each text setter, label or
 * line setter, fold toggle and width change runs rebuild. rebuild counts lines with a StaticLayout
 * built from the view's own paint and spacing, then writes the result through super.setText with
 * the inner flag raised, so the override does not treat it as new caller text. Tapping the label
 * reports the fold state to the listener and toggles it unless forbidFold is set.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lanmezo.quanchacha.R;

/**
 * 可折叠的 TextView：超过 foldLine 行时折叠，末尾显示 "...展开文字"；展开后末尾显示收起文字。
 * forbidFold 为 true 时点 "展开文字" 不展开，只回调 FolderSpanClickListener。setFold() 切换折叠状态。
 */
public class QFolderTextView extends AppCompatTextView {

    public interface FolderSpanClickListener {
        /**
         * @param isFolding 点击时是否处于折叠状态
         */
        void onClick(boolean isFolding);
    }

    private static final String ELLIPSIS = "...";
    /**
     * The caller's unmodified text. The displayed text may be a truncated copy with labels added.
     */
    private CharSequence fullText;
    private int foldLine = 2;
    private String unfoldText = "全文";
    private String foldText = "收起";
    private boolean forbidFold;
    /**
     * Reset to true by every external setText, so new content always starts folded.
     */
    private boolean folding = true;
    /**
     * Raised only while rebuild writes its output, so that write does not overwrite fullText or
     * trigger another rebuild.
     */
    private boolean inner;
    private FolderSpanClickListener folderSpanClickListener;

    public QFolderTextView(Context context) {
        super(context);
    }

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        rebuild();
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText;
        rebuild();
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        rebuild();
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
        rebuild();
    }

    public void setFolderSpanClickListener(FolderSpanClickListener listener) {
        this.folderSpanClickListener = listener;
    }

    /**
     * 切换折叠 / 展开
     */
    public void setFold() {
        folding = !folding;
        rebuild();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!inner) {
            fullText = text == null ? "" : text;
            folding = true;
        }
        // The raw text is shown first. rebuild then replaces it once a width is known.
        super.setText(text, type);
        if (!inner) {
            rebuild();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted rather than run inline, so the follow-up setText does not run inside the
            // current layout pass.
            post(this::rebuild);
        }
    }

    private void rebuild() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0 and nothing is built. The later size change
        // triggers the rebuild.
        if (width <= 0 || fullText == null) {
            return;
        }
        SpannableStringBuilder builder;
        boolean hasSpan = false;
        // Text that fits within foldLine lines is shown in full with no label.
        if (lineCount(fullText, width) <= foldLine) {
            builder = new SpannableStringBuilder(fullText);
        } else if (folding) {
            String tail = ELLIPSIS + unfoldText;
            Layout layout = makeLayout(fullText, width);
            // getLineEnd of the zero-based line foldLine - 1 is the character offset where the
            // last allowed line ends.
            int end = layout.getLineEnd(foldLine - 1);
            // Drops one character at a time until the prefix plus "..." and the label fits in
            // foldLine lines. Each step measures a new layout, so the cost grows with the number
            // of characters removed.
            while (end > 0 && lineCount(new SpannableStringBuilder(fullText.subSequence(0, end)).append(tail), width) > foldLine) {
                end--;
            }
            // The ellipsis is plain text. Only the label appended next becomes clickable.
            builder = new SpannableStringBuilder(fullText.subSequence(0, end)).append(ELLIPSIS);
            hasSpan = appendSpan(builder, unfoldText);
        } else {
            builder = new SpannableStringBuilder(fullText);
            // When expanded with forbidFold set, no collapse label is shown.
            if (!forbidFold) {
                hasSpan = appendSpan(builder, foldText);
            }
        }
        if (hasSpan) {
            // LinkMovementMethod is needed for the ClickableSpan to receive taps. It stays set
            // once installed.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        inner = true;
        super.setText(builder, BufferType.SPANNABLE);
        inner = false;
    }

    private boolean appendSpan(SpannableStringBuilder builder, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int start = builder.length();
        builder.append(text);
        // The span covers exactly the appended label.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (folderSpanClickListener != null) {
                    // folding is read at tap time, so the listener gets the state before any
                    // toggle.
                    folderSpanClickListener.onClick(folding);
                }
                if (!forbidFold) {
                    setFold();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drawn in R.color.appColor without an underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.appColor));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    private int lineCount(CharSequence text, int width) {
        return makeLayout(text, width).getLineCount();
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses the view's paint, line spacing and font padding, so the measured line counts match
        // what the view draws.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
