/*
 * Forwards pointer count, id and coordinates to the MotionEvent's indexed methods, so every
 * pointer the event holds can be read. getAction, getX and getY stay inherited from the base
 * wrapper.
 */
package com.obtavel.android.view.touchview;

import android.view.MotionEvent;

public class MultiTouchEclairEvent extends MotionEventWrapper {

    protected MultiTouchEclairEvent(MotionEvent event) {
        super(event);
    }

    @Override
    public int getPointerCount() {
        return event.getPointerCount();
    }

    @Override
    public int getPointerId(int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    @Override
    public float getPointerX(int pointerIndex) {
        return event.getX(pointerIndex);
    }

    @Override
    public float getPointerY(int pointerIndex) {
        return event.getY(pointerIndex);
    }

}
