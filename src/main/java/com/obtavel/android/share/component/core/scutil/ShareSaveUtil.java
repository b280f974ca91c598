/*
 * Writes a bitmap as a JPEG at quality 95 into the shared image collection, through the
 * application's ContentResolver. It first inserts a MediaStore row and then streams the compressed
 * picture into that row. Its own failure checks throw IOException.
 */
package com.obtavel.android.share.component.core.scutil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.obtavel.android.MAppliction;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a share card into the phone's gallery (Pictures folder).
 */
public final class ShareSaveUtil {

    private ShareSaveUtil() {
    }

    /**
     * @return the gallery entry of the saved picture
     * @throws IOException when the picture cannot be written
     */
    public static Uri saveImage(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no picture to save");
        }
        ContentResolver resolver = MAppliction.getInstance().getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save a different name unless two saves fall in the
        // same millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 on, so older versions get the provider's
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot create the gallery entry");
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("cannot write the picture");
            }
        } catch (IOException e) {
            // Removes the row inserted above, so a failed write leaves no empty picture in the
            // gallery; the error is then thrown on.
            resolver.delete(uri, null, null);
            throw e;
        }
        return uri;
    }
}
