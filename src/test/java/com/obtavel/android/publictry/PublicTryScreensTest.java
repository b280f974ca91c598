package com.obtavel.android.publictry;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.publictry.ui.PublicTryApplyActivity;
import com.obtavel.android.publictry.ui.PublicTryDetailActivity;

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

        assertFalse(Robolectric.buildActivity(PublicTryApplyActivity.class, new Intent().putExtra("bundle", data))
                .setup().get().isFinishing());
    }

    @Test
    public void detailOpensOnTheTryItsListRoutesToIt() {
        // PublicTryFragment's row click: the try's id, page and source, nested under "bundle".
        Bundle data = new Bundle();
        data.putString("ID", "55");
        data.putString("url", "http://localhost/try/55.html");
        data.putString("sourcePage", "众测首页");

        assertFalse(Robolectric.buildActivity(PublicTryDetailActivity.class, new Intent().putExtra("bundle", data))
                .setup().get().isFinishing());
    }
}
