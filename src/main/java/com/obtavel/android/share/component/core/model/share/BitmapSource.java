/*
 * Supplies a Bitmap on demand; ImageConverter calls it to build image media.
 */
package com.obtavel.android.share.component.core.model.share;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap obtainBitmap();
}
