/*
 * Decodes an image file into a Bitmap reduced toward a requested pixel count, then optionally
 * reshapes it toward a requested width and height. decodeSampledBitmap first reads only the
 * bounds, then asks calculateInSampleSize for a subsampling factor based on width times height. It
 * then decodes for real and retries twice with coarser sampling if an Error is thrown. When fit is
 * set, the decoded bitmap is kept, cropped or scaled depending on how its sides compare with the
 * request, and the unused original is recycled.
 */
package com.obtavel.android.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapDecoder {
    /**
     * A value of -1 for either request disables that constraint. With a width request the result
     * is the larger of the width-based and pixel-based factors; otherwise it is the pixel-based
     * one, or 1 if both are -1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqPixel) {
        final double rawWidth = options.outWidth;
        final double rawHeight = options.outHeight;
        int inSampleSize;
        int widthRatio;

        if (reqPixel == -1) {
            inSampleSize = 1;
        } else {
            // Example: a 4000x3000 image with reqPixel 480000 gives ceil(sqrt(12000000/480000)) =
            // ceil(5) = 5, so each side is divided by about 5.
            inSampleSize = (int) Math
                    .ceil(Math.sqrt((rawWidth * rawHeight) / reqPixel));
        }
        if (reqWidth == -1) {
            // 128 is just a large placeholder. When reqWidth is -1, later branches return
            // inSampleSize, or 1, instead of this value.
            widthRatio = 128;
        } else {
            widthRatio = (int) Math.min(
                    Math.floor(rawWidth / (double) reqWidth),
                    Math.floor(rawHeight / (double) reqWidth));
        }
        if (widthRatio < inSampleSize) {
            return inSampleSize;
        }
        if (reqPixel == -1 && reqWidth == -1) {
            return 1;
        } else if (reqWidth == -1) {
            return inSampleSize;
        }
        return widthRatio;
    }

    /**
     * Static synchronized, so only one decode runs at a time across all threads. This limits peak
     * memory from concurrent decodes.
     */
    public static synchronized Bitmap decodeSampledBitmap(String pathName,
            int reqWidth, int reqHeight, int reqPixel, Bitmap.Config config,
            boolean fit) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        FileInputStream stream = null;

        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Zero or negative bounds mean the file could not be read as an image. An existing file is
        // deleted and null returned; a missing path falls through and fails later.
        if (options.outWidth < 1 || options.outHeight < 1) {
            File file = new File(pathName);
            if (file.exists()) {
                file.delete();
                return null;
            }
        }

        options.inPreferredConfig = config;
        // reqWidth is passed as -1, so only the area reqWidth*reqHeight drives the sample size.
        options.inSampleSize = calculateInSampleSize(options, -1, reqWidth * reqHeight);
        options.inJustDecodeBounds = false;

        try {
            try {
                stream = new FileInputStream(pathName);
                bitmap = BitmapFactory.decodeFileDescriptor(stream.getFD(), null, options);
            } catch (Error e) {
                // A thrown Error, such as running out of memory, leads to a pause and then a
                // retry. The retry samples one step coarser with the default config and dithering
                // on.
                Runtime.getRuntime().runFinalization();
                try {
                    Thread.sleep(600);
                    options.inSampleSize++;
                    options.inJustDecodeBounds = false;
                    options.inDither = true;
                    options.inPreferredConfig = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(pathName, options);
                    } catch (Error error) {
                        Runtime.getRuntime().runFinalization();
                        Thread.sleep(600);
                        options.inSampleSize++;
                        // The second retry samples coarser again and adds a 12 KB scratch buffer.
                        // If that also fails, the result is null.
                        options.inTempStorage = new byte[12 * 1024];
                        options.inJustDecodeBounds = false;
                        options.inDither = true;
                        options.inPreferredConfig = null;
                        try {
                            bitmap = BitmapFactory.decodeFile(pathName, options);
                        } catch (Error error2) {
                            Runtime.getRuntime().runFinalization();
                            bitmap = null;
                        }
                    }
                } catch (InterruptedException e1) {
                    // Being interrupted during the pause abandons decoding and returns null.
                    bitmap = null;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap == null) {
            return null;
        }

        // Without fit, the sampled bitmap is returned as decoded, possibly larger than requested.
        if (!fit) {
            return bitmap;
        }
        Bitmap sizeBmp = null;
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        // A scale of 1 or more means that side is already no larger than requested.
        float xScale = (float) reqWidth / (float) bitWidth;
        float yScale = (float) reqHeight / (float) bitHeight;
        try {
            // Both sides fit, so the image is left as is and never enlarged.
            if (xScale >= 1.0f && yScale >= 1.0f) {
                sizeBmp = bitmap;
            } else if (yScale >= 1.0f && xScale < 1.0f) {
                // Only the width is too large, so a centred strip with the requested aspect ratio
                // is cut. Example: a 1000x400 bitmap with a 500x500 request gives divHeight 400,
                // cut from x = 500 - 200 = 300.
                int divHeight = reqWidth * bitHeight / reqHeight;
                sizeBmp = Bitmap.createBitmap(bitmap, bitWidth / 2 - divHeight
                        / 2, 0, divHeight, bitHeight);
            } else if (xScale >= 1.0f && yScale < 1.0f) {
                // Only the height is too large, so the top rows are kept, with a height set by the
                // requested aspect ratio.
                int divHeight = reqHeight * bitWidth / reqWidth;
                sizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitWidth, divHeight);
            } else {
                // Both sides are too large, so the image is scaled by the larger factor. Example:
                // 1000x800 requested as 500x200 gives scales 0.5 and 0.25, so it is scaled by 0.5
                // to 500x400.
                float scale = yScale < xScale ? xScale : yScale;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                sizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitWidth, bitHeight, matrix, true);
            }

            // The original is recycled only when a new bitmap replaced it, because the first
            // branch returns the same object.
            if (bitmap != null && bitmap != sizeBmp && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = sizeBmp;
        } catch (Exception e) {
        }

        // If createBitmap throws, the empty catch leaves bitmap as the uncropped decoded image.
        return bitmap;
    }
}
