/*
 * Animates a view's layout height between 0 and a given size to collapse or expand it, and lets
 * callers stop such an animation. createHeightAnimator sets layoutParams.height on every frame. It
 * also records the running animator for each view in RUNNING from start to end, and
 * cancelAnimation uses that map to find and cancel it. collapse hides the view once it reaches 0;
 * expand shows the view before growing it from 0.
 */
package com.obtavel.android.checkprice.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewHeightAnimUtils {

    /**
     * Filled when an animation starts and cleared when it ends or by cancelAnimation. A later
     * start for the same view overwrites the entry without cancelling the earlier animator.
     */
    private static final Map<View, ValueAnimator> RUNNING = new WeakHashMap<>();

    /**
     * 收起动画
     */
    public static void collapse(View view) {
        if (view == null) return;
        // Runs for 200 ms from the current on-screen height down to 0. GONE is set only when the
        // animation ends normally, because cancelAnimation removes this listener before
        // cancelling.
        ValueAnimator valueAnimator = createHeightAnimator(view, view.getHeight(), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
    }


    /**
     * 展开动画
     */
    public static void expand(View view, int measuredHeight) {
        if (view == null) return;
        // Made visible first so the growing height gets laid out. The final height is the fixed
        // measuredHeight in pixels, not wrap_content.
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = createHeightAnimator(view, 0, measuredHeight);
        valueAnimator.setDuration(200);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 解除动画
     */
    public static void cancelAnimation(View v) {
        if (v == null) return;
        // clearAnimation stops only view Animations; the ValueAnimator is found through RUNNING
        // instead. Listeners are removed before cancel(), so the collapse GONE step and the
        // end-of-animation map cleanup don't run.
        v.clearAnimation();
        ValueAnimator animator = RUNNING.remove(v);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public static ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //得到ValueAnimator更新的值，该值就是高度值
                int value = (Integer) animation.getAnimatedValue();
                //重新设置高度
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Requires the view to already have layout params, for example by being attached
                // to a parent.
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                RUNNING.put(view, animator);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the entry only if it still points to this animator, so an older animator
                // that ends can't drop a newer one's entry for the same view.
                if (RUNNING.get(view) == animator) {
                    RUNNING.remove(view);
                }
            }
        });
        return animator;
    }
}
