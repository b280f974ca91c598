package com.obtavel.android.business.content;

import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reads a picture file's width and height without decoding its pixels, for the pictures whose
 * picker entry has no size yet.
 */
public class ImageSizeUtil {

    /** Hands the size to the callback; a file that cannot be read gives no call. */
    public static void getImageSize(String path, Function2<Integer, Integer, Unit> callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            callback.invoke(options.outWidth, options.outHeight);
        }
    }
}
