package com.obtavel.android.publictry;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.publictry.ui.PublicTryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PublicTryDetailActivityTest {

    /** Opened with the bundle that the trial list and the trial protocol hand to its route. */
    @Test
    public void loadsTheTrialPageItIsHanded() {
        Bundle bundle = new Bundle();
        bundle.putString("ID", "3120");
        bundle.putString("url", "https://try.example/detail/3120");
        bundle.putString("sourcePage", "众测首页");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicTryDetailActivity.class)
                .putExtra("bundle", bundle);

        PublicTryDetailActivity activity =
                Robolectric.buildActivity(PublicTryDetailActivity.class, intent).setup().get();

        assertEquals("3120", activity.viewModel.tryId.getValue());
        assertEquals("https://try.example/detail/3120",
                Shadows.shadowOf(activity.binding.detailWebView).getLastLoadedUrl());
    }
}
