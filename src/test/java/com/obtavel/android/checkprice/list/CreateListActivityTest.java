/*
 * Starts CreateListActivity while a LoopbackServer answers with an empty reply. Clicking the title
 * text must send a request to that server and leave the activity open, and clicking the cover
 * image must then finish it.
 */
package com.obtavel.android.checkprice.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obtavel.android.checkprice.ui.detail.list.CreateListActivity;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateListActivityTest {

    @Test
    public void confirmSendsTheCreateRequestAndBackCloses() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("");
        try {
            CreateListActivity activity = Robolectric.buildActivity(CreateListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CreateListActivity.class)).setup().get();

            activity.binding.titleText.performClick();
            // The click must have sent a request whose request line contains CONNECT, and the
            // empty answer must not close the activity.
            assertNotNull(server.takeRequestLineContaining("CONNECT"));
            assertFalse(activity.isFinishing());

            activity.binding.coverImage.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown();
        }
    }
}
