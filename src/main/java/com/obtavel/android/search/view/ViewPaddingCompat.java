/*
 * Chooses one padding strategy when the class loads and sends both static getters through it. On
 * API 17 and above it returns the platform's start and end padding, which follow layout direction.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Reads start/end padding, falling back to left/right before API 17.
 */

public class ViewPaddingCompat {
    /**
     * Assigned once in the static initializer and never changed after that, so both getters always
     * use the same strategy.
     */
    private static PaddingProvider sImpl;

    static {
        if (Build.VERSION.SDK_INT >= 17) {
            sImpl = new ViewPaddingApi17();
        } else {
            sImpl = new ViewPaddingLegacy();
        }
    }

    /**
     * Package-private, so only classes in this package can call it.
     */
    static int getPaddingEnd(View view) {
        return sImpl.getEnd(view);
    }

    static int getPaddingStart(View view) {
        return sImpl.getStart(view);
    }

    private interface PaddingProvider {
        int getStart(View view);

        int getEnd(View view);
    }

    private static class ViewPaddingLegacy implements PaddingProvider {
        @Override
        public int getStart(View view) {
            return view.getPaddingLeft();
        }

        @Override
        public int getEnd(View view) {
            return view.getPaddingRight();
        }
    }

    @TargetApi(17)
    private static class ViewPaddingApi17 extends ViewPaddingLegacy {
        @Override
        public int getStart(View view) {
            return view.getPaddingStart();
        }

        @Override
        public int getEnd(View view) {
            return view.getPaddingEnd();
        }
    }
}
