/*
 * Splits the touch stream in two: onInterceptTouchEvent watches each gesture and takes it over
 * once it becomes a drag, then onTouchEvent moves all children by the offset from the down point
 * and finishes or springs back on release. The down point and dragging flag are shared between the
 * two and reset on each ACTION_DOWN.
 */
package com.obtavel.android.ui.view.showbigpic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Drag-to-close holder of a big picture. A mostly vertical drag of a picture that is not zoomed
 * moves the content with the finger and fades it (MoveAlphaListener, 1 at rest down to 0 at half
 * the height); released more than a sixth of the height away it reports onFinish, otherwise it
 * springs back.
 */
public class PictureShowParentView extends RelativeLayout {
    private final int touchSlop;
    private FinishListener finishListener;
    private ImageScaleListener imageScaleListener;
    private MoveAlphaListener moveAlphaListener;
    private float downX, downY;
    private boolean dragging;

    public PictureShowParentView(Context context) {
        this(context, null);
    }

    public PictureShowParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public void setImageScaleListener(ImageScaleListener listener) {
        imageScaleListener = listener;
    }

    public void setMoveAlphaListener(MoveAlphaListener listener) {
        moveAlphaListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                boolean zoomed = imageScaleListener != null && imageScaleListener.isZoomed();
                // Needs one finger, an unzoomed picture, and a vertical move past the touch slop
                // that exceeds the horizontal one; dx 10 and dy 30 with a slop of 24 starts a
                // drag. Once this returns true, later events go to onTouchEvent.
                dragging = ev.getPointerCount() == 1 && !zoomed && dy > touchSlop && dy > dx;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Measured from the down point saved on interception, so the content follows from where
        // the finger first touched, not where the drag was detected.
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                move(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // In a 1200 px tall view a release more than 200 px away finishes; a shorter one,
                // or no listener, springs back.
                if (Math.abs(dy) > getHeight() / 6f && finishListener != null) {
                    finishListener.onFinish();
                } else {
                    move(0, 0);
                }
                break;
        }
        return true;
    }

    private void move(float dx, float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(dx);
            getChildAt(i).setTranslationY(dy);
        }
        if (moveAlphaListener != null) {
            // In a 1200 px view a 300 px drag gives 0.5; a zero height keeps alpha at 1 instead of
            // dividing by zero.
            float alpha = getHeight() == 0 ? 1f : Math.max(0f, 1f - Math.abs(dy) / (getHeight() / 2f));
            moveAlphaListener.onMoveAlpha(alpha, alpha);
        }
    }

    public interface FinishListener {
        void onFinish();
    }

    public interface ImageScaleListener {
        boolean isZoomed();

        /** The height of the picture shown, 0 while none is loaded. */
        int getImageHeight();
    }

    public interface MoveAlphaListener {
        void onMoveAlpha(float viewAlpha, float backgroundAlpha);
    }
}
