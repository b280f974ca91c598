/*
 * Lifecycle callback that calls release on a Releasable target when the tracked share activity is
 * destroyed. Only activities that implement ActivityMarker are considered. The target is held
 * weakly, and a target that has already been collected is skipped.
 */
package com.obtavel.android.share.component.core.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obtavel.android.share.component.core.controller.Releasable;

import java.lang.ref.WeakReference;

/**
 * activity生命周期监听
 *
 */

public class ActivityLifecycleReleaser<T extends Releasable> implements Application.ActivityLifecycleCallbacks {

    private WeakReference<T> activityRef = null;
    /**
     * Hash of the most recently created marker activity. Example: if two marker activities are
     * created, destroying the first does not call release.
     */
    private int activityHash = 0;

    public ActivityLifecycleReleaser(T target) {
        activityRef = new WeakReference<>(target);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ActivityMarker) {
            activityHash = activity.hashCode();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityMarker) {
            if (activityRef != null && activityRef.get() != null) {
                // Compares hash codes to find the tracked activity instance, so destroying another
                // marker activity leaves the target alone.
                if (activityHash == activity.hashCode()) {
                    activityRef.get().release();
                }
            }

        }
    }

}
