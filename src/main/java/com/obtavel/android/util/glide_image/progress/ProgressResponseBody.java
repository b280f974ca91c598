/*
 * Wraps an OkHttp response body so that reading it reports download progress to a listener. The
 * constructor looks up the listener for the URL. source() lazily wraps the real source in a
 * ProgressSource. Each read there updates a running byte total, turns it into a percentage of
 * contentLength(), and calls the listener only when that percentage changes. The listener is
 * dropped once the total reaches the full length.
 */
package com.obtavel.android.util.glide_image.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    @SuppressWarnings("unused")
    private static final String TAG = "ProgressResponseBody";

    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url,ResponseBody responseBody) {
        this.responseBody = responseBody;
        // The listener comes from GlideImageLoader.listenerMap keyed by URL and may be null, in
        // which case reads report nothing.
        this.listener=GlideImageLoader.listenerMap.get(url);
    }


    @Override
    public MediaType contentType() { // 返回类型
        return responseBody.contentType();
    }

    @Override
    public long contentLength() { // 返回文件总长度
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapping only once means repeated source() calls share one buffer and one running byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        /**
         * 当前读取字节长度
         */
        long totalBytesRead = 0;
        /**
         * Starts at 0, so the listener is not called while the computed percent stays 0.
         */
        int lastPercent;

        ProgressSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            // read() returns the number of bytes read, or -1 if this source is exhausted.
            long fullLength = responseBody.contentLength();
            if (bytesRead == -1) { // this source is exhausted 读取完毕
                // At end of stream the total is forced to the full length so the final percent
                // becomes 100. When the length is unknown (-1), both are -1 and -1/-1 still gives
                // 100.
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // With an unknown length, progress stays 0 until the end. Otherwise, for example, 500
            // of 2000 bytes gives (int)(100f*500/2000) = 25.
            int percent = fullLength == -1 && bytesRead != -1 ? 0 : (int) (100f * totalBytesRead / fullLength);
            if (listener != null && percent != lastPercent) {
                listener.onProgress(percent);
            }
            // Clearing the listener after the last byte stops any further callbacks from later
            // reads.
            if (listener != null && totalBytesRead == fullLength) {
                listener = null;
            }
            lastPercent = percent;

            return bytesRead;
        }
    }
}
