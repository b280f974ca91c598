/*
 * Loads an animation resource, replaces its duration, attaches the listener and starts it on the
 * view; a null view is skipped.
 */
package com.obtavel.android.video.videoFloat.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FloatAnimator {
    public static void startViewAnimation(Context context, int id, int time, View view, Animation.AnimationListener listener) {
        if (view != null) {
            try {
                Animation animation = AnimationUtils.loadAnimation(context, id);
                // The time is in milliseconds and overrides any duration set in the resource.
                animation.setDuration(time);
                animation.setAnimationListener(listener);
                view.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
