/*
 * TextView that cuts its text to fit maxLines and appends "...". Text set from outside is kept in
 * originalText and marks the view pending, and setMaxLines does the same. At the next onDraw,
 * applyEllipsis rebuilds the shown text from originalText through the recursive ellipsizeText. It
 * sets that text with settingText raised, so onTextChanged does not treat it as new original text,
 * and tells listeners if the ellipsized state changed.
 */
package com.obtavel.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("AppCompatCustomView")
public class EllipsizingTextView extends TextView {

    private static final String ELLIPSIS = "...";

    public static interface EllipsizeListener {
        void onEllipsizeChanged(boolean bool);
    }

    private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();
    /**
     * -1 means no limit; getMaxLines is overridden to return this value.
     */
    private int maxLines = -1;
    /**
     * Copies of the line spacing let createLayout break lines the same way the view does, and
     * setLineSpacing keeps them current.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean pendingEllipsize;
    private boolean ellipsized;
    private boolean settingText;
    private String originalText;

    public EllipsizingTextView(Context context) {
        super(context);
        syncFromSuper();
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        syncFromSuper();
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        syncFromSuper();
    }

    private void syncFromSuper() {
        // An unset limit reads as Integer.MAX_VALUE on the base class; -1 stands for it here.
        maxLines = super.getMaxLines() == Integer.MAX_VALUE ? -1 : super.getMaxLines();
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
    }

    public void addListener(EllipsizeListener listener) {
        Objects.requireNonNull(listener);
        listeners.add(listener);
    }

    /**
     * Ellipsizing cannot be set from outside. onDraw clears the base class's own ellipsizing so
     * only the text built here is shortened.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
    }

    /**
     * Lays text out at the view's content width with its paint and line spacing, so the line count
     * matches what would be drawn.
     */
    private Layout createLayout(String text) {
        //noinspection deprecation
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    private void applyEllipsis() {
        int maxLines = getMaxLines();
        String text = originalText;
        boolean ellipsized = false;

        // Any set limit marks the view as ellipsized, even when ellipsizeText hands back the text
        // unchanged.
        if (maxLines != -1) {
            ellipsized = true;
            text = ellipsizeText(text);
        }

        // Skipping an equal text avoids a setText call and the text-change callbacks it would
        // cause.
        if (!text.equals(getText())) {
            settingText = true;
            try {
                setText(text);
            } finally {
                settingText = false;
            }
        }

        pendingEllipsize = false;
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    private String ellipsizeText(String text) {
        String targetText = text + ELLIPSIS;

        Layout layout = createLayout(targetText);
        if (layout == null) {
            return text;
        }
        if (layout.getLineCount() > maxLines) {
            int afterLast = layout.getLineEnd(maxLines - 1);
            int len = text.length();
            if (len >= afterLast) {
                len = afterLast;
            }
            return ellipsizeText(text.substring(0, len - 1));
        } else if (!TextUtils.isEmpty(originalText) && originalText.equals(text)) {
            return text;
        }
        return targetText;
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    public void removeListener(EllipsizeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ellipsizing waits until drawing, when the view has the width createLayout needs.
        if (pendingEllipsize) {
            super.setEllipsize(null);
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Changes made by applyEllipsis itself are skipped, so originalText keeps the full text.
        if (!settingText) {
            originalText = text.toString();
            pendingEllipsize = true;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        pendingEllipsize = true;
    }

}
