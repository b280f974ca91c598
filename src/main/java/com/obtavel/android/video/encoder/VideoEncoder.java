/*
 * Does the recording work on a dedicated Looper thread. The public methods only post messages to a
 * VideoEncoderHandler created on that thread. The package-private methods touch the muxer, EGL and
 * GL state and belong on that thread, because an EGL context is current only on the thread that
 * made it current. prepare starts the thread and waits until its handler exists before posting the
 * start, and stop posts the end of the file before the quit. Each frame is drawn from the shared
 * texture into the encoder's EGL window surface, stamped with the camera time less the accumulated
 * pause time.
 */
package com.obtavel.android.video.encoder;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Looper;

import com.obtavel.android.video.bean.VideoInfoConfig;
import com.obtavel.android.video.filter.TextureDrawer;

import java.io.IOException;

/**
 * Records what the camera renderer draws: on its own thread (VideoEncoderHandler) it opens the
 * muxer with its video and audio encoders, shares the renderer's EGL context to draw each
 * offscreen frame into the video encoder's surface, stamps it with the camera frame's time (less
 * the time spent paused) and ends the file on stop. The renderer's calls only post messages.
 */
public class VideoEncoder implements Runnable {

    private static final int MSG_START = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_FRAME = 2;
    private static final int MSG_UPDATE_EGL = 4;
    private static final int MSG_QUIT = 5;
    private static final int MSG_PAUSE = 6;
    private static final int MSG_RESUME = 7;
    /**
     * This EGL_RECORDABLE_ANDROID attribute is requested so that the chosen config can render into
     * a MediaCodec input surface.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final Resources resources;
    private final Object readyLock = new Object();
    private VideoEncoderHandler handler;
    private boolean ready;
    private boolean running;
    /**
     * It is volatile because drawTexture writes it on the calling thread while encodeFrame reads
     * it on the encoder thread.
     */
    private volatile int textureId;

    private MediaMuxerWrapper muxer;
    private TextureDrawer drawer;
    private int width;
    private int height;
    private boolean paused;
    /**
     * Total camera time spent paused, in nanoseconds. It is subtracted from each timestamp so the
     * recording has no gap.
     */
    private long pausedNs;
    private long lastTimestamp;
    private boolean resumedSinceFrame;
    /**
     * The gap between the two latest frames of an unpaused stretch, used as the expected spacing
     * of the first frame after a resume.
     */
    private long frameIntervalNs;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public VideoEncoder(Resources resources) {
        this.resources = resources;
    }

