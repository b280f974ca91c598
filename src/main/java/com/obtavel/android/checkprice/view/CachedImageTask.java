package com.obtavel.android.checkprice.view;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour helper for IndexBar's tag: when no tag colour is set, each index gets its own colour.
 */
class CachedImageTask {

    /** Neighbouring indexes get hues 40 degrees apart, repeating after nine. */
    static void applyTagColor(Paint paint, int index) {
        float hue = (Math.abs(index) % 9) * 40f;
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.9f}));
    }
}
