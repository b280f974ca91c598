package com.obtavel.android.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines with "…展开" after them; a tap shows the whole text with "收起",
 * and another folds it again. initWidth gives the width the text is laid out in before the view
 * is measured.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String EXPAND = "…展开";
    private static final String COLLAPSE = " 收起";

    private CharSequence fullText = "";
    private int collapsedLines = 3;
    private int layoutWidth;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            refresh();
        });
    }

    /** The width, in pixels, that the text is fitted to. */
    public void initWidth(int width) {
        layoutWidth = width;
    }

    /** The number of lines shown folded. */
    public void setExpandMaxLine(int lines) {
        collapsedLines = lines;
        refresh();
    }

    /** Shows the text folded. */
    public void setCloseText(CharSequence text) {
        fullText = text == null ? "" : text;
        expanded = false;
        refresh();
    }

    private int width() {
        int width = layoutWidth > 0 ? layoutWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void refresh() {
        int width = width();
        if (width <= 0 || TextUtils.isEmpty(fullText)) {
            super.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
            setText(fullText);
            return;
        }
        StaticLayout layout = layoutOf(fullText, width);
        if (layout.getLineCount() <= collapsedLines) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(fullText);
            return;
        }
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(new SpannableStringBuilder(fullText).append(COLLAPSE));
            return;
        }
        int end = layout.getLineEnd(collapsedLines - 1);
        CharSequence folded = fullText.subSequence(0, end);
        while (end > 0 && layoutOf(new SpannableStringBuilder(folded).append(EXPAND), width).getLineCount() > collapsedLines) {
            end--;
            folded = fullText.subSequence(0, end);
        }
        super.setMaxLines(collapsedLines);
        setText(new SpannableStringBuilder(folded).append(EXPAND));
    }
}