    /** Starts the encoder thread and has it begin recording to config's output path. */
    public void prepare(VideoInfoConfig config) {
        synchronized (readyLock) {
            if (running) {
                return;
            }
            running = true;
            new Thread(this, "VideoEncoder").start();
            // Waits for run to create the handler. Without this, the MSG_START posted below would
            // be dropped by post's null check.
            while (!ready) {
                try {
                    readyLock.wait();
                } catch (InterruptedException e) {
                    // On interrupt, restores the flag and returns without posting the start.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        post(MSG_START, 0, 0, config);
    }

    public void updateEglContext(EGLContext sharedContext) {
        post(MSG_UPDATE_EGL, 0, 0, sharedContext);
    }

    public void pause() {
        post(MSG_PAUSE, 0, 0, null);
    }

    public void resume() {
        post(MSG_RESUME, 0, 0, null);
    }

    /** Ends the file, then the thread. */
    public void stop() {
        post(MSG_STOP, 0, 0, null);
        // Both messages go to the same handler, so MSG_STOP is handled before MSG_QUIT.
        post(MSG_QUIT, 0, 0, null);
    }

    /** The texture that the next frames are copied from. */
    public void drawTexture(int textureId) {
        this.textureId = textureId;
    }

    /** Encodes the frame the camera has just delivered, at its timestamp. */
    public void frameAvailable(SurfaceTexture surfaceTexture) {
        long timestamp = surfaceTexture.getTimestamp();
        if (timestamp == 0) {
            return;
        }
        float[] transform = new float[16];
        surfaceTexture.getTransformMatrix(transform);
        // A Message holds only two ints, so the 64-bit timestamp is split into high and low
        // halves. The receiver must rebuild it as (arg1 << 32) | (arg2 & 0xffffffffL).
        post(MSG_FRAME, (int) (timestamp >> 32), (int) timestamp, transform);
    }

    private void post(int what, int arg1, int arg2, Object obj) {
        // Posting under readyLock keeps it from racing run's clearing of the handler. Messages
        // posted before the thread is ready or after it ends are dropped.
        synchronized (readyLock) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
            }
        }
    }

    @Override
    public void run() {
        // A Looper must exist on this thread before the handler is created here.
        Looper.prepare();
        synchronized (readyLock) {
            handler = new VideoEncoderHandler(this);
            ready = true;
            readyLock.notifyAll();
        }
        // This call blocks, handling messages until the Looper quits. Afterwards running is false,
        // so prepare can start a new thread.
        Looper.loop();
        synchronized (readyLock) {
            ready = running = false;
            handler = null;
        }
    }

    void startEncoding(VideoInfoConfig config) {
        try {
            muxer = new MediaMuxerWrapper(config);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        width = config.getWidth();
        height = config.getHeight();
        paused = false;
        pausedNs = 0;
        lastTimestamp = 0;
        frameIntervalNs = 0;
        muxer.resumeRecording();
        setUpEgl(config.getEglContext());
    }

    void encodeFrame(float[] transform, long timestamp) {
        // Skips the frame before start, while paused, or when there is no surface.
        if (muxer == null || paused || eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        // The first frame after a resume counts the gap since the last frame, less one normal
        // interval, as paused time. In milliseconds: with frames every 33, the last at 1000 and
        // the next at 3033, pausedNs grows by 3033-1000-33 = 2000, so the frame is stamped 1033.
        if (resumedSinceFrame) {
            pausedNs += timestamp - lastTimestamp - frameIntervalNs;
            resumedSinceFrame = false;
        } else if (lastTimestamp != 0) {
            // The interval is learned only between two frames with no pause between them. After
            // the first frame of a recording it is still 0.
            frameIntervalNs = timestamp - lastTimestamp;
        }
        lastTimestamp = timestamp;
        muxer.videoEncodeFrame(false);
        GLES20.glViewport(0, 0, width, height);
        drawer.setTextureId(textureId);
        drawer.draw();
        // The presentation time must be set before the swap that hands this frame to the encoder.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestamp - pausedNs);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    void pauseEncoding() {
        if (muxer != null && !paused) {
            paused = true;
            muxer.pauseRecording();
        }
    }

    void resumeEncoding() {
        if (muxer != null && paused) {
            paused = false;
            // Marks the next frame so that encodeFrame folds the pause into pausedNs.
            resumedSinceFrame = true;
            muxer.startRecording();
        }
    }

    void setFilterType(int filterType) {
        if (drawer != null) {
            drawer.setFilterType(filterType);
        }
    }

    void handleUpdateEglContext(EGLContext sharedContext) {
        // Ignored when nothing is recording, since setUpEgl needs the muxer's input surface.
        if (muxer == null) {
            return;
        }
        // The old context is torn down before a new one is made to share the new context.
        releaseEgl();
        setUpEgl(sharedContext);
    }

    void stopEncoding() {
        if (muxer != null) {
            muxer.videoEncodeFrame(true);
            muxer.frameAvailable();
            muxer.stopMuxer();
            muxer = null;
        }
        releaseEgl();
    }

    private void setUpEgl(EGLContext sharedContext) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        // Requests 8-bit RGBA, OpenGL ES 2 rendering, and a recordable surface.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0);
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The window surface wraps the encoder's input surface, so each eglSwapBuffers passes one
        // frame to the encoder.
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], muxer.getInputSurface(),
                new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        drawer = new TextureDrawer(resources);
        drawer.init();
        // The drawer is built after eglMakeCurrent because its GL setup needs a current context.
        drawer.setSize(width, height);
    }

    private void releaseEgl() {
        // Skipped when EGL was never set up. The handles are reset either way, so a second call
        // does no EGL work.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
