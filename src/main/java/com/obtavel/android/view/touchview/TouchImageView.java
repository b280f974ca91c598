package com.obtavel.android.view.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that fits the view and can be zoomed (pinch, or double tap between 1x and 2x) and, when
 * zoomed, moved. canSwipeLeft and canSwipeRight tell a pager whether the image already shows its
 * right or left edge, so that a swipe that way may turn the page. A single tap is a click.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    public boolean canSwipeLeft = true;
    public boolean canSwipeRight = true;

    private final Matrix imageMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private float scale = 1f;
    private float offsetX, offsetY;
    private float lastX, lastY, startDistance, startScale;
    private int mode = NONE;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** The zoom over the fitted size: 1 when not zoomed. */
    public float getScale() {
        return scale;
    }

    public boolean isZoomed() {
        return scale > 1f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        MotionEventWrapper event = MotionEventWrapper.wrap(e);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                mode = DRAG;
                // A zoomed picture keeps the gesture from the pager and the drag-to-close holder.
                getParent().requestDisallowInterceptTouchEvent(isZoomed());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    startDistance = distance(event);
                    startScale = scale;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    zoomTo(startScale * distance(event) / startDistance,
                            (event.getPointerX(0) + event.getPointerX(1)) / 2, (event.getPointerY(0) + event.getPointerY(1)) / 2);
                } else if (mode == DRAG) {
                    // At the edge it is moved towards, the pager may turn the page.
                    boolean atEdge = e.getX() > lastX ? canSwipeRight : canSwipeLeft;
                    getParent().requestDisallowInterceptTouchEvent(isZoomed() && !atEdge);
                    offsetX += e.getX() - lastX;
                    offsetY += e.getY() - lastY;
                    applyMatrix();
                }
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finger left after a pinch starts a new drag from where it is.
                mode = NONE;
                break;
        }
        if (mode == NONE && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            mode = DRAG;
        }
        return true;
    }

    private static float distance(MotionEventWrapper event) {
        float dx = event.getPointerX(0) - event.getPointerX(1);
        float dy = event.getPointerY(0) - event.getPointerY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Zooms keeping the image point under (focusX, focusY) in place. */
    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        offsetX = focusX - (focusX - offsetX) * newScale / scale;
        offsetY = focusY - (focusY - offsetY) * newScale / scale;
        scale = newScale;
        applyMatrix();
    }

    /** Fits the drawable, applies the zoom and keeps the image over the view (centred where smaller). */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth(), height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            canSwipeLeft = canSwipeRight = true;
            return;
        }
        float fit = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        float imageWidth = drawable.getIntrinsicWidth() * fit * scale;
        float imageHeight = drawable.getIntrinsicHeight() * fit * scale;
        offsetX = imageWidth <= width ? (width - imageWidth) / 2 : Math.max(width - imageWidth, Math.min(0, offsetX));
        offsetY = imageHeight <= height ? (height - imageHeight) / 2 : Math.max(height - imageHeight, Math.min(0, offsetY));
        canSwipeRight = imageWidth <= width || offsetX >= 0;
        canSwipeLeft = imageWidth <= width || offsetX <= width - imageWidth;
        imageMatrix.setScale(fit * scale, fit * scale);
        imageMatrix.postTranslate(offsetX, offsetY);
        setImageMatrix(imageMatrix);
    }
}
