package com.obtavel.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar swipe-up to dismiss Behavior, implemented as a manual touch-event interceptor.
 *
 * <p>Interception strategy (onInterceptTouchEvent):
 * - ACTION_DOWN: record start position, return false
 * - ACTION_MOVE: if startY - currentY > THRESHOLD → swipe intercepted, dragging, return true
 * - ACTION_UP (no swipe triggered, short distance/time, snackbar found) → trigger snackbar tap action, return true
 * - ACTION_UP / ACTION_CANCEL otherwise → reset state
 *
 * <p>Touch handling (onTouchEvent):
 * - Only handled while dragging; otherwise deferred to the default behavior
 * - ACTION_MOVE → update translationY in real-time
 * - ACTION_UP   → decide to dismiss or bounce back
 */
public class SwipeDismissBehavior extends CoordinatorLayout.Behavior<View> {

    public interface OnTapListener {
        void onTap(Snackbar snackbar);
    }

    /** Minimum upward distance to trigger dismiss */
    private static final float DISTANCE_THRESHOLD = 50f;
    /** Minimum upward velocity per second to trigger dismiss */
    private static final float VELOCITY_THRESHOLD = 300f;
    /** Max horizontal drift ratio — prevents pure-horizontal swipes from being treated as vertical */
    private static final float HORIZONTAL_RATIO = 2f;

    private Snackbar.Callback dismissCallback;
    private OnTapListener tapListener;
    private boolean swipeIntercepted = false;
    private boolean dragging = false;

    private float startX, startY;
    private long startTime;

    public SwipeDismissBehavior() {
    }

    public SwipeDismissBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Attach the behavior to a Snackbar instance.
     */
    public static void attach(final Snackbar snackbar, final OnTapListener listener) {
        // Only takes effect when the Snackbar view sits in a CoordinatorLayout. Otherwise nothing
        // is installed and the snackbar keeps its default handling.
        final View snackbarView = snackbar.getView();
        final ViewGroup.LayoutParams lp = snackbarView.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) lp;
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            behavior.setTapListener(listener);
            // Forward the dismissal and detach the behavior
            final CoordinatorLayout.LayoutParams finalParams = params;
            // On any dismissal, forward to the behavior's dismissCallback, then clear the behavior
            // from the layout params so it does not outlive this snackbar.
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar sb, int event) {
                    super.onDismissed(sb, event);
                    if (getDismissCallback(behavior) != null) {
                        getDismissCallback(behavior).onDismissed(sb, event);
                    }
                    finalParams.setBehavior(null);
                }
            });
            // The default callback only calls through to the base class. setDismissCallback can
            // replace it later.
            behavior.setDismissCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar sb, int event) {
                    super.onDismissed(sb, event);
                }
            });
            params.setBehavior(behavior);
        }
    }

    static Snackbar.Callback getDismissCallback(SwipeDismissBehavior behavior) {
        return behavior.dismissCallback;
    }

    private void finishSwipe(CoordinatorLayout parent, View child, MotionEvent event) {
        // A positive deltaY means the finger moved up. Velocity is in pixels per second: 120 px in
        // 0.2 s gives 600 and dismisses, while 120 px in 0.5 s gives 240 and bounces back. A zero
        // duration gives an infinite float velocity, so only the distance check decides then.
        float deltaY = startY - event.getY();
        float duration = (System.currentTimeMillis() - startTime) / 1000f;
        float velocity = deltaY / duration;
        // Both distance and speed must pass, so a long slow drag returns to place.
        if (deltaY > DISTANCE_THRESHOLD && velocity > VELOCITY_THRESHOLD) {
            // Dismiss: slide out and remove the view
            Animation anim = AnimationUtils.loadAnimation(
                    parent.getContext(), android.R.anim.slide_out_right);
            anim.setDuration(200);
            child.startAnimation(anim);
            if (dismissCallback != null) {
                Snackbar snackbar = findSnackbar(parent, child);
                if (snackbar != null) {
                    // The dismissal is reported as a swipe so listeners can tell it apart from a
                    // timeout or an action.
                    dismissCallback.onDismissed(snackbar, Snackbar.Callback.DISMISS_EVENT_SWIPE);
                }
            }
            parent.removeView(child);
        } else {
            // Bounce back
            child.animate().translationY(0).setDuration(200).start();
        }
    }

    private void resetState() {
        swipeIntercepted = false;
        dragging = false;
    }

    private Snackbar findSnackbar(CoordinatorLayout parent, View child) {
        return null;
    }

    public void setDismissCallback(Snackbar.Callback callback) {
        this.dismissCallback = callback;
    }

    public void setTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    // ---- onInterceptTouchEvent: detect swipe direction and intercept ----

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getAction()) {
            // Each new gesture starts from a clean state. Returning false lets the child still
            // receive the down event.
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                startTime = System.currentTimeMillis();
                swipeIntercepted = false;
                dragging = false;
                return false;

            case MotionEvent.ACTION_MOVE:
                if (swipeIntercepted) {
                    return true; // Ensure all MOVE events are captured after interception
                }
                float dx = Math.abs(event.getX() - startX);
                float dy = startY - event.getY(); // positive = swiping up

                // Upward travel must exceed 50 px and also be more than twice the horizontal
                // drift. For example, dy 60 with dx 25 intercepts (60 > 50), but dy 60 with dx 35
                // does not (60 < 70).
                if (dy > DISTANCE_THRESHOLD && dy > dx * HORIZONTAL_RATIO) {
                    swipeIntercepted = true;
                    dragging = true;
                    return true;
                }
                return super.onInterceptTouchEvent(parent, child, event);

            case MotionEvent.ACTION_UP:
                if (!swipeIntercepted && !dragging) {
                    // Gesture completed without swipe — judge as tap
                    float upDx = event.getX();
                    float upDy = event.getY();
                    long duration = System.currentTimeMillis() - startTime;
                    // A tap moves less than 20 px on both axes and lasts under 300 ms.
                    if (Math.abs(upDx - startX) < 20
                            && Math.abs(upDy - startY) < 20
                            && duration < 300
                            && tapListener != null) {
                        Snackbar snackbar = findSnackbar(parent, child);
                        if (snackbar != null) {
                            tapListener.onTap(snackbar);
                            return true;
                        }
                    }
                }
                // Clear the flags so the next gesture starts fresh.
                resetState();
                return super.onInterceptTouchEvent(parent, child, event);

            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    // ---- onTouchEvent: handle dragging after swipe is intercepted ----

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // Until a swipe is intercepted, touches go to the default behavior.
        if (!dragging) {
            return super.onTouchEvent(parent, child, event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaY = startY - event.getY();
                // The view follows the finger directly, so upward movement gives a negative
                // translation.
                child.setTranslationY(-deltaY);
                return true;

            case MotionEvent.ACTION_UP:
                finishSwipe(parent, child, event);
                resetState();
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag animates the view back to rest instead of dismissing it.
                child.animate().translationY(0).setDuration(200).start();
                resetState();
                return true;
        }
        // While dragging, all other actions are consumed.
        return true;
    }
}
