/*
 * Draws an image span centred on the font's ascent-to-descent box rather than sitting on the
 * baseline, and enlarges the line's metrics when the image is taller than the font.
 */
package com.obtavel.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the text line, with an optional gap after it.
 */
public class VerticalImageSpan extends ImageSpan {

    private final int marginRight;

    public VerticalImageSpan(Drawable drawable) {
        // ALIGN_BOTTOM is only handed to ImageSpan; draw here centres the image whatever the
        // alignment.
        this(drawable, ALIGN_BOTTOM, 0);
    }

    public VerticalImageSpan(Drawable drawable, int verticalAlignment, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int fontHeight = font.descent - font.ascent;
            // This is the font box's centre relative to the baseline. With ascent -30 and descent
            // 10, the height is 40 and the centre -10, so a 60-high image asks for ascent -40 and
            // descent 20.
            int centre = font.ascent + fontHeight / 2;
            fm.ascent = Math.min(font.ascent, centre - height / 2);
            fm.descent = Math.max(font.descent, centre + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // y is the baseline. With baseline 100, ascent -30, descent 10 and an image 20 high, the
        // top is 100 - 30 + 20 - 10 = 80.
        int transY = y + font.ascent + (font.descent - font.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
