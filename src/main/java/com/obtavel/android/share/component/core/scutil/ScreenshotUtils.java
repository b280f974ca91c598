package com.obtavel.android.share.component.core.scutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a laid-out view into a bitmap (the share cards are captured this way).
 */
public final class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /**
     * @param transparent false fills the background white first, so transparent parts of the card
     *                    do not turn black in a JPEG
     * @return the picture of the view, or null when it has no size yet
     */
    public static Bitmap captureView(View view, boolean transparent) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!transparent) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
