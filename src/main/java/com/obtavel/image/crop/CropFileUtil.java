package com.obtavel.image.crop;

import android.content.Context;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves a cropped image to a file path. */
public class CropFileUtil {

    /** Copies the image at uri to path; false when it can't be read or written. */
    public static boolean saveToFile(Context context, Uri uri, String path) {
        if (context == null || uri == null || path == null) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
