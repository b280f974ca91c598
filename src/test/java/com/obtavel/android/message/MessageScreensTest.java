/*
 * Runs the notice and public-try list screens against a loopback server that answers with a body
 * that is not JSON, so each first load should end in the error state. A fresh server is started
 * before each test and shut down after it. Finding the status view and waiting for it to settle
 * use ManuDetailActivityTest's static helpers. The last test forces totalPages to 0 after the
 * first load, then checks that a refresh still runs a request and ends in the footer's
 * NetWorkError state.
 */
package com.obtavel.android.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obtavel.android.checkprice.ManuDetailActivityTest;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.message.ui.NoticeMessageActivity;
import com.obtavel.android.message.ui.PublicTryMessageActivity;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps a shutdown or changed answer in one test from carrying
        // into the next.
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void systemNoticesShowTheErrorStateWhenTheListCannotLoadAndATapRetries() throws Exception {
        // MessageMainFragment opens /message/system with no extras.
        NoticeMessageActivity activity = Robolectric.buildActivity(NoticeMessageActivity.class).setup().get();
        DataStatusView statusView = ManuDetailActivityTest.findStatusView(activity.getWindow().getDecorView());

        // The unparseable answer must leave the list in ERROR, with the status view shown.
        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
        assertEquals(View.VISIBLE, statusView.getVisibility());

        // A tap on the error state loads the first page again.
        statusView.performClick();
        // This is read right after the click, with no looper idling in between, so the retry must
        // switch the view to LOADING at once. The second wait then sees the retry fail the same
        // way.
        assertEquals(DataStatusView.Status.LOADING, statusView.getCurrentStatus());
        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
    }

    @Test
    public void publicTryMessagesShowTheErrorStateWhenTheListCannotLoad() throws Exception {
        PublicTryMessageActivity activity = Robolectric.buildActivity(PublicTryMessageActivity.class).setup().get();
        DataStatusView statusView = ManuDetailActivityTest.findStatusView(activity.getWindow().getDecorView());

        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
        assertEquals(View.VISIBLE, statusView.getVisibility());
    }

    /** A loaded page leaves totalPages at the parsed count, 0 when the answer names none; a pull-to-refresh still asks again. */
    @Test
    public void pullToRefreshAfterAPageWithNoPageCountAsksTheServerAgain() throws Exception {
        NoticeMessageActivity activity = Robolectric.buildActivity(NoticeMessageActivity.class).setup().get();
        ManuDetailActivityTest.awaitStatus(ManuDetailActivityTest.findStatusView(activity.getWindow().getDecorView()));
        // This is set only after the first load has settled, so that load's parsed page count
        // can't overwrite it. The 0 stands for an answer that named no page count.
        activity.viewModel.totalPages = 0;

        activity.viewModel.loadNoticeList(RefreshType.REFRESH);
        // Uses the same polling as the other screens: at most 100 rounds of 50 ms, draining the
        // main looper each round so the posted loadStatus value arrives.
        for (int i = 0; i < 100 && activity.viewModel.loadStatus.getValue() != LoadingFooter.State.NetWorkError; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(LoadingFooter.State.NetWorkError, activity.viewModel.loadStatus.getValue());
    }
}
