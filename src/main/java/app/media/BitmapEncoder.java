/*
 * Turns a bitmap into text by compressing it as JPEG at quality 100 into memory and
 * Base64-encoding the bytes.
 */
package app.media;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

    /**
     * bitmap转为base64
     *
     * @return base64字符串
     */
    @TargetApi(8)

    public static String encodeToBase64(final Bitmap bitmap)
    {
        // Stays null when the bitmap is null or compression or encoding throws, so callers must
        // handle a null result.
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT breaks the output into lines, so the string contains newline
                // characters.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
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
        return result;
    }



}
