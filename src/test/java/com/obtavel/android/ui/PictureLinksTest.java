/*
 * Feeds picture links to the code that opens them: JSON to the picture-viewer and gallery
 * protocols, and a map to PicTourLauncher. Each one starts PicturShowActi from a bare host
 * activity. viewer() builds the viewer from the last recorded intent and pumps the main looper for
 * about two seconds so that pictures loaded off the main thread can arrive. shown() then reads the
 * page counter as "index/total". Each test starts a LoopbackServer with PICTURES in setUp and
 * shuts it down in tearDown.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.PicturShowActi;
import com.obtavel.android.util.protocol.GalleryProtocol;
import com.obtavel.android.util.protocol.PictureViewerProtocol;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture links of web pages (pictureviewer, gallery) and the picture lists of answers open the viewer with their pictures. */
@RunWith(RobolectricTestRunner.class)
public class PictureLinksTest {
    /**
     * Three entries, so every case expected to load its list from the server shows a total of 3.
     */
    private static final String PICTURES = "{\"data\":[{\"src\":\"http://localhost/1.jpg\"},{\"src\":\"http://localhost/2.jpg\"},{\"src\":\"http://localhost/3.jpg\"}]}";
    private LoopbackServer server;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering(PICTURES);
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The viewer the last link started, once its pictures are in. */
    private PicturShowActi viewer() throws InterruptedException {
        PicturShowActi viewer = Robolectric.buildActivity(PicturShowActi.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Twenty rounds of a 100 ms sleep plus a looper idle give a background load time to post
        // its result. There is no early exit, so each call waits the full two seconds.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }

    private static String shown(Activity viewer) {
        // The total's text already begins with a slash, so joining the two gives strings such as
        // "2/3".
        return ((TextView) viewer.findViewById(R.id.pageindex)).getText() + ""
                + ((TextView) viewer.findViewById(R.id.total)).getText();
    }

    @Test
    public void pictureViewerLinkOpensItsListOrItsAddress() throws Exception {
        new PictureViewerProtocol().execute(page, new JSONObject(
                "{\"list\":[{\"src\":\"http://localhost/a.jpg\"},{\"src\":\"http://localhost/b.jpg\"}],\"index\":1}"));
        // An inline list of two with zero-based index 1 shows 2/2.
        assertEquals("2/2", shown(viewer()));

        new PictureViewerProtocol().execute(page, new JSONObject("{\"dataUrl\":\"http://pics.example/list.json\",\"index\":2}"));
        // With dataUrl in place of a list, the expected 3/3 matches the three PICTURES entries,
        // and index 2 is the third.
        assertEquals("3/3", shown(viewer()));
    }

    @Test
    public void galleryLinkOpensTheViewerOfItsType() throws Exception {
        // 32 and 33: a dynamic's pictures (9); 34: a buying guide's (10); both asked over https by the id.
        String[][] kinds = {{"32", "9"}, {"34", "10"}};
        for (String[] kind : kinds) {
            new GalleryProtocol().execute(page, new JSONObject("{\"id\":\"d" + kind[0] + "\",\"index\":0,\"type\":\"" + kind[0] + "\"}"));
            // peekNextStartedActivity leaves the intent queued, so viewer() can still pop it and
            // build the viewer from it.
            Intent intent = shadowOf(page).peekNextStartedActivity();
            // Each pair maps the gallery type sent in the link to the viewer type that the intent
            // must carry, and the id goes through unchanged as "docId".
            assertEquals(Integer.parseInt(kind[1]), intent.getIntExtra("type", 0));
            assertEquals("d" + kind[0], intent.getStringExtra("docId"));
            // For these types the test checks only that the viewer stays open, not which pictures
            // it shows.
            assertFalse(viewer().isFinishing());
        }
        // any other type: an article's gallery, in its own order
        new GalleryProtocol().execute(page, new JSONObject("{\"id\":\"d1\",\"index\":1,\"type\":\"1\"}"));
        // Type 1 takes the article path; index 1 of the three served pictures shows 2/3.
        assertEquals("2/3", shown(viewer()));
    }

    @Test
    public void answerPicturesOpenFromTheirAddresses() throws Exception {
        // ReplyListAdapter and BBSMyAnswerActivity hand the addresses as url0, url1, ...
        Map<String, String> map = new HashMap<>();
        map.put("url0", "http://localhost/a.jpg");
        map.put("url1", "http://localhost/b.jpg");
        map.put("position", "1");
        // Two addresses under url0 and url1 with a zero-based position of 1 open the viewer on the
        // second of two.
        PicTourLauncher.open(map, 8, page);
        assertEquals("2/2", shown(viewer()));
    }
}
