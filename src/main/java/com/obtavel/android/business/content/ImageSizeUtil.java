package com.obtavel.android.business.content;

import com.obtavel.android.common.ImageCompressor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The editors' name for {@link ImageCompressor#measure}: a picture's width and height, for the
 * pictures whose picker entry has no size yet.
 */
public class ImageSizeUtil {

    /** Hands the size to the callback; a file that cannot be read gives no call. */
    public static void getImageSize(String path, Function2<Integer, Integer, Unit> callback) {
        ImageCompressor.measure(path, callback);
    }
}
