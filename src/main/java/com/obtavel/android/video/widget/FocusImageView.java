/*
 * Uses a stroked, transparent GradientDrawable as the image, so the view only moves, recolours and
 * hides itself and never loads a picture. showFocusAt places the ring, shows it and arms a long
 * timeout. onFocusSuccess or onFocusFailed recolours the stroke and replaces that timeout with a
 * short hide. One hide runnable is shared by every path, so each new schedule first removes the
 * pending one.
 */
package com.obtavel.android.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Tap-to-focus indicator of the camera page: a square ring shown centred on the tapped point
 * ({@link #showFocusAt}), turning green when the camera reports focus and red when it fails, then
 * hidden shortly after. Hidden until the first tap.
 */
public class FocusImageView extends AppCompatImageView {

    private static final int COLOR_FOCUSING = Color.WHITE;
    private static final int COLOR_SUCCESS = Color.parseColor("#4CD964");
    private static final int COLOR_FAILED = Color.parseColor("#FF3B30");
    private static final long HIDE_DELAY_MS = 800;
    /** Hidden anyway when the camera never reports back. */
    private static final long TIMEOUT_MS = 3000;

    private final GradientDrawable ring = new GradientDrawable();
    private final int sizePx;
    private final int strokePx;
    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sizePx = dp(72);
        strokePx = dp(1.5f);
        ring.setShape(GradientDrawable.RECTANGLE);
        ring.setColor(Color.TRANSPARENT);
        ring.setSize(sizePx, sizePx);
        ring.setStroke(strokePx, COLOR_FOCUSING);
        setImageDrawable(ring);
        setVisibility(View.GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows the ring centred on {@code point} (screen coordinates of the tap). */
    public void showFocusAt(Point point) {
        removeCallbacks(hide);
        ring.setStroke(strokePx, COLOR_FOCUSING);
        int[] parentOnScreen = new int[2];
        View parent = (View) getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentOnScreen);
        }
        // Moves the tap from screen coordinates into the parent's coordinates, then subtracts half
        // the ring size to centre it. When there is no parent, the offsets stay 0. Example: a tap
        // at (500,900) with the parent at (0,200) and the ring at 216px (72dp at density 3) gives
        // x = 500 - 0 - 108 = 392 and y = 900 - 200 - 108 = 592.
        setX(point.x - parentOnScreen[0] - sizePx / 2f);
        setY(point.y - parentOnScreen[1] - sizePx / 2f);
        // Starting at 1.3x and animating down to 1x makes the ring shrink in. Scaling pivots on
        // the view centre by default, so the ring stays centred on the tap.
        setScaleX(1.3f);
        setScaleY(1.3f);
        setVisibility(View.VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        postDelayed(hide, TIMEOUT_MS);
    }

    public void onFocusSuccess() {
        finish(COLOR_SUCCESS);
    }

    public void onFocusFailed() {
        finish(COLOR_FAILED);
    }

    private void finish(int color) {
        // A result that arrives after the ring is hidden, because of the timeout or because it was
        // never shown, is ignored and does not show the ring again.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        ring.setStroke(strokePx, color);
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so that no runnable stays queued on a view that has left the
        // window.
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
