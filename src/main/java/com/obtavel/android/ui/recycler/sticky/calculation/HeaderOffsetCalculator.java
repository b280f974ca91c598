package com.obtavel.android.ui.recycler.sticky.calculation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The margins around a sticky header view, which its drawing leaves free.
 */
public class HeaderOffsetCalculator {

    /** Puts the view's left, top, right and bottom margins in the rect; zeros without margins. */
    public void computeOffsets(Rect offsets, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            offsets.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        } else {
            offsets.set(0, 0, 0, 0);
        }
    }
}
