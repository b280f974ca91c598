/*
 * Opens the post detail screen with the extras a post link carries, against a LoopbackServer that
 * answers "not json", and checks its bars and layout, its back handling, and that the page and the
 * collected-state request go out over HTTPS. The last test checks only the intent that launch
 * builds from a BBSPostItem and needs no server. Each server is stopped in a finally block, so a
 * failed assertion does not leave it running for later tests.
 */
package com.obtavel.android.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obtavel.android.R;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBSContentActivityTest {

    @Test
    public void postPageShowsItsBarsWithWordsAndOneBackLeavesIt() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            // as the bbs.detail link opens a post
            BBSContentActivity post = Robolectric.buildActivity(BBSContentActivity.class, new Intent()
                    .putExtra("bbs", "dcbbs").putExtra("boardid", "20").putExtra("bookid", "9001")).setup().get();
            // The decor view is the whole window, so findings and the height check below cover
            // every bar and not only the page.
            View decor = post.getWindow().getDecorView();

            // back, share, more and the page buttons carry words; nothing lies over anything
            assertEquals(List.of(), ScreenLook.findings(decor));
            // the page picker is closed
            assertEquals(View.GONE, post.findViewById(R.id.select_layout).getVisibility());
            // the page fills the room between the title bar and the page buttons
            View page = (View) post.findViewById(R.id.bbs_web).getParent();
            View pageButtons = (View) post.findViewById(R.id.lastpage).getParent();
            // The container around the web page starts exactly at the title bar's bottom and ends
            // at the page buttons' top, with no gap or overlap, and takes more than half the
            // window height.
            assertEquals(post.findViewById(R.id.head).getBottom(), page.getTop());
            assertEquals(pageButtons.getTop(), page.getBottom());
            assertTrue(page.getHeight() > decor.getHeight() / 2);

            // A single back press must finish the activity, with no open picker or layer taking
            // the press first.
            ScreenLook.pressBack(decor);
            assertTrue(post.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aPostAndItsCollectedStateAreAskedOverHttps() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            BBSContentActivity post = Robolectric.buildActivity(BBSContentActivity.class, new Intent()
                    .putExtra("bbs", "dcbbs").putExtra("boardid", "20").putExtra("bookid", "9001")).setup().get();

            WebView page = post.findViewById(R.id.bbs_web);
            // Robolectric's WebView shadow records the last URL instead of loading it, so only the
            // scheme, host and path are checked.
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://direct.wap.forum.example/bbs/client/detail.php?"));
            // A CONNECT line to port 443 is how a client asks a proxy for an HTTPS tunnel, so
            // seeing it at the loopback server shows the request went out over HTTPS.
            assertNotNull(server.takeRequestLineContaining("CONNECT direct.wap.portal.example:443"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void launchOpensThePostWithItsTitleAndNewIds() {
        BBSPostItem item = new BBSPostItem();
        item.setTitle("新机上手体验");
        item.setBoardId("20");
        item.setBookId("9001");
        item.setBbsId("5");
        item.setBbsName("dcbbs");

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BBSContentActivity.launch(list, item);

        // The shadow returns the intent passed to startActivity without starting anything.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("新机上手体验", opened.getStringExtra("title"));
        assertEquals("9001", opened.getStringExtra("newBookId"));
        // launch must mark the open as coming from the new list and pass the book id under
        // newBookId, together with the title.
        assertEquals("new", opened.getStringExtra("fromType"));
    }
}
