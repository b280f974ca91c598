/*
 * A test that a navigateTo link for page game.list, handled by WebViewShouldUtil, starts
 * GameMainListActivity.
 */
package com.obtavel.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obtavel.android.checkprice.ui.GameMainListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagePathRoutesTest {

    /** game.list is no key of ProtocolRouteLoader: only its PagePath registers it. */
    @Test
    public void aPagePathKeyFromTheWebOpensItsScreen() {
        // A bare Activity serves as the starting context; the started intent is read from the
        // application's shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"game.list\",\"data\":{\"paramVal\":\"p1\"}}");
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        // Only the target class is checked; the paramVal data is not asserted.
        assertEquals(GameMainListActivity.class.getName(), intent.getComponent().getClassName());
    }
}
