/*
 * Exercises the publish screen's three-tab pager, its tab highlight and its comment list. A
 * loopback server answers "not json" by default. The last test replaces it with a server that
 * answers one comment and waits until that comment's text is on screen. The field always holds the
 * current server, so tearDown shuts down whichever one is running.
 */
package com.obtavel.android.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.personal.ui.MyPublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {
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
    public void tabsSwitchThePagerAndTheTitleClosesThePage() {
        MyPublishActivity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Tapping the post tab moves the pager to index 2, the last of its three pages. The idle
        // lets any posted page change run before the check.
        activity.findViewById(R.id.my_post_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // The title view acts as the close control: a tap must finish the activity.
        activity.findViewById(R.id.title).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChosenTabIsTheHighlightedOne() {
        MyPublishActivity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        TextView comment = activity.findViewById(R.id.my_comment_text);
        TextView post = activity.findViewById(R.id.my_post_text);
        int highlight = activity.getResources().getColor(R.color.black);
        // The comment tab starts as the highlighted one, drawn in the black colour resource.
        assertEquals(highlight, comment.getCurrentTextColor());

        activity.findViewById(R.id.my_post_layout).performClick();
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor into a throwaway bitmap of its own size runs a full draw pass. Any
        // work tied to drawing then happens before the colours are read.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(highlight, post.getCurrentTextColor());
        assertNotEquals(highlight, comment.getCurrentTextColor());
    }

    @Test
    public void aCommentShowsTheClientItWasWrittenOn() throws Exception {
        // The default server is shut down and the field is reassigned. tearDown then stops this
        // replacement server and not the one already closed.
        server.shutdown();
        server = LoopbackServer.startAnswering("{\"data\":[{\"content\":\"mine\",\"typeId\":\"4\",\"toTypeId\":\"0\"}]}");
        MyPublishActivity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // AnsweredScreens.settle waits until the visible texts include "mine". The texts are read
        // again afterwards for the assertions.
        AnsweredScreens.settle(() -> AnsweredScreens.texts(decor).contains("mine"));

        List<String> texts = AnsweredScreens.texts(decor);
        assertTrue(texts.contains("mine"));
        assertTrue(texts.contains(activity.getString(R.string.comment_about_me_fragment_from_android)));
    }
}
