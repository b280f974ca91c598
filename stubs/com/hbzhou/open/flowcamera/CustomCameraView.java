// Plain stand-in for FlowCamera's CustomCameraView (com.hbzhou.open.flowcamera, not served): a
// camera is a device, so this view opens none and never reports a photo or a video. It keeps the
// settings and listeners it is given.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hbzhou.open.flowcamera.a0.a;
import com.hbzhou.open.flowcamera.a0.c;

public class CustomCameraView extends FrameLayout {
    private int captureMode;
    private int recordVideoMaxTime;
    private int recordVideoMinTime;
    private c flowCameraListener;
    private a leftClickListener;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setRecordVideoMaxTime(int seconds) {
        recordVideoMaxTime = seconds;
    }

    public void setRecordVideoMinTime(int seconds) {
        recordVideoMinTime = seconds;
    }

    public void setFlowCameraListener(c listener) {
        flowCameraListener = listener;
    }

    public void setLeftClickListener(a listener) {
        leftClickListener = listener;
    }

    /** Sets the camera up: there is no device here. */
    public void t() {
    }

    /** Releases the camera. */
    public void u() {
    }

    /** Stops the preview. */
    public void E() {
    }

    /** Starts the preview. */
    public void F() {
    }
}
