/*
 * Runs on the video encoder's Looper and dispatches each message code to a VideoEncoder method:
 * start, stop, frame, filter, EGL context, pause, resume or quit. An unknown code throws.
 */
package com.obtavel.android.video.encoder;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obtavel.android.video.bean.VideoInfoConfig;

import java.lang.ref.WeakReference;

public class VideoEncoderHandler extends Handler {

  private static final String TAG = "EncoderHandler";

  /**
   * Held weakly. Once the encoder is gone, messages are logged and dropped.
   */
  private WeakReference<VideoEncoder> encoderRef;

  public VideoEncoderHandler(VideoEncoder encoder) {
    encoderRef = new WeakReference<>(encoder);
  }

  @Override
  public void handleMessage(Message msg) {
    int what = msg.what;
    Object obj = msg.obj;

    VideoEncoder encoder = encoderRef.get();
    if (encoder == null) {
      Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");
      return;
    }

    switch (what) {
      case 1:
        encoder.stopEncoding();
        break;
      case 3:
        encoder.setFilterType(msg.arg1);
        break;
      case 0:
        encoder.startEncoding((VideoInfoConfig) obj);
        break;
      case 2:
        // The 64-bit timestamp travels as two ints: arg1 is the high half, and arg2 is the low
        // half masked to unsigned. arg1 = 1 and arg2 = -1 give 8,589,934,591.
        long timestamp = (((long) msg.arg1) << 32) |
            (((long) msg.arg2) & 0xffffffffL);
        encoder.encodeFrame((float[]) obj, timestamp);
        break;
      case 5:
        Looper.myLooper().quit();
        break;
      case 6:
        encoder.pauseEncoding();
        break;
      case 7:
        encoder.resumeEncoding();
        break;
      case 4:
        encoder.handleUpdateEglContext((EGLContext) msg.obj);
        break;
      default:
        throw new RuntimeException("Unhandled msg what=" + what);
    }
  }
}
