package com.obtavel.android.video.videocompressor;

/**
 * Plain stand-in for the app's video transcoder (a MediaCodec encoding engine, not rebuilt here):
 * no video is re-encoded, every compression reports failure, and the callers upload the original
 * file, as they do when a real compression fails.
 */
public class VideoCompressor {

    /** The steps of {@link #compress}: started, then done or failed, with progress in between. */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /** Compresses source into dest and answers whether dest was written; here never. */
    public static boolean compressVideo(String source, String dest, VideoController.CompressProgressListener listener) {
        return false;
    }

    public static void compress(String source, String dest, CompressListener listener) {
        listener.onStart();
        listener.onFail();
    }
}
