/*
 * Clips the drawn image to a rounded rectangle whose four corner radii can differ. Every
 * constructor ends in the three-argument one, which sets all four radii to 4dp in pixels. Every
 * setter goes through setCornerRadius, which stores all four radii and calls invalidate, so the
 * next onDraw rebuilds the clip path from the view's current size.
 */
package com.obtavel.android.util.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose four corners are clipped round, each with its own radius (4dp by default).
 */
public class RoundAngleImageView extends AppCompatImageView {
    /**
     * Radii are in pixels, and onDraw uses each one as both its x and y radius, so every corner is
     * a circular arc.
     */
    private float leftTopRadius, leftBottomRadius, rightTopRadius, rightBottomRadius;
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns dp into pixels: on a screen of density 3.0 the default radius is 12px.
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        leftTopRadius = leftBottomRadius = rightTopRadius = rightBottomRadius = radius;
    }

    public void setCornerRadius(float leftTop, float leftBottom, float rightTop, float rightBottom) {
        leftTopRadius = leftTop;
        leftBottomRadius = leftBottom;
        rightTopRadius = rightTop;
        rightBottomRadius = rightBottom;
        invalidate();
    }

    public void setCornerRadii(float leftTop, float leftBottom, float rightTop, float rightBottom) {
        setCornerRadius(leftTop, leftBottom, rightTop, rightBottom);
    }

    /**
     * The other three radii are passed back in unchanged, so only this corner moves.
     */
    public void setLeftTopRadius(float radius) {
        setCornerRadius(radius, leftBottomRadius, rightTopRadius, rightBottomRadius);
    }

    public void setLeftBottomRadius(float radius) {
        setCornerRadius(leftTopRadius, radius, rightTopRadius, rightBottomRadius);
    }

    public void setRightTopRadius(float radius) {
        setCornerRadius(leftTopRadius, leftBottomRadius, radius, rightBottomRadius);
    }

    public void setRightBottomRadius(float radius) {
        setCornerRadius(leftTopRadius, leftBottomRadius, rightTopRadius, radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset drops last frame's shape; without it each draw would add one more contour to the
        // path.
        path.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        // addRoundRect reads the array as x,y pairs going clockwise from top-left (top-left,
        // top-right, bottom-right, bottom-left), so the left-bottom pair comes last.
        path.addRoundRect(bounds, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
        // Saving before the clip and restoring to that count after super.onDraw limits the clip to
        // the image itself, leaving later drawing on the canvas unclipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
