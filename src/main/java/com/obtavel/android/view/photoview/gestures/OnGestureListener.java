package com.obtavel.android.view.photoview.gestures;

/**
 * Interface definition for callbacks to be invoked by the {@link GestureDetector}.
 *
 */
public interface OnGestureListener {

    /**
     * Callback for when the user drags or scrolls the image.
     *
     * @param dx  The change of the coordinates in the x-direction.
     * @param dy  The change of the coordinates in the y-direction.
     */
    public abstract void onDrag(float dx, float dy);

    /**
     * Callback for when the user fling or drags the image.
     *
     * @param startX The starting X position of the fling.
     * @param startY The starting Y position of the fling.
     * @param velocityX The velocity of the fling in the X direction.
     * @param velocityY The velocity of the fling in the Y direction.
     */
    public abstract void onFling(float startX, float startY, float velocityX,
            float velocityY);

    /**
     * Callback for when the scale is changed
     *
     * @param scaleFactor the scaling factor (< 1 for zoom out, > 1 for zoom in).
     * @param focusX focal point X position.
     * @param focusY focal point Y position.
     */
    public abstract void onScale(float scaleFactor, float focusX, float focusY);
}
