/*
 * Enumerates recording states: off, on, and the paused and resumed phases.
 */
package com.obtavel.android.video.camera;

public enum RecordingState {
    RECORDING_OFF,
    RECORDING_ON,
    RECORDING_RESUMED,
    RECORDING_PAUSE,
    RECORDING_RESUME,
    RECORDING_PAUSED
}
