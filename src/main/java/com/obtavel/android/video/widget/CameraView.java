/*
 * Shows a live camera preview in a GLSurfaceView that acts as its own renderer and passes each GL
 * callback on to a CameraRenderer. The camera is opened when the surface is created, and its
 * frames go into the renderer's SurfaceTexture. Each new frame calls requestRender, so drawing
 * keeps pace with the camera. A previewReady latch decides whether frames are drawn and whether
 * onResume reopens the camera. Recording commands are queued onto the GL thread.
 */
package com.obtavel.android.video.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.obtavel.android.video.camera.CameraController;
import com.obtavel.android.video.camera.OnStateChangeListener;
import com.obtavel.android.video.render.CameraRenderer;
import com.obtavel.android.video.render.RecordCallback;
import com.obtavel.android.video.bean.VideoInfoConfig.VideoInfoConfigBuilder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "CameraView";

    private Context context;

    private CameraRenderer renderer;
    private CameraController cameraController;

    /**
     * Starts at 0, which is CAMERA_FACING_BACK, so the back camera opens first and switchCamera
     * toggles from there.
     */
    private int cameraId;

    private int previewWidth = 0;
    private int previewHeight = 0;
    /**
     * One-way latch that is set once the camera reports a positive preview size; nothing here
     * resets it, not even release.
     */
    private boolean previewReady = false;
    private OnStateChangeListener autoFocusListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setEGLContextClientVersion(2);
        setRenderer(this);
        // In this mode a frame is drawn only after requestRender, which onFrameAvailable issues
        // for each camera frame.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Asks to keep the EGL context over pause, so onSurfaceCreated may not run again after
        // resume; onResume reopens the camera itself.
        setPreserveEGLContextOnPause(true);

        renderer = new CameraRenderer(context, getResources());
        cameraController = new CameraController(context);
    }

    private void openCamera(int cameraId) {
        try {
            // Closing first lets this method serve both the first open and a camera switch.
            cameraController.close();
            cameraController.openCamera(cameraId);
            renderer.setFilterType(cameraId);
            Point size = cameraController.getPreviewSize();
            previewWidth = size.x;
            previewHeight = size.y;
            SurfaceTexture surfaceTexture = renderer.getSurfaceTexture();
            // Each frame the camera writes into this texture calls onFrameAvailable, which
            // schedules a draw.
            surfaceTexture.setOnFrameAvailableListener(CameraView.this);
            cameraController.setPreviewTexture(surfaceTexture);
            cameraController.startPreview();
            cameraController.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePreviewReady() {
        if (!previewReady) {
            if (previewWidth > 0 && previewHeight > 0) {
                previewReady = true;
            }
        }
    }

    public void release() {
        if (cameraController != null) {
            cameraController.close();
        }
    }

    public void focusOnPoint(Point point) {
        this.cameraController.focusAt(point,autoFocusCallback);
    }


    public void handleTouchEvent(MotionEvent event) {
        // Touch events are not forwarded to the renderer.
        queueEvent(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Queued onto the GL thread, like the other record commands, so renderer state changes in
     * order with drawing.
     */
    public void pauseRecord(final boolean enabled) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setPaused(enabled);
            }
        });
    }

    public void resumeRecord(final boolean enabled) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setResumed(enabled);
            }
        });
    }

    public void startRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.startRecording();
            }
        });
    }

    public void stopRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.stopRecording();
            }
        });
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Frame skipping is requested before the camera is reopened, and the reopen runs on the
        // calling thread rather than through queueEvent.
        renderer.requestSkipFrames();
        openCamera(cameraId);
    }

    public void setFilter(RecordCallback recordCallback) {
        // The callback goes to the renderer's snapshot request.
        renderer.requestSnapshot(recordCallback);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Draws nothing until the latch is set, for example while the first camera open has
        // failed.
        if (previewReady) {
            renderer.onDrawFrame(gl);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only after a successful first open; before that, onSurfaceCreated does the
        // opening.
        if (previewReady) {
            openCamera(cameraId);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.i(TAG, "onSurfaceChanged: ");
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.i(TAG, "onSurfaceCreated: "+previewReady);
        renderer.onSurfaceCreated(gl, config);
        // The camera is opened here only the first time; later surface creations just pass the
        // current preview size to the renderer.
        if (!previewReady) {
            openCamera(cameraId);
            updatePreviewReady();
        }
        Log.i(TAG, "onSurfaceCreated:    preWidth=="+previewWidth+"       preHeight="+previewHeight);
        renderer.setViewSize(previewWidth, previewHeight);
    }

    /**
     * Forwards the focus result to the listener given to setAutoFocusCallback, and does nothing if
     * none is set.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback(){

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (CameraView.this.autoFocusListener != null) {
                autoFocusListener.onStateChanged(success);
            }
        }
    };

    public void setAutoFocusCallback(OnStateChangeListener listener){
        this.autoFocusListener = listener;
    }


    public void setConfig(VideoInfoConfigBuilder config) {
        Log.i(TAG, "setConfig: preWidth="+previewWidth+"     preHeight== "+previewHeight);
        renderer.setRenderFilter(config);
    }
}
