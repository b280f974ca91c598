/*
 * Opens ProductCommentActivity under Robolectric with no extras. The first test checks that a
 * failed comment load shows the error state and that a tap on it starts the load again. The second
 * checks that dragging the pager enqueues no statistics event while selecting a page does. A
 * LoopbackServer answering with a body that is not JSON runs around each test, and the status-view
 * helpers are borrowed from ManuDetailActivityTest.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;

import com.obtavel.android.checkprice.ui.ProductCommentActivity;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.statistics.ZOLEventJobIntentService;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.view.DataStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ProductCommentActivityTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void commentsShowTheErrorStateWhenTheyCannotLoadAndATapOnItAsksAgain() throws Exception {
        // The search page opens the comment list with no extras.
        ProductCommentActivity activity = Robolectric.buildActivity(ProductCommentActivity.class).setup().get();
        DataStatusView statusView = ManuDetailActivityTest.findStatusView(activity.getWindow().getDecorView());
        assertNotNull(statusView);

        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
        assertEquals(View.VISIBLE, statusView.getVisibility());
        // Finding the request line on the loopback server shows that the load really went out over
        // the network instead of failing before any request.
        assertNotNull(server.takeRequestLineContaining("apicloud.portal.example"));

        // The tap asks for the first page again: loading, then the error once more.
        statusView.performClick();
        // Checked right after the click, before the looper runs, so the retry must switch the view
        // to LOADING at once.
        assertEquals(DataStatusView.Status.LOADING, statusView.getCurrentStatus());
        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
    }

    @Test
    @Config(shadows = LoopbackServer.WorkKeepingJobScheduler.class)
    public void draggingThePagesReportsNoTabClickUntilAPageIsSelected() throws Exception {
        // Run before the activity is built, so the work that the shadow scheduler records
        // afterwards comes from this activity.
        StaleCaches.clearJobEnqueuers();
        ProductCommentActivity activity = Robolectric.buildActivity(ProductCommentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.product_comment_view_pager);
        // The last event work before the drag, possibly null; assertSame compares identity, so any
        // new enqueue during the drag fails the test.
        Intent before = LoopbackServer.WorkKeepingJobScheduler.lastWorkFor(ZOLEventJobIntentService.class);

        // A finger dragging the first page to the left scrolls it frame by frame.
        long t = SystemClock.uptimeMillis();
        // Down at x 200, then moves to 150 and 100: a 100-pixel leftward drag with no ACTION_UP,
        // so the pager scrolls but never settles on a new page.
        pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
        pager.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertSame(before, LoopbackServer.WorkKeepingJobScheduler.lastWorkFor(ZOLEventJobIntentService.class));

        // Selecting page 1 must enqueue an event whose from-page id is "new".
        pager.setCurrentItem(1);
        ZOLFromEvent event = LoopbackServer.WorkKeepingJobScheduler.lastWorkFor(ZOLEventJobIntentService.class)
                .getParcelableExtra("zolFromEvent");
        assertEquals("new", event.getFromPageId());
    }
}
