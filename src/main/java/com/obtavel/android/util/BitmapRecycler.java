package com.obtavel.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Frees the bitmap behind a view that leaves the screen: the view lets go of the drawable first,
 * then a bitmap drawable's bitmap is recycled.
 */
public class BitmapRecycler {

    public static void recycleBackground(View view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        view.setBackground(null);
        recycle(drawable);
    }

    public static void recycleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        recycle(drawable);
    }

    private static void recycle(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
