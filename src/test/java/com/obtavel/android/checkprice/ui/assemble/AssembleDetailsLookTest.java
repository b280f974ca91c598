/*
 * Opens the DIY config detail screen the way a news card does and checks its layout. The reply box
 * starts hidden, the title bar, web page and reply bar are stacked top to bottom inside the
 * screen, and one Back closes the screen. A loopback server runs for each test and answers every
 * request with text that is not JSON.
 */
package com.obtavel.android.checkprice.ui.assemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssembleDetailsLookTest {
    /**
     * Started before each test and shut down after it, so no server stays running between tests.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Every request gets a reply that is not JSON, so the screen is checked while its requests
        // fail to parse.
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void titleBarPageAndReplyBarStandApartAndOneBackLeaves() {
        // A DIY config card in the news list opens the detail with these extras.
        Intent card = new Intent().putExtra("articleID", "7001").putExtra("articleTitle", "装机单")
                .putExtra("type", "30").putExtra("pcClassId", "1");
        AssembleDetailsActivity detail = Robolectric.buildActivity(AssembleDetailsActivity.class, card).setup().get();
        View decor = detail.getWindow().getDecorView();
        View replyBox = detail.findViewById(R.id.replyView);

        // The reply box starts GONE, so Back later has no box to close first.
        assertEquals(View.GONE, replyBox.getVisibility());
        assertEquals(List.of(), ScreenLook.findings(decor));
        // The web page fills root_layout, which lies between the title bar and the reply bar.
        Rect back = ScreenLook.onScreen(detail.findViewById(R.id.assemble_back)), page = ScreenLook.onScreen(detail.findViewById(R.id.root_layout)),
                bar = ScreenLook.onScreen(detail.findViewById(R.id.showReText)), screen = ScreenLook.onScreen(decor);
        // back.bottom <= page.top and page.bottom <= bar.top give the top-to-bottom order, and the
        // bar's bottom must stay within the screen.
        assertTrue(back.height() > 0 && back.bottom <= page.top && page.height() > 0 && page.bottom <= bar.top
                && bar.height() > 0 && bar.bottom <= screen.bottom);

        // With no reply box open, one Back leaves the detail.
        ScreenLook.pressBack(decor);
        assertTrue(detail.isFinishing());
    }
}
