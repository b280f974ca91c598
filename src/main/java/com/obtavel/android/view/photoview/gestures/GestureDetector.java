package com.obtavel.android.view.photoview.gestures;

import android.view.MotionEvent;

/**
 * Generic interface for a gesture detector.
 *
 */
public interface GestureDetector {

    /**
     * Returns true if the user is currently scaling.
     *
     * @return true if the user is currently scaling.
     */
    public abstract boolean isScaling();

    /**
     * Analyzes the given motion event and if applicable triggers the
     * appropriate callbacks on the OnGestureListener supplied.
     *
     * @param ev The current motion event.
     * @return true if the {@link OnGestureListener} consumed the event, else false.
     */
    public abstract boolean onTouchEvent(MotionEvent ev);

    /**
     * Sets the listener which will be called for any gestures.
     *
     * @param listener the onGestureListener.
     */
    public abstract void setOnGestureListener(OnGestureListener listener);

}
