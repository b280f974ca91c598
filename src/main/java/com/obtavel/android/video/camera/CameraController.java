/*
 * Drives the legacy android.hardware.Camera for a portrait preview. openCamera opens the device,
 * and applyCameraParameters sets frame rate, preview size, NV21 format, focus, white balance and
 * stabilisation. Preview and picture sizes are then stored with width and height swapped. Because
 * the target width is read while parameters are applied, setConfig must come before openCamera.
 * setPreviewTexture, setPreviewCallback and startPreview only act once a camera is open, and close
 * ends the session. Each preview frame goes to a FrameListener with the stored preview size, and
 * focusAt turns a screen tap into focus and metering areas using the static ScreenSize dimensions.
 */
package com.obtavel.android.video.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import com.obtavel.android.video.ScreenSize;
import com.obtavel.android.video.bean.VideoSize;
import com.obtavel.android.video.nalu.DeviceUtil;
import com.obtavel.android.video.nalu.DisplayUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraController implements CameraControl {
    /**
     * Rate kept when the device reports no supported preview frame rates; otherwise
     * applyCameraParameters replaces it.
     */
    protected static int DEFAULT_FRAME_RATE = 8;
    /**
     * Preferred preview rate. It is used if listed, else the highest listed rate below it.
     */
    protected static int TARGET_FRAME_RATE = 20;
    /**
     * Null before openCamera and after close. The methods that use it check for null, except
     * focusAt, which needs an open camera.
     */
    private Camera camera;
    /**
     * Fetched in openCamera, edited in place by applyCameraParameters, then set back on the
     * camera.
     */
    private Camera.Parameters parameters;
    /**
     * Stored as (height, width), so x is the portrait width.
     */
    private Point pictureSize;
    /**
     * Only its width is read, to pick a preview size.
     */
    private VideoSize previewConfig = new VideoSize();
    private Point previewSize;
    /**
     * Holds the rate chosen by the last applyCameraParameters.
     */
    protected int frameRate = DEFAULT_FRAME_RATE;

    /**
     * Defaults the target from DisplayUtil's screen size; setConfig replaces the whole object.
     */
    public CameraController(Context context) {
        int[] screenSize = DisplayUtil.getScreenSize(context);
        previewConfig.width = screenSize[0];
        previewConfig.height = screenSize[0];
    }

    /**
     * Returns a focus mode name from the supported list, or null when parameters are not loaded or
     * no mode applies. applyCameraParameters skips setting the focus mode for null.
     */
    private String chooseFocusMode() {
        if (this.parameters == null) {
            return null;
        }
        List<String> supportedFocusModes = this.parameters.getSupportedFocusModes();
        String model = Build.MODEL;
        if ((!model.startsWith("") && !model.endsWith("") && !model.endsWith("")) || !supportsMode(supportedFocusModes, "continuous-picture")) {
            if (!"".equals(model) && !"ONEPLUS A5000".equals(model)) {
                if (supportsMode(supportedFocusModes, "continuous-video")) {
                    return "continuous-video";
                }
                if (!supportsMode(supportedFocusModes, "auto")) {
                    return null;
                }
            }
            return "auto";
        }
        return "continuous-picture";
    }

    /**
     * Maps display rotation 0..3 to 0/90/180/270 degrees and combines it with the sensor
     * orientation. A back camera at 90 with rotation 1 gives (90-90+360)%360 = 0. A front camera
     * (facing 1) at 270 with rotation 0 gives (360-270)%360 = 90, mirrored.
     */
    private int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation != 0) {
            if (rotation == 1) {
                degrees = 90;
            } else if (rotation == 2) {
                degrees = 180;
            } else if (rotation == 3) {
                degrees = 270;
            }
        }
        return cameraInfo.facing == 1 ? (360 - ((cameraInfo.orientation + degrees) % 360)) % 360 : ((cameraInfo.orientation - degrees) + 360) % 360;
    }

    private boolean supportsMode(List<String> modes, String mode) {
        // A null list counts as unsupported.
        return modes != null && modes.contains(mode);
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public Point getPreviewSize() {
        return this.previewSize;
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public void startPreview() {
        Camera camera = this.camera;
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public void setPreviewCallback(final FrameListener frameListener) {
        Camera camera = this.camera;
        if (camera != null) {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override // android.hardware.Camera.PreviewCallback
                public void onPreviewFrame(byte[] data, Camera previewCamera) {
                    frameListener.onPreviewFrame(data, CameraController.this.previewSize.x, CameraController.this.previewSize.y);
                }
            });
        }
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public boolean close() {
        Camera camera = this.camera;
        if (camera == null) {
            return false;
        }
        camera.stopPreview();
        this.camera.release();
        this.camera = null;
        return false;
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (this.camera != null) {
            try {
                this.camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public void setConfig(VideoSize videoSize) {
        // Takes effect only at the next openCamera, since applyCameraParameters reads the width.
        // The object is kept by reference.
        this.previewConfig = videoSize;
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public Point getPictureSize() {
        return this.pictureSize;
    }

    @Override // com.obtavel.android.video.camera.CameraControl
    public void openCamera(int cameraId) {
        this.camera = Camera.open(cameraId);
        if (this.camera != null) {
            // A failure in setParameters is only printed. The sizes below are read from the local
            // parameters object, so they are the requested values.
            this.parameters = this.camera.getParameters();
            applyCameraParameters();
            try {
                this.camera.setParameters(this.parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Camera.Size previewSize = this.parameters.getPreviewSize();
            Camera.Size pictureSize = this.parameters.getPictureSize();
            // A 1920x1080 size is stored as Point(1080, 1920).
            this.pictureSize = new Point(pictureSize.height, pictureSize.width);
            this.previewSize = new Point(previewSize.height, previewSize.width);
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Camera exceptions are printed rather than thrown; nothing happens without an open camera.
     */
    public void autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        try {
            if (this.camera != null) {
                this.camera.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an open camera and ScreenSize.initScreenSize already called, and it overwrites the
     * passed Point with area coordinates. A 600-unit square around the tap, clipped to
     * -1000..1000, serves as focus and metering area, each set only if the device supports such
     * areas, before autofocus starts.
     */
    public void focusAt(Point point, Camera.AutoFocusCallback autoFocusCallback) {
        Camera.Parameters parameters = this.camera.getParameters();
        boolean hasFocusAreas = parameters.getMaxNumFocusAreas() > 0;
        boolean hasMeteringAreas = parameters.getMaxNumMeteringAreas() > 0;
        ArrayList focusAreas = new ArrayList();
        ArrayList meteringAreas = new ArrayList();
        // Map screen coordinates to the camera's -1000..1000 area space
        point.x = (int) ((((point.x * 1.0f) / ScreenSize.screenWidth) * 2000.0f) - 1000.0f);
        point.y = (int) ((((point.y * 1.0f) / ScreenSize.screenHeight) * 2000.0f) - 1000.0f);
        int left = point.x - 300;
        int top = point.y - 300;
        int right = point.x + 300;
        int bottom = point.y + 300;
        // Clipping only shrinks the square at the edges: for x = -1000, left goes from -1300 to
        // -1000 and right stays -700.
        if (left < -1000) {
                left = -1000;
        }
        if (top < -1000) {
                top = -1000;
        }
        if (right > 1000) {
            right = 1000;
        }
        if (bottom > 1000) {
            bottom = 1000;
        }
        focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        meteringAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        if (hasFocusAreas) {
            parameters.setFocusAreas(focusAreas);
        }
        if (hasMeteringAreas) {
            parameters.setMeteringAreas(meteringAreas);
        }
        try {
            this.camera.setParameters(parameters);
            this.camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the fetched parameters in place without applying them; openCamera calls setParameters
     * afterwards. Returns early when no parameters have been fetched.
     */
    protected void applyCameraParameters() {
        if (this.parameters == null) {
            return;
        }
        int targetWidth = this.previewConfig.width;
        List<Integer> supportedPreviewFrameRates = this.parameters.getSupportedPreviewFrameRates();
        int rate = this.frameRate;
        boolean found = true;
        if (supportedPreviewFrameRates != null) {
            // Example: [15, 24, 30] lacks 20, so after sorting the scan from the top skips 30 and
            // 24 and picks 15.
            if (supportedPreviewFrameRates.contains(Integer.valueOf(TARGET_FRAME_RATE))) {
                rate = TARGET_FRAME_RATE;
            } else {
                Collections.sort(supportedPreviewFrameRates);
                int index = supportedPreviewFrameRates.size() - 1;
                while (true) {
                    if (index >= 0) {
                        if (supportedPreviewFrameRates.get(index).intValue() <= TARGET_FRAME_RATE) {
                            rate = supportedPreviewFrameRates.get(index).intValue();
                            break;
                        }
                        index--;
                    } else {
                        found = false;
                        break;
                    }
                }
                // No rate at or below 20: the lowest listed rate is used, so [24, 30] gives 24.
                if (!found) {
                    rate = supportedPreviewFrameRates.get(0).intValue();
                }
            }
        }
        this.frameRate = rate;
        this.parameters.setPreviewFrameRate(rate);
        // Scans supported sizes from last to first for one whose height equals the target width,
        // pairing a landscape sensor size with a portrait screen width. A target of 1080 picks
        // 1920x1080.
        int sizeIndex = this.parameters.getSupportedPreviewSizes().size() - 1;
        int width = targetWidth;
        int height = 0;
        boolean sizeFound = false;
        while (true) {
            if (sizeIndex >= 0) {
                Camera.Size size = this.parameters.getSupportedPreviewSizes().get(sizeIndex);
                if (size.height == this.previewConfig.width) {
                    sizeFound = true;
                    width = size.width;
                    height = size.height;
                    break;
                }
                sizeIndex--;
            } else {
                break;
            }
        }
        // The second pass matches on width instead.
        if (!sizeFound) {
            for (int j = this.parameters.getSupportedPreviewSizes().size() - 1; j >= 0; j--) {
                Camera.Size size = this.parameters.getSupportedPreviewSizes().get(j);
                if (size.width == this.previewConfig.width) {
                    sizeFound = true;
                    width = size.width;
                    height = size.height;
                    break;
                }
            }
        }
        // With no match either way, 720x1280 is used whether or not the device lists it.
        if (!sizeFound) {
            width = 720;
            height = 1280;
        }
        this.parameters.setPreviewSize(width, height);
        // NV21 is the byte layout FrameListener receives.
        this.parameters.setPreviewFormat(ImageFormat.NV21);
        String focusMode = chooseFocusMode();
        if (!TextUtils.isEmpty(focusMode)) {
            this.parameters.setFocusMode(focusMode);
        }
        if (supportsMode(this.parameters.getSupportedWhiteBalance(), "auto")) {
            this.parameters.setWhiteBalance("auto");
        }
        // Stabilisation is turned on only when the driver reports the flag as the string "true".
        if ("true".equals(this.parameters.get("video-stabilization-supported"))) {
            this.parameters.set("video-stabilization", "true");
        }
        if (DeviceUtil.isModelMatch("", "", "")) {
            return;
        }
        this.parameters.set("", 1);
        this.parameters.set("", 1);
    }
}
