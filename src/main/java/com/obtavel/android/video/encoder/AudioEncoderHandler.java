/*
 * Runs on the audio encode thread's Looper and turns each message code into a call on
 * AudioEncodeThread: 0 markStart, 1 signalEnd, 5 quit, 6 pause, 7 resume and 8 runStep. Other
 * codes are ignored.
 */
package com.obtavel.android.video.encoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtavel.android.video.encoder.AudioEncoder.AudioEncodeThread;

import java.lang.ref.WeakReference;

public class AudioEncoderHandler extends Handler {

    /**
     * Held weakly, so the handler does not keep the Runnable reachable. Once the Runnable is
     * collected, messages are dropped.
     */
    private WeakReference<AudioEncodeThread> callbackRef;

    public AudioEncoderHandler(AudioEncodeThread callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;


        AudioEncodeThread callback = callbackRef.get();

        if (callback == null) {
            return;
        }

        switch (what) {
            case 0:
                callback.markStart();
                break;
            case 5:
                Looper.myLooper().quit();
                break;
            case 1:
                callback.signalEnd();
                break;
            case 8:
                callback.runStep();
                break;
            case 6:
                callback.pause();
                break;
            case 7:
                callback.resume();
                break;
        }
    }
}
