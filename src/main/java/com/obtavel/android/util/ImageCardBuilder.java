/*
 * Builds a backdrop bitmap: the source is scaled to the requested size, blurred through BlurUtil,
 * then covered with a translucent white fill. Callers chain create, setBitmap and setSize before
 * build, because build reads both the bitmap and the size fields.
 */
package com.obtavel.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;

import com.obtavel.android.util.BlurUtil;

public class ImageCardBuilder {

    private Bitmap bitmap;
    private float width;
    private float height;
    private static final int radius = 200;
    //内容区域遮罩灰色度
    private final int backgroundColor = 0x88ffffff;

    private ImageCardBuilder() {
    }

    public static ImageCardBuilder create() {
        return new ImageCardBuilder();
    }

    //generate Bitmap shown on content area
    public Bitmap build() {
        Matrix matrix = new Matrix();
        // Scales each axis separately to the exact target size; for example, a 400x300 source with
        // setSize(200, 300) scales x by 0.5 and y by 1.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Bitmap roundBitmap = BlurUtil.blur(result, radius);
        Canvas canvas = new Canvas(roundBitmap);
        // drawColor blends over the blurred pixels, lightening them rather than replacing them.
        canvas.drawColor(backgroundColor);
        return roundBitmap;
    }

    public ImageCardBuilder setSize(int width, int height) throws IllegalAccessException {
        if (width <= 0 || height <= 0) throw new IllegalAccessException("虚化后Bitmap的宽/高必须>0");
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageCardBuilder setBitmap(Bitmap bitmap) throws ShareException {
        ShareChecks.checkNotNull(bitmap);
        this.bitmap = bitmap;

        return this;
    }

}
