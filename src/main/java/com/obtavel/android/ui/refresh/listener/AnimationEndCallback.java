package com.obtavel.android.ui.refresh.listener;

/**
 * Told when a header's height animation has finished.
 */
public interface AnimationEndCallback {

    void onAnimationEnd();
}
