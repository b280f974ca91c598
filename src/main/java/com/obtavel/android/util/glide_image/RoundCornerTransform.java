/*
 * Rounds a bitmap's corners by a fixed radius in pixels; outWidth and outHeight are ignored, so
 * the picture keeps the size it arrives with.
 */
package com.obtavel.android.util.glide_image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by a radius in pixels, keeping its size.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.obtavel.android.util.glide_image.RoundCornerTransform";

    private final int radius;

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // There is no crop first, unlike GlideRoundTransform, so the radius applies to the bitmap
        // as Glide passes it in.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality by radius alone lets Glide's cache treat two instances with the same radius as
        // one.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The key layout is the same as GlideRoundTransform's, but the ID differs, so the two
        // never share disk cache entries, even at an equal radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
