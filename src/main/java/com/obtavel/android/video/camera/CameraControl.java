/*
 * Contract for a camera source: open a camera by id, configure the size, attach a preview texture
 * and frame callback, start the preview, read back sizes, and close.
 */
package com.obtavel.android.video.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

import com.obtavel.android.video.bean.VideoSize;

public interface CameraControl {
    boolean close();

    Point getPictureSize();

    Point getPreviewSize();

    void openCamera(int cameraId);

    void setConfig(VideoSize videoSize);

    void setPreviewCallback(FrameListener frameListener);

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void startPreview();
}
