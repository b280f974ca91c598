/*
 * Checks that PublicTryApplyActivity, opened with the trial id nested under a "bundle" extra,
 * completes setup without finishing itself.
 */
package com.obtavel.android.publictry;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.publictry.ui.PublicTryApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicTryScreensTest {

    @Test
    public void applyInfoOpensOnTheTryTheTaskPanelRoutesToIt() {
        // TaskFloatViewModel's "perfect" action: the try id, nested under "bundle" by intentByRouter.
        Bundle data = new Bundle();
        data.putString("ID", "55");

        // A screen that rejected its input would have finished during setup, so still not
        // finishing afterwards shows the nested bundle was accepted.
        assertFalse(Robolectric.buildActivity(PublicTryApplyActivity.class, new Intent().putExtra("bundle", data))
                .setup().get().isFinishing());
    }
}
