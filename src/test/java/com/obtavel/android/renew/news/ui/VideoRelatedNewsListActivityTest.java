/*
 * Drives the related-video list screen against a fake Volley network. openAnsweredList installs a
 * RequestQueue whose stack answers the related-video request with two rows, then launches the
 * screen with the extras a feed's video item sends. Each test waits with settle until rows appear.
 * It then checks the text, or the row's alpha after its slide-in, or that tapping a row starts the
 * detail screen with that row's id. The queue is shared through useVolleyQueue, so
 * dropAnsweringQueue stops and clears it after every test.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** The related-video list that a feed's video item opens (NewsListAdapter's Intent). */
@RunWith(RobolectricTestRunner.class)
public class VideoRelatedNewsListActivityTest {

    /**
     * Two rows, ids a501 and a502, in the shape the list reads: a data.list array with a title,
     * image, style, video flag and video length for each item.
     */
    private static final String RELATED = "{\"totalPage\":\"1\",\"num\":\"2\",\"data\":{\"list\":["
            + "{\"id\":\"a501\",\"stitle\":\"相关视频一\",\"imgsrc\":\"http://i.example/r1.jpg\",\"type\":\"9\",\"listStyle\":9,\"haveVideo\":\"1\",\"video_time\":\"01:10\"},"
            + "{\"id\":\"a502\",\"stitle\":\"相关视频二\",\"imgsrc\":\"http://i.example/r2.jpg\",\"type\":\"9\",\"listStyle\":9,\"haveVideo\":\"1\",\"video_time\":\"02:20\"}]}}";

    /**
     * Set by openAnsweredList. It stays null if a test fails before the queue is built, which is
     * why teardown checks it.
     */
    private RequestQueue answering;

    @After
    public void dropAnsweringQueue() throws Exception {
        if (answering != null) {
            answering.stop();
        }
        // Clears the shared queue, so a later test does not send its requests to this test's
        // stopped fake network.
        useVolleyQueue(null);
    }

    /** Opens the list the way a feed's video item does, with the related videos answered. */
    private VideoRelatedNewsListActivity openAnsweredList() throws Exception {
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                // Only a URL with the related-video path and vid=a500 gets the two rows; a500 is
                // the articleID put in the Intent below. Every other request gets a 404 with an
                // empty JSON body, so the screen's other calls fail at once.
                boolean related = request.getUrl().contains("/Article/RelatedVideo/V1") && request.getUrl().contains("vid=a500");
                return new HttpResponse(related ? 200 : 404, Collections.singletonList(new Header("Content-Type", "application/json; charset=utf-8")), (related ? RELATED : "{}").getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.start();
        useVolleyQueue(answering);
        Intent intent = new Intent().putExtra("articleID", "a500").putExtra("distanceX", 0).putExtra("distanceY", 0);

        return Robolectric.buildActivity(VideoRelatedNewsListActivity.class, intent).setup().get();
    }

    @Test
    public void theListShowsTheAnsweredRelatedVideos() throws Exception {
        VideoRelatedNewsListActivity list = openAnsweredList();
        View root = list.getWindow().getDecorView();
        // Waits for the first title. Scrolling to adapter position 2 then makes sure the second
        // row gets bound even if it starts off screen.
        settle(() -> texts(root).contains("相关视频一"));
        ((RecyclerView) list.findViewById(R.id.mLRecyclerView)).scrollToPosition(2);
        settle(() -> texts(root).contains("相关视频二"));

        assertTrue(texts(root).contains("相关视频二"));
    }

    @Test
    public void aLaterRowEndsFullyShownAfterItSlidesIn() throws Exception {
        VideoRelatedNewsListActivity list = openAnsweredList();
        View root = list.getWindow().getDecorView();
        settle(() -> showing(root, "相关视频二") != null);
        // A condition that is never met makes settle just run for its given bound of 50, so the
        // row's slide-in can end before its alpha is read.
        settle(() -> false, 50);
        View row = showing(root, "相关视频二");
        // Climbs from the title to the view whose parent is the RecyclerView, because RecyclerView
        // item animation acts on its direct children.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }

        assertEquals(1f, row.getAlpha(), 0.01f);
    }

    @Test
    public void aTapOnARelatedVideosRowOpensItsArticle() throws Exception {
        VideoRelatedNewsListActivity list = openAnsweredList();
        View root = list.getWindow().getDecorView();
        settle(() -> showing(root, "相关视频二") != null);
        settle(() -> false, 50);
        View title = showing(root, "相关视频二");
        assertNotNull("the second related video is laid out", title);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // Centre of the title in window coordinates. For example, a title at (40, 900) that is 600
        // by 60 is tapped at (340, 930).
        float x = at[0] + title.getWidth() / 2f;
        float y = at[1] + title.getHeight() / 2f;
        // A point below the decor view's height would hit no row, and the tap would prove nothing.
        assertTrue("the second title lies on the screen, at y " + y, y < root.getHeight());

        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, is taken as a click on whatever
        // lies under it.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click handling to the main looper, so the looper is idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertNotNull("the tap reaches the row's listener", opened);
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a502", opened.getStringExtra("articleID"));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Returns null when
     * no such view is in the tree.
     */
    private static View showing(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
