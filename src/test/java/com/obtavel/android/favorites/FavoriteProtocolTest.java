/*
 * Robolectric test that runs the favorites protocol handler against the application with a session
 * id saved. It then checks the intent the handler started and the activity that intent opens. All
 * stored values are wiped after each test, so later tests start logged out.
 */
package com.obtavel.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.favorites.protocol.FavoriteProtocol;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.StaleCaches;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteProtocolTest {

    @After
    public void tearDown() {
        MmkvStore.clearAll();
    }

    @Test
    public void theFavoritesProtocolOpensMyFavoritesThroughItsRouteWhenSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router is pointed at this application before the protocol runs, so its navigation is
        // recorded as a started activity on the application's shadow.
        StaleCaches.pointARouterAt(app);
        // The test relies on a saved "Ssid" value to count as signed in.
        MmkvStore.putValue("Ssid", "s1");
        new FavoriteProtocol().execute(app, new JSONObject("{\"sourcePage\":\"mine\"}"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MyFavoritesActivity.class.getName(), intent.getComponent().getClassName());
        // The sourcePage field of the JSON arguments is passed on as an intent extra with the same
        // name.
        assertEquals("mine", intent.getStringExtra("sourcePage"));

        MyFavoritesActivity activity = Robolectric.buildActivity(MyFavoritesActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_layout);
        // Page index 1 of the pager, the second page, is expected to be titled 收藏.
        assertEquals("收藏", pager.getAdapter().getPageTitle(1).toString());
    }
}
