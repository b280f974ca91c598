/*
 * Offers one pointer-access interface over a MotionEvent. wrap tries the multi-pointer subclass
 * and, if building it throws VerifyError, falls back to this base class. The base class reports
 * exactly one pointer with id 0 and answers index 0 from getX and getY.
 */
package com.obtavel.android.view.touchview;

import android.view.MotionEvent;

/**
 * Base class for wrapping the MotionEvent properly. Depending on the phone we will use the appropriate methods
 */
public class MotionEventWrapper {

    protected MotionEvent event;

    protected MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }

    /**
     * Any index above 0 throws IllegalArgumentException; negative indexes pass and are treated
     * like 0.
     */
    private void checkPointerIndex(int pointerIndex) {
        if (pointerIndex > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
    }

    public static MotionEventWrapper wrap(MotionEvent event) {
        try {
            // Use Eclair methods
            return new MultiTouchEclairEvent(event);
        } catch (VerifyError e) {
            return new MotionEventWrapper(event);
        }
    }

    public int getAction() {
        return event.getAction();
    }

    public int getPointerId(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        // The single pointer always reports id 0.
        return 0;
    }

    public float getX() {
        return event.getX();
    }

    public float getPointerX(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        return getX();
    }

    public float getY() {
        return event.getY();
    }

    public float getPointerY(int pointerIndex) {
        checkPointerIndex(pointerIndex);
        return getY();
    }

    public int getPointerCount() {
        return 1;
    }
}
