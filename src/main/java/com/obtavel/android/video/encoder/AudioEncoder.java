/*
 * Records microphone PCM with AudioRecord, encodes it to AAC through MediaCodec and writes the
 * packets into the muxer shared with the video encoder. prepare configures and starts both codec
 * and recorder. startThread launches AudioEncodeThread, a Looper thread driven by integer messages
 * through AudioEncoderHandler. Each realtime step encodes once and posts message 8 to schedule the
 * next, so encoding is a self-repeating chain of messages. Timestamps are System.nanoTime measured
 * from a base set by message 0, less the total time spent paused. The audio side starts the muxer
 * once both its own and the video track index are known.
 */
package com.obtavel.android.video.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.obtavel.android.video.bean.VideoInfoConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioEncoder extends MediaEncoder {
    public static final String TAG = "MediaAudioEncoder";

    /**
     * AAC-LC at 64 kbit/s and 44.1 kHz from 16-bit stereo PCM. channelCount must agree with
     * channelConfig, because the codec format and the recorder are built from different fields.
     */
    private String mimeType = "audio/mp4a-latm";
    private int bitRate = 64000;
    private int sampleRate = 44100;
    private int channelCount = 2;
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;
    private MediaCodec mediaCodec;

    private int minBufferSize;
    /**
     * Stays -1 until the codec reports its output format and the track is added to the muxer.
     */
    private int trackIndex = -1;
    public AudioEncodeThread encodeThread;
    private Thread thread;
    private VideoInfoConfig sessionConfig;

    public AudioEncoder(final MediaMuxerWrapper muxer, VideoInfoConfig config) {
        super(muxer);
        this.sessionConfig = config;
    }

    @Override
    void prepare() {
        try {
            // This local shadows the PCM encoding field, hence the this.audioFormat references
            // below.
            MediaFormat audioFormat = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            mediaCodec = MediaCodec.createEncoderByType(mimeType);
            mediaCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The recorder buffer uses the minimum size for these settings, and each later read
            // asks for exactly that many bytes.
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, this.audioFormat);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelConfig,
                    this.audioFormat,
                    minBufferSize);
            mediaCodec.start();
            audioRecord.startRecording();
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed setup raises nothing to the caller.
            e.printStackTrace();
            Log.i(TAG, "prepare: 初始化失败");
        }
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void drain() {
        // Posts message 6, which the handler maps to pause(): the pause start time is recorded and
        // later steps stop reading audio.
        encodeThread.requestFlush();
    }

    /**
     * Codec and recorder are released in separate try blocks, so a failure stopping one still lets
     * the other be released. Each field is nulled after its release.
     */
    public void releaseCodec() {
        try {
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec = null;
            }
        } catch (Exception e) {

        }
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {

        }
    }

    public void pauseEncoding() {
        // Posts message 7, which the handler maps to resume(): the time since pause() is added to
        // the pause offset.
        encodeThread.requestRelease();
    }

    public void startThread() {
        // encodeThread must be set before drain, pauseEncoding, resumeEncoding or stopThread,
        // since each of them dereferences it.
        encodeThread = new AudioEncodeThread();
        thread = new Thread(encodeThread);
        thread.start();
    }

    public void resumeEncoding() {
        // Blocks until the Looper thread has its handler, then posts message 0, which sets the
        // time base and starts the step chain.
        encodeThread.awaitReady();
    }

    public void stopThread() {
        // Posts message 1, which turns realtime off. The next step message then drains to end of
        // stream and quits the Looper, and only then can join return.
        encodeThread.requestStep();
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class AudioEncodeThread implements Runnable {

        /**
         * While true, each step encodes once and reposts itself. When false, the next step flags
         * end of stream on its input and drains fully.
         */
        private boolean realtime = true;
        AudioEncoderHandler handler;
        private boolean stopped = false;
        /**
         * Stays -1 until markStart. Before that, input is queued with timestamp 0.
         */
        private long baseTimeNs = -1L;
        private boolean paused = false;
        /**
         * pauseStartNs holds the moment of the last pause, and after resume that pause's length.
         * pauseOffsetNs is the sum of all pauses.
         */
        private long pauseStartNs, pauseOffsetNs;
        private Object readyLock = new Object();
        private boolean threadReady;

        private boolean encodeOnce() throws IOException {
            // Timeout 0 makes both dequeues non-blocking, so a step never waits on the codec.
            int inputBufferIndex = mediaCodec.dequeueInputBuffer(0);
            if (inputBufferIndex >= 0) {
                ByteBuffer buffer = getInputBuffer(mediaCodec, inputBufferIndex);
                ((Buffer) buffer).clear();
                // Reads at most minBufferSize bytes into the codec's input buffer.
                int length = audioRecord.read(buffer, minBufferSize);
                if (length > 0) {
                    if (baseTimeNs != -1L) {

                        long nanoTime = System.nanoTime();
                        // With base 1,000,000,000 ns, now 3,500,000,000 ns and 500,000,000 ns
                        // paused in total: (3.5e9 - 1e9 - 0.5e9) / 1000 = 2,000,000 µs.
                        long TimeStamp = (nanoTime - baseTimeNs - pauseOffsetNs) / 1000L;
                        System.out.println("TimeStampAudio=" + TimeStamp + ";nanoTime=" + nanoTime + ";baseTimeStamp=" + baseTimeNs + ";pauseDelay=" + pauseOffsetNs);
                        // Once realtime is false, every queued input carries the end-of-stream
                        // flag.
                        mediaCodec.queueInputBuffer(inputBufferIndex, 0, length, TimeStamp, realtime ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                    } else {

                        mediaCodec.queueInputBuffer(inputBufferIndex, 0, length, 0, realtime ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                    }

                } else {
                    // A failed or empty read still returns the input buffer to the codec, with no
                    // data.
                    mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, realtime ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputBufferIndex;
            // Drains every ready output buffer. The loop ends on the first negative index, so a
            // try-again or a format change ends this step's draining.
            do {
                outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                if (outputBufferIndex >= 0) {
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.e(TAG, "audio end");
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                        // Only the end-of-stream output returns true, which is what ends
                        // encodeLoop.
                        return true;
                    }
                    ByteBuffer buffer = getOutputBuffer(mediaCodec, outputBufferIndex);
                    ((Buffer) buffer).position(bufferInfo.offset);
                    // Output that arrives before the muxer starts, or that has a timestamp of 0,
                    // is released below without being written.
                    if (muxerRef.get() != null && muxerRef.get().isMuxerStarted() && bufferInfo.presentationTimeUs > 0) {
                        try {

                            muxerRef.get().getMuxer().writeSampleData(trackIndex, buffer, bufferInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaMuxerWrapper muxerWrapper = muxerRef.get();
                    if (muxerWrapper == null) {
                        return false;
                    }
                    // Holding the lock shared with the video side makes adding this track and
                    // checking the video index one step with respect to other holders of the lock.
                    synchronized (muxerWrapper.getLock()) {
                        trackIndex = muxerRef.get().getMuxer().addTrack(mediaCodec.getOutputFormat());
                        Log.e(TAG, "add audio track-->" + trackIndex);
                        if (trackIndex >= 0 && muxerWrapper.getVideoTrackIndex() >= 0) {
                            muxerWrapper.getMuxer().start();
                            muxerWrapper.setMuxerStarted(true);
                        }
                    }
                }

            } while (outputBufferIndex >= 0);
            return false;
        }

        private void encodeLoop() throws IOException {
            // Keeps the Looper thread busy until the codec emits end of stream.
            while (!encodeOnce()) {
            }
        }


        private ByteBuffer getInputBuffer(MediaCodec codec, int index) {
            // getInputBuffer(int) exists from API 21 on. Earlier versions index the buffer array
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return codec.getInputBuffer(index);
            }
            return codec.getInputBuffers()[index];
        }

        private ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return codec.getOutputBuffer(index);
            }
            return codec.getOutputBuffers()[index];
        }

        public void pause() {
            paused = true;
            pauseStartNs = System.nanoTime();
        }

        public void resume() {
            long ns = System.nanoTime();
            // The gap since pause() is stored back into pauseStartNs and added to the offset.
            // Paused at 2,000,000,000 ns and resumed at 2,300,000,000 ns, this adds 300,000,000
            // ns.
            pauseOffsetNs += pauseStartNs = (ns - pauseStartNs);
            paused = false;
        }

        public void runStep() {
            try {
                if (stopped) {
                    return;
                }
                // While paused in realtime mode, the step only reposts itself, so no audio is read
                // but the chain keeps running until resume.
                if (!paused) {
                    if (realtime) {
                        encodeOnce();
                        handler.sendEmptyMessage(8);
                    } else {
                        encodeLoop();
                        // After the final drain, message 5 quits this thread's Looper.
                        handler.sendEmptyMessage(5);
                    }
                } else {
                    if (realtime) {
                        handler.sendEmptyMessage(8);
                    } else {
                        encodeLoop();
                        handler.sendEmptyMessage(5);
                    }
                }
            } catch (Exception e) {
                // If a step throws, no further step message is posted from it.
                e.printStackTrace();
            }
        }

        public void markStart() {
            // Timestamps from now on are measured from this moment, and the posted 8 starts the
            // step chain.
            baseTimeNs = System.nanoTime();
            handler.sendEmptyMessage(8);
        }

        public void signalEnd() {
            realtime = false;
        }

        public void requestFlush() {
            handler.sendEmptyMessage(6);
        }

        public void requestRelease() {
            handler.sendEmptyMessage(7);
        }

        public void awaitReady() {
            synchronized (readyLock) {
                // If run() has not yet created the handler, this waits for its notify. The message
                // is posted while the lock is still held.
                if (!threadReady) {
                    try {
                        readyLock.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }

        public void requestStep() {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void run() {
            // The handler is created after Looper.prepare so it attaches to this thread's queue,
            // and readiness is signalled only after that.
            Looper.prepare();
            handler = new AudioEncoderHandler(this);
            synchronized (readyLock) {
                threadReady = true;
                readyLock.notify();
            }
            Looper.loop();

            // Runs once the Looper quits, marking the thread as no longer ready and dropping the
            // handler.
            synchronized (readyLock) {
                threadReady = false;
                handler = null;
            }

        }
    }

}
