/*
 * Base for encoders that share one MediaMuxerWrapper, held weakly, so subclasses must handle get()
 * returning null.
 */
package com.obtavel.android.video.encoder;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class MediaEncoder {
    protected final WeakReference<MediaMuxerWrapper> muxerRef;


    public MediaEncoder(final MediaMuxerWrapper muxer) {

        muxerRef = new WeakReference<MediaMuxerWrapper>(muxer);

    }

    abstract void prepare() throws IOException;


}
