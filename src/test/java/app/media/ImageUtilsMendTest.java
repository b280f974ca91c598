/*
 * Checks that ImageUtils.compressBitmap, given a fresh 40 by 30 ARGB_8888 bitmap, returns a bitmap
 * that is neither null nor recycled, so callers can still draw it.
 */
package app.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsMendTest {

    @Test
    public void compressedBitmapCanStillBeDrawn() {
        // External storage is reported as mounted for this run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap compressed = ImageUtils.compressBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));

        assertNotNull(compressed);
        assertFalse(compressed.isRecycled());
    }
}
