package com.obtavel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.publictry.ui.PublicTryDetailActivity;

import com.obtavel.android.manager.StaleCaches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static Intent nextStarted(Application app) throws InterruptedException {
        // The legacy push is handled on a thread of its own.
        Intent started = null;
        for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void aPagePushOpensItsPageThroughTheAppProtocolWithThePushAsItsSource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        String push = "{\"page\":\"public.try.detail\",\"data\":{\"id\":\"77\"}}";
        new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", push));

        Intent opened = nextStarted(app);
        assertNotNull(opened);
        assertEquals(PublicTryDetailActivity.class.getName(), opened.getComponent().getClassName());
        Bundle page = opened.getBundleExtra("bundle");
        assertEquals("77", page.getString("ID"));
        assertEquals("推送", page.getString("sourcePage"));
    }

    @Test
    public void tappingALinkPushOpensItsPageInTheAppBrowserMarkedAsFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String push = "{\"linktype\":\"3\",\"title\":\"t\",\"url\":\"https://example.org/a\"}";
        new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", push));

        Intent opened = nextStarted(app);
        assertNotNull(opened);
        assertEquals(MyWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.org/a", opened.getStringExtra("url"));
        assertEquals(true, opened.getBooleanExtra("isFromNotification", false));
    }

    @Test
    public void aPushThatIsNeitherALinkNorAProtocolPageOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new GTBroadcastReceiver().onReceive(app, new Intent().putExtra("pushContent", "not json"));
        // A legacy push without a link type ends before anything opens.
        new GTBroadcastReceiver().onReceive(app, new Intent().putExtra("pushContent", "{\"linktype\":null,\"title\":\"t\"}"));
        assertNull(nextStarted(app));
    }
}
