/*
 * Covers the mask ad screen with and without an image at MengcengAdCache.getAdFile(). Without the
 * file, no drawable is set and a tap on the root closes the screen. With a small PNG written
 * there, the image gets shown, and a Settings preference keyed by mengcengShowKey plus the app
 * version code becomes true.
 */
package com.obtavel.android.renew.news.ui.mengceng;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.ui.emailweibo.PreferenceKeys;
import com.obtavel.android.util.MengcengAdCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MengCengAdActivityTest {

    @Test
    public void withoutACachedAdTheMaskShowsNoImageAndATapClosesIt() {
        // Deleting first keeps a file left by another test from turning this into the cached case.
        MengcengAdCache.getAdFile().delete();
        MengCengAdActivity activity = Robolectric.buildActivity(MengCengAdActivity.class).setup().get();

        assertNull(((ImageView) activity.findViewById(R.id.ad)).getDrawable());
        activity.findViewById(R.id.root_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCachedAdIsShownAndCountsAsShownForThisVersion() throws Exception {
        File ad = MengcengAdCache.getAdFile();
        ad.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ad)) {
            // An 8 by 8 PNG is enough for decoding to give a drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MengCengAdActivity activity = Robolectric.buildActivity(MengCengAdActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.ad);
        // Allows for the image arriving later through the main looper: up to 100 rounds of a 20 ms
        // sleep plus an idle, about two seconds.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(image.getDrawable());
        assertTrue(activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .getBoolean(PreferenceKeys.mengcengShowKey + DeviceInfo.getInstance().appVersionCode, false));
        // Removed so the next test starts with no cached ad.
        ad.delete();
    }
}
