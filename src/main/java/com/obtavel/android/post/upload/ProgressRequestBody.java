/*
 * Wraps an OkHttp RequestBody so that sending it reports progress. writeTo routes the inner body's
 * bytes through a counting sink. Each write posts a ProgressModel to a Handler on the main looper,
 * which calls the ProgressListener there. Length and content type come from the wrapped body.
 */
package com.obtavel.android.post.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtavel.android.post.model.ProgressModel;
import com.obtavel.android.post.progress.ProgressListener;

import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 为Request添加进度监听
 **/
public class ProgressRequestBody extends RequestBody {
    public static final int MSG_PROGRESS=1;
    private RequestBody body;
    private ProgressListener listener;
    private BufferedSink bufferedSink;
    private ProgressHandler handler;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
        if(handler==null){
            handler=new ProgressHandler();
        }
    }

    /**
     * Each write forwards its bytes first, then adds byteCount and reports. totalLength is read on
     * the first write and kept afterwards. Example: a 300-byte body written as 100, 100, 100
     * reports 100/300, 200/300 and 300/300, with done true only on the last.
     */
    private Sink createCountingSink(BufferedSink bufferedSink) {
        return new ForwardingSink(bufferedSink) {
            long bytesWritten = 0L;
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
                Message msg=Message.obtain();
                msg.what=MSG_PROGRESS;
                ProgressModel model = new ProgressModel(bytesWritten, totalLength, bytesWritten == totalLength);
                msg.obj=model;
                handler.sendMessage(msg);
            }
        };
    }


    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // flush pushes bytes still held in the Okio buffer down to the real sink. Without it, the
        // tail of the body could stay unsent and unreported.
        bufferedSink = Okio.buffer(createCountingSink(sink));
        body.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    /**
     * Delivers progress on the main thread; messages with another what value are ignored, and
     * nothing is called when the listener is null.
     */
    class ProgressHandler extends Handler{
        public ProgressHandler(){
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MSG_PROGRESS){
                ProgressModel model= (ProgressModel) msg.obj;
                if(listener!=null){
                    listener.onProgress(model.getCurrentBytes(),model.getContentLength(),model.isDone());
                }
            }
        }
    }
}
