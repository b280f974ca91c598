/*
 * Checks that the in-app web page opened by WebViewUtils.openUrl loads the link with extra query
 * text appended. It also checks that three media list screens stay open when given the extras
 * their callers pass.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obtavel.android.R;
import com.obtavel.android.util.WebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebAndMediaScreensTest {

    @Test
    public void webPageOpenedForALinkLoadsIt() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewUtils.openUrl(page, "http://localhost/page.html");

        // The Intent that openUrl started from the plain activity is replayed into the web screen,
        // so the screen sees exactly the caller's extras.
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        // The page asks for the app's version along with the link.
        String loaded = shadowOf((WebView) web.findViewById(R.id.myweb)).getLastLoadedUrl();
        // The loaded URL must be the link followed by a query that begins vs=and. The assertion
        // message is the URL itself.
        assertTrue(loaded, loaded.startsWith("http://localhost/page.html?vs=and"));
    }

    @Test
    public void mediaListsOpenOnTheChannelOrMediaTheirCallersName() {
        Intent channel = new Intent().putExtra("media_from_classid", "0");
        // isFinishing staying false shows that each screen took its extras instead of closing
        // itself at startup.
        assertFalse(Robolectric.buildActivity(MyFollowMediaListActivity.class, channel).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(AddSubscribeActivity.class, channel).setup().get().isFinishing());
        Intent media = new Intent().putExtra("media_id", "5").putExtra("media_type", "1");
        assertFalse(Robolectric.buildActivity(HomePageMediaNewsListActivity.class, media).setup().get().isFinishing());
    }
}
