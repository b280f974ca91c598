package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obtavel.android.checkprice.ui.ProductCommentActivity;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.view.DataStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertNotNull(server.takeRequestLineContaining("apicloud.portal.example"));

        // The tap asks for the first page again: loading, then the error once more.
        statusView.performClick();
        assertEquals(DataStatusView.Status.LOADING, statusView.getCurrentStatus());
        assertEquals(DataStatusView.Status.ERROR, ManuDetailActivityTest.awaitStatus(statusView));
    }
}
