/*
 * Result callback given to requestSnapshot and passed on to the screen capture, with a status flag
 * and a path.
 */
package com.obtavel.android.video.render;

public interface RecordCallback {
    void onResult(boolean status,String path);
}
