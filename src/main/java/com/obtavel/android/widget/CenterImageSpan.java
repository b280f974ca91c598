/*
 * Centres an image span on the middle of the text line. getSize widens the line's font metrics
 * when the drawable is taller than the text and reports the span's width plus the end gap. draw
 * shifts the canvas so the drawable's middle sits on the line's middle. Both methods read the
 * drawable's bounds, so those bounds must be set before the text is laid out.
 */
package com.obtavel.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on the text line instead of sitting on the baseline (tags and icons
 * placed before a title), optionally followed by a gap of {@code marginEnd} pixels.
 */
public class CenterImageSpan extends ImageSpan {

    private final int marginEnd;

    public CenterImageSpan(Drawable drawable) {
        // Only the superclass keeps the ALIGN_BOTTOM passed here; draw below places the drawable
        // by the line centre whatever the alignment is.
        this(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, 0);
    }

    public CenterImageSpan(Drawable drawable, int verticalAlignment, int marginEnd) {
        super(drawable, verticalAlignment);
        this.marginEnd = marginEnd;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            // Example: with ascent -30 and descent 10, fontHeight is 40 and center is -10. A 60 px
            // drawable then gives ascent min(-30, -40) = -40 and descent max(10, 20) = 20, so the
            // line grows to fit it. A drawable shorter than the font leaves the metrics as they
            // are.
            int center = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, center - drHeight / 2);
            fm.descent = Math.max(pfm.descent, center + drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The advance is rect.right, not the width, so it equals the drawable's width only when
        // its bounds start at 0.
        return rect.right + marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        // save and restore keep the translation from moving whatever the canvas draws after this
        // span.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: with baseline y 100, ascent -30 and descent 10, lineCenter is 90, and a 60 px
        // drawable is drawn from transY 60.
        int lineCenter = y + (fm.descent + fm.ascent) / 2;
        int transY = lineCenter - (d.getBounds().bottom - d.getBounds().top) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
