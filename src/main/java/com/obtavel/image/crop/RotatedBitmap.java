/*
 * Pairs a bitmap with a rotation in degrees and derives its sizes and a drawing matrix from both.
 * isQuarterTurn picks which bitmap side each size getter reports, and after recycle the size
 * getters return 0.
 */
package com.obtavel.image.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {

    private Bitmap bitmap;
    private int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Reduces 450 to 90. A negative angle keeps its sign, so -90 stays -90.
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        if (isQuarterTurn()) {
            return bitmap.getWidth();
        } else {
            return bitmap.getHeight();
        }
    }

    public Matrix getMatrix() {
        Matrix mMatrix = new Matrix();

        if (bitmap != null && rotation != 0) {
            // The bitmap centre is moved to the origin first so the rotation turns about it. With
            // no bitmap or zero rotation the matrix stays identity.
            mMatrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            mMatrix.postRotate(rotation);
            mMatrix.postTranslate(getHeight() / 2, getWidth() / 2);
        }
        return mMatrix;
    }

    /**
     * 旋转角度
     *
     * @return int
     */
    public int getRotation() {
        return rotation;
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        if (isQuarterTurn()) {
            return bitmap.getHeight();
        } else {
            return bitmap.getWidth();
        }
    }

    public boolean isQuarterTurn() {
        // True for 90 and 270, which are odd step counts. Integer division truncates 45/90 to 0,
        // so 45 gives false.
        return ((rotation / 90) % 2 != 0);
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
