/*
 * Draws three dots side by side and pulses their opacity in a staggered loop. onCreateAnimators
 * builds one endless animator per dot, which writes into alphas and requests a redraw. draw then
 * reads scaleFloats and alphas on each frame to paint the dots.
 */
package com.obtavel.android.checkprice.view.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.obtavel.android.checkprice.view.IndicatorBase;
import com.obtavel.android.util.DensityUtil;

import java.util.ArrayList;

public class BallBeatIndicator extends IndicatorBase {
    public static final float SCALE = 1.0f;
    public static final int ALPHA = 255;

    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};
    int[] alphas = new int[]{255, 255, 255};


    @Override
    public void draw(Canvas canvas, Paint paint) {
        // x starts at the view centre minus one dot step (diameter 10 plus the spacing), so the
        // middle dot at i = 1 sits exactly on the centre.
        float circleSpacing = DensityUtil.dp2px(4.0F);
        float  x = getWidth() / 2 -  (5*2 + circleSpacing);
        float y = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + 10 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            float scale = scaleFloats[i];
            canvas.scale(scale, scale);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{120, 300, 480};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each dot's alpha goes from 255 to 151 and back over 900 ms and repeats forever; the
            // 120, 300 and 480 ms start delays make the dots pulse in turn from left to right.
            ValueAnimator scaleAnim = ValueAnimator.ofInt(255, 151, 255);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animators.add(scaleAnim);
        }

        return animators;
    }
}
