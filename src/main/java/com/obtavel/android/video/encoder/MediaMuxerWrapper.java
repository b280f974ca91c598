/*
 * Owns the MP4 MediaMuxer together with one video and one audio encoder, and is the object both
 * encoders reach through their weak reference. The constructor prepares both encoders before the
 * muxer exists, then starts the audio thread. The encoders add their tracks and start the muxer
 * themselves under getLock(). The recording methods forward to the audio encoder, and stopMuxer
 * tears everything down.
 */
package com.obtavel.android.video.encoder;

import android.media.MediaMuxer;
import android.view.Surface;

import com.obtavel.android.video.bean.VideoInfoConfig;
import com.obtavel.android.video.event.RecordStopEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class MediaMuxerWrapper {
    private MediaMuxer muxer;
    private Object lock = new Object();
    private String outputPath;
    private boolean muxerStarted;
    private MediaVideoEncoder videoEncoder;
    private AudioEncoder audioEncoder;

    public MediaMuxerWrapper(VideoInfoConfig config) throws IOException {
        this.outputPath = config.getOutPath();
        videoEncoder = new MediaVideoEncoder(this, config);
        audioEncoder = new AudioEncoder(this, config);
        prepare();
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxerStarted = false;
        audioEncoder.startThread();
    }

    public void videoEncodeFrame(boolean flag) {
        if (videoEncoder != null) {
            try {
                videoEncoder.encodeFrame(flag);
            } catch (Exception e) {
                // Any failure while encoding a video frame ends the whole recording.
                stopMuxer();
            }
        }
    }

    public int getAudioTrackIndex() {
        return audioEncoder.getTrackIndex();
    }

    public Surface getInputSurface() {
        return videoEncoder.getInputSurface();
    }

    public Object getLock() {
        return lock;
    }

    public MediaMuxer getMuxer() {
        return muxer;
    }

    public boolean isMuxerStarted() {
        return muxerStarted;
    }

    public int getVideoTrackIndex() {
        return videoEncoder.getTrackIndex();
    }

    /**
     * Forwards to drain, whose message 6 makes the audio steps stop reading.
     */
    public void pauseRecording() {
        audioEncoder.drain();
    }

    public void prepare() throws IOException {
        videoEncoder.prepare();
        audioEncoder.prepare();
    }

    public void stopMuxer() {
        try {
            if (videoEncoder != null) {
                videoEncoder.stop();
            }
            if (audioEncoder != null) {
                audioEncoder.releaseCodec();
            }
            if (muxer != null) {
                try {
                    // Release and nulling run even if stop throws. That exception then reaches the
                    // outer catch.
                    muxer.stop();
                } finally {
                    muxer.release();
                    muxer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stop event is posted on every path, failed teardown included.
            EventBus eventBus = EventBus.getDefault();
            RecordStopEvent recordStopEvent = new RecordStopEvent();
            eventBus.post(recordStopEvent);
        }
    }

    /**
     * Forwards to pauseEncoding, whose message 7 adds the paused time to the audio offset.
     */
    public void startRecording() {
        audioEncoder.pauseEncoding();
    }

    public void setMuxerStarted(boolean muxerStarted) {
        this.muxerStarted = muxerStarted;
    }

    public void resumeRecording() {
        // Blocks until the audio Looper is ready, then starts its time base and step chain.
        audioEncoder.resumeEncoding();
    }

    public void frameAvailable() {
        // Signals end of stream to the audio thread and blocks until that thread has drained and
        // exited.
        audioEncoder.stopThread();
    }
}
