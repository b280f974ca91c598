/*
 * Opens NewsSettingDialog2 with a Volley queue that answers only the top-banner URL with 200 and a
 * banner body, and every other request with 404 and an empty object. Once the banner request has
 * finished, the test checks that the ad image is visible with a positive height. It also checks
 * that the root layout's height equals the sum of the heights of the ad, the content layout and
 * the close view, so the panel's height covers exactly those three parts.
 */
package com.obtavel.android.renew.news.ui;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePopupWindowActMendTest {

    @After
    public void restoreQueue() throws Exception {
        useVolleyQueue(null);
    }

    @Test
    public void aBannerThatArrivesGetsItsShareOfThePanel() throws Exception {
        AtomicBoolean bannerDelivered = new AtomicBoolean();
        RequestQueue answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                // Matching is by substring of the URL, so the host and any query around the marker
                // do not matter.
                boolean banner = request.getUrl().contains("app_zixun_article_set_topbanner");
                return new HttpResponse(banner ? 200 : 404, Collections.emptyList(), (banner
                        ? "{\"src\":\"https://img.portal.example/ad.png\",\"id\":\"9\"}" : "{}").getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.addRequestFinishedListener(request -> {
            // Only the banner request sets the flag. The 404 answers to other requests also
            // finish, and they must not end the wait early.
            if (request.getUrl().contains("app_zixun_article_set_topbanner")) bannerDelivered.set(true);
        });
        answering.start();
        useVolleyQueue(answering);

        Activity panel = Robolectric.buildActivity(NewsSettingDialog2.class).setup().get();
        settle(bannerDelivered::get);

        View ad = panel.findViewById(R.id.news_content_ads_img);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getLayoutParams().height > 0);
        // Uses layout-param heights rather than measured ones, so the check rests on the heights
        // the code assigns.
        assertEquals(panel.findViewById(R.id.root_content_layout).getLayoutParams().height, ad.getLayoutParams().height
                + panel.findViewById(R.id.content_layout).getLayoutParams().height
                + panel.findViewById(R.id.close).getLayoutParams().height);
    }
}
