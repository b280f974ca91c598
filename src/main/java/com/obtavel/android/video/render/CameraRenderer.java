/*
 * Draws the camera feed on a GLSurfaceView and, when asked, records it. Each frame, the camera
 * image is latched through a SurfaceTexture and drawn by the filter into an offscreen framebuffer
 * sized to the view. That framebuffer's texture is then drawn to the screen and, while recording
 * is on, into the VideoEncoder. Recording is a state machine advanced on the GL thread inside
 * onDrawFrame. The setters mostly change recordingEnabled or recordingState, and the next frame
 * creates, pauses, resumes or stops the encoder. Snapshots are flagged through an AtomicBoolean
 * and taken after the screen draw.
 */
package com.obtavel.android.video.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.obtavel.android.video.bean.VideoInfoConfig;
import com.obtavel.android.video.camera.RecordingState;
import com.obtavel.android.video.encoder.VideoEncoder;
import com.obtavel.android.video.filter.FilterDrawer;
import com.obtavel.android.video.filter.PassthroughDrawer;
import com.obtavel.android.video.filter.TextureDrawer;
import com.obtavel.android.video.nalu.GlUtil;
import com.obtavel.android.video.nalu.MatrixUtil;
import com.obtavel.android.video.nalu.ScreenCaptureUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRenderer implements GLSurfaceView.Renderer {
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private VideoEncoder videoEncoder;
    private RecordingState recordingState;
    /**
     * One framebuffer, whose colour target is textureIds[0]. Only that first texture slot is
     * generated.
     */
    private int[] fboIds = new int[1];
    private int[] textureIds = new int[2];
    private float[] mvpMatrix = new float[16];
    private final FilterDrawer textureDrawer;
    private final FilterDrawer filterDrawer;
    private Context context;
    private Resources resources;
    private AtomicBoolean snapshotRequested = new AtomicBoolean(false);
    private VideoInfoConfig.VideoInfoConfigBuilder renderFilter;
    /**
     * Set by requestSkipFrames. The next two frames are consumed but not drawn.
     */
    boolean skipFrames = false;
    int frameSkipCount;
    private boolean recordingEnabled;
    private RecordCallback snapshotListener;

    public CameraRenderer(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
        this.textureDrawer = new TextureDrawer(resources);
        this.filterDrawer = new PassthroughDrawer(resources);
        this.recordingEnabled = false;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Pausing calls the encoder immediately, so videoEncoder must already exist. Passing false
     * only queues RECORDING_PAUSE for the next frame to act on.
     */
    public void setPaused(boolean paused) {
        if (paused) {
            videoEncoder.pause();
            if (recordingState == RecordingState.RECORDING_ON) {
                recordingState = RecordingState.RECORDING_PAUSED;
            }
        } else {
            if (recordingState == RecordingState.RECORDING_ON) {
                recordingState = RecordingState.RECORDING_PAUSE;
            }
        }
    }

    public void setResumed(boolean resumed) {
        // Either argument moves PAUSED to RESUME, which the next frame turns into
        // videoEncoder.resume().
        if (resumed) {
            if (recordingState == RecordingState.RECORDING_PAUSED) {
                recordingState = RecordingState.RECORDING_RESUME;
            }
        } else {
            if (recordingState == RecordingState.RECORDING_PAUSED) {
                recordingState = RecordingState.RECORDING_RESUME;
            }
        }
    }

    public void setFilterType(int type) {
        filterDrawer.setFilterType(type);
    }

    public void setViewSize(int viewWidth, int viewHeight) {
        if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }
    }

    public void setRenderFilter(VideoInfoConfig.VideoInfoConfigBuilder renderFilter) {
        this.renderFilter = renderFilter;
    }

    public void startRecording() {
        recordingEnabled = true;
    }

    public void stopRecording() {
        recordingEnabled = false;
    }

    public void requestSkipFrames() {
        skipFrames = true;
    }

    public void requestSnapshot(RecordCallback callback) {
        // The GL thread clears the flag before capturing, so one request yields one capture.
        snapshotRequested.set(true);
        this.snapshotListener = callback;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // The camera image is latched even on skipped frames, so the SurfaceTexture keeps
        // consuming new camera frames.
        surfaceTexture.updateTexImage();
        if (skipFrames) {
            // The count goes 1, then 2. The first skipped frame leaves skipFrames set, and the
            // second resets it, so exactly two frames return early.
            if (++frameSkipCount > 1) {
                frameSkipCount = 0;
                skipFrames = false;
            }
            return;
        }

        // The filter pass renders into the offscreen texture at view size, not surface size.
        GlUtil.bindFramebufferTexture(fboIds[0], textureIds[0]);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        filterDrawer.draw();
        GlUtil.unbindFramebuffer();

        if (recordingEnabled) {
            switch (recordingState) {
                case RECORDING_OFF:
                    videoEncoder = new VideoEncoder(resources);
                    // The encoder shares this thread's EGL context, so renderFilter must be set
                    // before recording starts. For a 1280 x 720 view, the bit rate is 1280 × 720 ×
                    // 3 = 2,764,800.
                    renderFilter.setWidth(viewWidth).setHeight(viewHeight).setBitRate(viewWidth * viewHeight * 3).setEglContext(EGL14.eglGetCurrentContext());
                    videoEncoder.prepare(renderFilter.build());
                    recordingState = RecordingState.RECORDING_ON;
                    break;
                // RESUMED comes from onSurfaceCreated while recording, so the encoder switches to
                // the new EGL context before resuming.
                case RECORDING_RESUMED:
                    videoEncoder.updateEglContext(EGL14.eglGetCurrentContext());
                    videoEncoder.resume();
                    recordingState = RecordingState.RECORDING_ON;
                    break;
                case RECORDING_ON:
                case RECORDING_PAUSED:
                    break;
                case RECORDING_PAUSE:
                    videoEncoder.pause();
                    recordingState = RecordingState.RECORDING_PAUSED;
                    break;
                case RECORDING_RESUME:
                    videoEncoder.resume();
                    recordingState = RecordingState.RECORDING_ON;
                    break;
                default:
                    throw new RuntimeException("unknown recording status " + recordingState);
            }
        } else {
            // Turning recording off from any active state stops the encoder once and returns to
            // OFF.
            switch (recordingState) {
                case RECORDING_RESUMED:
                case RECORDING_ON:
                case RECORDING_PAUSED:
                case RECORDING_PAUSE:
                case RECORDING_RESUME:
                    videoEncoder.stop();
                    recordingState = RecordingState.RECORDING_OFF;
                    break;
                case RECORDING_OFF:
                    break;
                default:
                    throw new RuntimeException("unknown recording status " + recordingState);
            }
        }

        // The screen pass uses the surface size with the fit matrix from onSurfaceChanged.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        textureDrawer.setTextureId(textureIds[0]);
        textureDrawer.draw();

        // Frames reach the encoder only in ON, so frames in the PAUSE, PAUSED and RESUME states
        // are not recorded.
        if (videoEncoder != null && recordingEnabled && recordingState == RecordingState.RECORDING_ON) {
            videoEncoder.drawTexture(textureIds[0]);
            videoEncoder.frameAvailable(surfaceTexture);
        }

        if (snapshotRequested.get()) {
            snapshotRequested.set(false);
            // Runs after the screen draw, with the surface size, so the capture covers the image
            // just rendered.
            ScreenCaptureUtil.captureAndSaveRgb565(context, surfaceWidth, surfaceHeight, snapshotListener);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // Old ids are deleted before new ones are generated, so a resize does not keep the
        // previous framebuffer and texture.
        GLES20.glDeleteFramebuffers(1, fboIds, 0);
        GLES20.glDeleteTextures(1, textureIds, 0);

        GLES20.glGenFramebuffers(1, fboIds, 0);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // The offscreen texture is allocated at the size given to setViewSize, so that call must
        // come before the surface changes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, viewWidth, viewHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GlUtil.setTextureParams();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        filterDrawer.setSize(viewWidth, viewHeight);

        // Fits the view-sized image inside the surface for the screen pass. The filter pass gets
        // an identity matrix flipped on the y axis.
        MatrixUtil.getInsideMatrix(mvpMatrix, viewWidth, viewHeight, width, height);
        textureDrawer.setMatrix(mvpMatrix);
        float[] mtx = MatrixUtil.identityMatrix();
        MatrixUtil.flipMatrix(mtx, false, true);
        filterDrawer.setMatrix(mtx);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A fresh texture and SurfaceTexture are made on each surface creation, so
        // getSurfaceTexture returns a new object after the GL context is recreated.
        textureId = GlUtil.createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        filterDrawer.init();
        filterDrawer.setTextureId(textureId);
        textureDrawer.init();
        // If recording was on when the surface was recreated, the next frame moves the existing
        // encoder to the new context instead of creating another.
        if (recordingEnabled) {
            recordingState = RecordingState.RECORDING_RESUMED;
        } else {
            recordingState = RecordingState.RECORDING_OFF;
        }
    }
}
