/*
 * Bitmap helpers: one turns a bitmap into a Base64 string through an in-memory JPEG, the other
 * passes file decoding at a target size to BitmapDecoder with ARGB_8888 pixels.
 */
package com.obtavel.android.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import com.obtavel.android.util.image.BitmapDecoder;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

  // encode
  @TargetApi(Build.VERSION_CODES.FROYO)
  public static String encodeToBase64(Bitmap bitmap) {
    // A null bitmap, or any exception while compressing, gives null instead of a string.
    if (bitmap != null) {
      ByteArrayOutputStream baos = null;
      try {
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        baos.flush();
        baos.close();
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read here; the
        // DEFAULT flag puts line breaks into the Base64 output.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          if (baos != null) {
            baos.flush();
            baos.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  /**
   * 根据文件路径加载期望宽高的bitmap
   *
   * @param path 文件路径
   * @param sw 期望宽
   * @param sh 期望高
   */
  public static Bitmap loadScaledBitmap(String path, int sw, int sh, int scale) {
    return BitmapDecoder.decodeSampledBitmap(path, sw, sh, scale, Bitmap.Config.ARGB_8888, false);
  }
}
