package com.obtavel.android.video.videocompressor;

/**
 * The progress side of {@link VideoCompressor}: a compression reports how far it got, in percent.
 */
public class VideoController {

    public interface CompressProgressListener {
        void onProgress(float percent);
    }
}
