/*
 * Paints a colour over the image that fades to transparent across one third of the view, on the
 * side chosen by setFadeGradient. setFadeGradient stores an opaque copy of the colour and the
 * direction, then rebuilds the shader at the current size. onSizeChanged rebuilds the shader on
 * resize, and onDraw paints it across the whole canvas after the image while fading is enabled.
 * Bitmaps passed to setImageBitmap become the background.
 */
package com.obtavel.android.renew.news.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FadingImageView extends ImageView {

    public enum GradientDirection {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    private Paint paint = new Paint();
    private boolean fadeEnabled = true;

    private Shader gradientShader;
    /**
     * Stays 0 until setFadeGradient is called, so the default LEFT gradient runs from transparent
     * to transparent.
     */
    private int gradientColor;
    private GradientDirection direction = GradientDirection.LEFT;

    public FadingImageView(Context context) {
        super(context);
    }

    public FadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The colour's alpha is discarded and replaced by 255. If this is called before layout, the
     * shader is built at zero size until onSizeChanged runs again.
     */
    public void setFadeGradient(int startColor, GradientDirection direction) {
        int red = Color.red(startColor);
        int green = Color.green(startColor);
        int blue = Color.blue(startColor);
        this.gradientColor = Color.argb(255, red, green, blue);
        this.direction = direction;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No shader exists before the first size change, so nothing extra is drawn until then.
        if (gradientShader != null && fadeEnabled) {
            paint.setShader(gradientShader);
            canvas.drawPaint(paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt here on each size change and whenever the colour or direction is
        // set. For example, LEFT with w=300 fades from x=0 to x=100, and BOTTOM with h=90 fades
        // from y=60 to y=90.
        if (direction == GradientDirection.LEFT) {
            gradientShader = new LinearGradient(0, h, w / 3, h, gradientColor, 0, Shader.TileMode.CLAMP);
        } else if (direction == GradientDirection.RIGHT) {
            gradientShader = new LinearGradient(w * 2 / 3, h, w, h, 0, gradientColor, Shader.TileMode.CLAMP);
        } else if (direction == GradientDirection.TOP) {
            gradientShader = new LinearGradient(w, 0, w, h / 3, gradientColor, 0, Shader.TileMode.CLAMP);
        } else {
            gradientShader = new LinearGradient(w, h * 2 / 3, w, h, 0, gradientColor, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Toggles the overlay without discarding the shader.
     */
    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The bitmap is set as the background, not as the image drawable, and the gradient is
        // still drawn over it.
        Drawable d = new BitmapDrawable(getResources(), bm);
        setBackgroundDrawable(d);
    }
}
