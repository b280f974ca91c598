/*
 * Feeds push payloads to GTBroadcastReceiver.onReceive under the "pushContent" extra and waits for
 * the activity each one starts. A payload with "page" and "data" is routed by page name to its
 * screen, in a new task. A public-trial page also carries the id and a push source through the
 * nested "bundle". Payloads with "linktype" 3 and 19 open the in-app browser and the calendar
 * event. A payload that is not JSON, or that has a null link type, opens nothing within the wait.
 */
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
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity;
import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;

import com.obtavel.android.manager.StaleCaches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Polls every 20 ms for up to 5 s, idling the main looper each time, and returns the first
     * intent the application records, or null once time runs out. Because of this, a test that
     * expects nothing to open always waits the full 5 seconds.
     */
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
        // Only this test points the router at the application; the trial page is expected to open
        // through the app protocol's route.
        StaleCaches.pointARouterAt(app);
        String push = "{\"page\":\"public.try.detail\",\"data\":{\"id\":\"77\"}}";
        new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", push));

        Intent opened = nextStarted(app);
        assertNotNull(opened);
        assertEquals(PublicTryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The route nests its arguments under "bundle", so the id from the push's data appears
        // there as "ID".
        Bundle page = opened.getBundleExtra("bundle");
        assertEquals("77", page.getString("ID"));
        // The push supplies no source page, so "推送" is the value the receiver adds to mark the
        // push as the source.
        assertEquals("推送", page.getString("sourcePage"));
    }

    @Test
    public void pagePushesOpenTheirScreensInANewTaskFromTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the page name, the data object and the class name expected to open.
        String[][] pushes = {
                {"main.view", "{\"targetFragment\":\"PRODUCT_KEY\"}", MainActivity.class.getName()},
                {"content.detail", "{\"contentId\":\"5\"}", NewsDetailActivity.class.getName()},
                {"live.detail", "{\"contentId\":\"5\"}", NewsLiveDetailActivity.class.getName()},
                {"product.detail", "{\"productId\":\"5\",\"subcateId\":\"57\"}", ProductDetailNewActivity.class.getName()},
                {"pk.selectDetail", "{\"subcateId\":\"57\"}", ProductCompareMainActivity.class.getName()},
                {"parameter.recovery", "{\"productId\":\"5\"}", InputAdviceAndFeedBackActivity.class.getName()},
        };
        for (String[] push : pushes) {
            // For example, the second row produces
            // {"page":"content.detail","data":{"contentId":"5"}}.
            String content = "{\"page\":\"" + push[0] + "\",\"data\":" + push[1] + "}";
            new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", content));

            Intent opened = nextStarted(app);
            // The page name is the assertion message, so a failure shows which push opened
            // nothing.
            assertNotNull(push[0], opened);
            assertEquals(push[2], opened.getComponent().getClassName());
            // Masking with the flag checks only that NEW_TASK is set, since the receiver has no
            // activity to launch from; any other flags on the intent are ignored.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Test
    public void tappingALinkPushOpensItsPageInTheAppBrowserMarkedAsFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Link type "3" carries a URL, which should open in the in-app browser unchanged.
        String push = "{\"linktype\":\"3\",\"title\":\"t\",\"url\":\"https://example.org/a\"}";
        new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", push));

        Intent opened = nextStarted(app);
        assertNotNull(opened);
        assertEquals(MyWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.org/a", opened.getStringExtra("url"));
        assertEquals(true, opened.getBooleanExtra("isFromNotification", false));
    }

    @Test
    public void aCalendarPushOpensTheEventItCarries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Link type "19" carries an event id, which is passed on as the "EVENT_ID" extra.
        String push = "{\"linktype\":\"19\",\"title\":\"t\",\"id\":\"42\"}";
        new GTBroadcastReceiver().onReceive(app, new Intent(app, GTBroadcastReceiver.class).putExtra("pushContent", push));

        Intent opened = nextStarted(app);
        assertNotNull(opened);
        assertEquals(NewCalenderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("EVENT_ID"));
    }

    @Test
    public void aPushThatIsNeitherALinkNorAProtocolPageOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A payload that is not JSON is delivered first, so neither payload can make the next
        // check pass by itself.
        new GTBroadcastReceiver().onReceive(app, new Intent().putExtra("pushContent", "not json"));
        // A legacy push without a link type ends before anything opens.
        new GTBroadcastReceiver().onReceive(app, new Intent().putExtra("pushContent", "{\"linktype\":null,\"title\":\"t\"}"));
        // Both payloads must have started nothing by the end of the full five-second wait.
        assertNull(nextStarted(app));
    }
}
