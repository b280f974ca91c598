/*
 * Turns the round-view XML attributes and later setter calls into a GradientDrawable set as the
 * host view's background. readAttributes fills the fields once at construction; updateBackground
 * rebuilds the drawable from the fields, choosing solid fill or gradient and per-corner or uniform
 * radii. Host views call it from onLayout, through setCornerRadius with half their height when
 * isRectangle is true or directly otherwise, so setters that don't rebuild show at the next
 * layout.
 */
package com.obtavel.android.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.obtavel.android.AppResources;
import com.obtavel.android.util.DensityUtils;

public class RoundViewDelegate {
    //填充色
    private int fillColor;
    //四个圆角
    private int cornerRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    //渐变色相关
    private int startColor, centerColor, endColor;
    //渐变色方向
    private GradientDrawable.Orientation orientation;
    //描边
    private int strokeWidth, strokeColor;

    // 圆形
    private boolean rectangle;
    private View view;
    private Context context;

    /**
     * Attributes are read at once so the fields hold XML values before the first layout.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        readAttributes(context, attrs);
    }

    /**
     * Maps the XML integer to a gradient direction, e.g. 6 gives LEFT_RIGHT; any value outside 0
     * to 7 falls back to TOP_BOTTOM, the same as 0.
     */
    private GradientDrawable.Orientation parseOrientation(int orientation) {
        GradientDrawable.Orientation result = GradientDrawable.Orientation.TOP_BOTTOM;
        switch (orientation) {
            case 0:
                result = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                result = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                result = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                result = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                result = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                result = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                result = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                result = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return result;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The numbers below are positions in the RoundView styleable array; each attribute left
        // unset reads as 0, meaning no colour, radius or stroke.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.RoundView);
        this.fillColor = ta.getColor(0, 0);
        this.cornerRadius = ta.getDimensionPixelSize(2, 0);
        this.topLeftRadius = ta.getDimensionPixelSize(5, 0);
        this.topRightRadius = ta.getDimensionPixelSize(6, 0);
        this.bottomLeftRadius = ta.getDimensionPixelSize(3, 0);
        this.bottomRightRadius = ta.getDimensionPixelSize(4, 0);
        this.strokeWidth = ta.getDimensionPixelSize(12, 0);
        this.strokeColor = ta.getColor(10, 0);
        this.startColor = ta.getColor(11, 0);
        this.centerColor = ta.getColor(1, 0);
        this.endColor = ta.getColor(7, 0);
        // Any explicit radius turns off half-height mode so onLayout keeps the given radii; with
        // no radius the boolean attribute decides and defaults to true, so a plain view gets fully
        // rounded ends.
        if (cornerRadius > 0 || topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            rectangle = false;
        } else {
            this.rectangle = ta.getBoolean(8, true);
        }
        this.orientation = parseOrientation(ta.getInt(9, 0));
        ta.recycle();
    }

    /**
     * 渐变起始色
     */
    public void setStartColor(int startColor) {
        // Only stores the value; it shows after the next updateBackground, e.g. from setFillColor
        // or a layout pass.
        this.startColor = startColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public void setStrokeWidth(float strokeWidth) {
        // The argument is in dp and stored in pixels via DensityUtils, then the background is
        // rebuilt at once.
        this.strokeWidth = DensityUtils.dpToPx(strokeWidth);
        updateBackground();
    }
    public void setStrokeWidthValue(int strokeWidth) {
        this.strokeWidth =  DensityUtils.dpToPx(strokeWidth);
        updateBackground();
    }
    public int getFillColor() {
        return fillColor;
    }

    public int getCenterColor() {
        return centerColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getEndColor() {
        return endColor;
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }


    public boolean isRectangle() {
        return rectangle;
    }



    /**
     * 设置背景填充色
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        updateBackground();
    }

    /**
     * 更新背景drawable
     */
    public void updateBackground() {
        GradientDrawable bg = new GradientDrawable();
        // A fill colour of 0 counts as unset, so a fully transparent fill falls through to the
        // gradient colours.
        if (fillColor != 0) {
            bg.setColor(fillColor);
        } else {
            // A zero centre colour gives a two-stop gradient of start and end; otherwise three
            // stops.
            if (centerColor == 0) {
                bg.setColors(new int[]{startColor, endColor});
            } else {
                bg.setColors(new int[]{startColor, centerColor, endColor});
            }
        }

        bg.setOrientation(orientation);

        // Per-corner radii win over cornerRadius whenever any is positive. The array holds an x,y
        // pair per corner, clockwise from top-left, so topLeft 8 alone gives {8,8,0,0,0,0,0,0}.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            float[] radius = new float[8];
            radius[0] = radius[1] = topLeftRadius;
            radius[2] = radius[3] = topRightRadius;
            radius[4] = radius[5] = bottomRightRadius;
            radius[6] = radius[7] = bottomLeftRadius;
            bg.setCornerRadii(radius);
        } else {
            if (cornerRadius > 0) {
                bg.setCornerRadius(cornerRadius);
            }
        }

        bg.setStroke(strokeWidth, strokeColor);
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(bg);
        }else {
            view.setBackgroundDrawable(bg);
        }
        //设置剪切
        view.setClipToOutline(true);
    }


    /**
     * Stored without a rebuild, like the gradient and per-corner setters below.
     */
    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setCornerRadius(int cornerRadius) {
        // Takes dp and converts to pixels, while the per-corner setters below store their value as
        // given.
        this.cornerRadius = DensityUtils.dpToPx(cornerRadius);
        updateBackground();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
    }
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Only read by the host views' onLayout, so a change applies from the next layout pass.
     */
    public void setRectangle(boolean rectangle) {
        this.rectangle = rectangle;
    }
}
