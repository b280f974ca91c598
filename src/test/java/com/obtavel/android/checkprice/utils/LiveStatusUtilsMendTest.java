/*
 * Checks that a live card whose event started five days ago offers playback. The card layout is
 * inflated, the start time is bound, and the subscribe text is expected to read "直播回看".
 */
package com.obtavel.android.checkprice.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.LiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveStatusUtilsMendTest {

    @Test
    public void anEventThatStartedFiveDaysAgoOffersPlayback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(activity).inflate(R.layout.product_detail_head_viewpage_live_item, null);
        // The start time is in seconds, not milliseconds: the current time is divided by 1000,
        // then 5 × 24 × 60 × 60 = 432000 seconds are taken off.
        String fiveDaysAgo = String.valueOf(System.currentTimeMillis() / 1000 - 5 * 24 * 60 * 60);

        // An empty LiveInfo and a null last argument keep the check on the start time alone.
        LiveStatusUtils.bindLiveActions(fiveDaysAgo, card, new LiveInfo(), null);

        assertEquals("直播回看", ((TextView) card.findViewById(R.id.live_subscribe)).getText().toString());
    }
}
