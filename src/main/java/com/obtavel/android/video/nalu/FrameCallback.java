/*
 * Frame hook whose onFrame does nothing until a subclass overrides it.
 */
package com.obtavel.android.video.nalu;

class FrameCallback {

    public void onFrame(boolean isLast, int frameIndex) {}
}
