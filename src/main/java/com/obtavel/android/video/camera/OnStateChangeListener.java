/*
 * Callback reporting a change to a single on/off state.
 */
package com.obtavel.android.video.camera;

public interface OnStateChangeListener {
    void onStateChanged(boolean state);
}
