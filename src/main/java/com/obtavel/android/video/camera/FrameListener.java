/*
 * Callback receiving each raw preview frame with its width and height.
 */
package com.obtavel.android.video.camera;

public interface FrameListener {
    void onPreviewFrame(byte[] data, int width, int height);
}
