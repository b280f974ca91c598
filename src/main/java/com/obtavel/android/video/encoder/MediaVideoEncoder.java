/*
 * Runs an H.264 MediaCodec encoder fed from an input surface and drains its output into the muxer
 * held by MediaMuxerWrapper. prepare configures and starts the codec and must run before
 * getInputSurface or encodeFrame. encodeFrame drains the output each time it is called, and stop
 * releases the codec and the surface. The muxer is started under its lock once both video and
 * audio track indices exist, and samples are written only after that.
 */
package com.obtavel.android.video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.obtavel.android.video.bean.VideoInfoConfig;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The H.264 encoder of a recording: frames are drawn into its input surface, and encodeFrame moves
 * what it has encoded into the shared muxer, which starts once this and the audio track are added.
 */
public class MediaVideoEncoder extends MediaEncoder {

    private static final String MIME_TYPE = "video/avc";
    /**
     * Each dequeue waits 10000 microseconds, that is 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    private final VideoInfoConfig config;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec mediaCodec;
    private Surface inputSurface;
    /**
     * Stays -1 until the codec reports its output format and the track is added to the muxer.
     */
    private int trackIndex = -1;

    public MediaVideoEncoder(MediaMuxerWrapper muxer, VideoInfoConfig config) {
        super(muxer);
        this.config = config;
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, config.getWidth(), config.getHeight());
        // With the surface colour format, input comes from drawing into the input surface, not
        // from queued buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.getBitRate());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.getFrameRate());
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.getIFrameInterval());
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = mediaCodec.createInputSurface();
        mediaCodec.start();
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    /**
     * Writes the encoded output so far; with endOfStream the input is closed and everything up to
     * the end-of-stream buffer is written.
     */
    public void encodeFrame(boolean endOfStream) {
        // Before prepare or after stop, the call does nothing.
        if (mediaCodec == null) {
            return;
        }
        if (endOfStream) {
            mediaCodec.signalEndOfInputStream();
        }
        MediaMuxerWrapper muxer = muxerRef.get();
        while (true) {
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            // Without end of stream, no ready output ends this drain. At end of stream the loop
            // keeps polling until the end-of-stream buffer arrives.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxer != null) {
                    synchronized (muxer.getLock()) {
                        trackIndex = muxer.getMuxer().addTrack(mediaCodec.getOutputFormat());
                        // The muxer starts only once the audio track index is also set, because
                        // MediaMuxer accepts no new tracks after start.
                        if (trackIndex >= 0 && muxer.getAudioTrackIndex() >= 0) {
                            muxer.getMuxer().start();
                            muxer.setMuxerStarted(true);
                        }
                    }
                }
            } else if (index >= 0) {
                ByteBuffer data = mediaCodec.getOutputBuffer(index);
                // Codec config data is already carried by the output format added as the track, so
                // it is dropped instead of being written as a sample.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                // Output produced before the muxer starts is released without being written, so
                // those frames are not in the file.
                if (bufferInfo.size != 0 && data != null && muxer != null && muxer.isMuxerStarted()) {
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.getMuxer().writeSampleData(trackIndex, data, bufferInfo);
                }
                // Every output buffer goes back to the codec, written or not, otherwise the codec
                // runs out of output buffers.
                mediaCodec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    public void stop() {
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
