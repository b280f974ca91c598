/*
 * Follows a navigateTo link for page community.subject.detail through WebViewShouldUtil.handleUrl
 * and checks that it starts CommunitySubjectDetailActivity. The test then builds that activity
 * from the captured intent. It checks that the web view loaded the link's webUrl, that the menu
 * button shows and that the page stays open.
 */
package com.obtavel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.webviewdetail.CommunitySubjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunitySubjectDetailTest {

    @Test
    public void theSubjectDetailLinkOpensTheSubjectPageOnItsWebAddress() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StaleCaches.pointARouterAt(from.getApplication());
        // The json query value is left unencoded; its data object carries the id, type and webUrl
        // that the page receives.
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"community.subject.detail\","
                + "\"data\":{\"id\":\"12\",\"type\":2,\"webUrl\":\"https://example.org/subject/12\"}}");
        // The link starts the page from the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(CommunitySubjectDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Building the page from the captured intent gives it exactly the extras the router put
        // in.
        CommunitySubjectDetailActivity page = Robolectric.buildActivity(CommunitySubjectDetailActivity.class, intent).setup().get();
        // Idling runs posted work such as the URL load before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://example.org/subject/12", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.button_menu).getVisibility());
        assertFalse(page.isFinishing());
    }
}
