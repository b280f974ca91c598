/*
 * Drives the two list tabs of the publish page inside a bare FragmentActivity under Robolectric,
 * against a LoopbackServer started in each test with one canned body, and checks the status view
 * or list each tab ends in. Each test stores its server in the field so that tearDown can shut it
 * down. showTab and idleUntil poll in 100 ms steps for up to 100 rounds, about ten seconds,
 * because the answer comes back asynchronously and only reaches the views once the main looper is
 * idled.
 */
package com.obtavel.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.MyBooksFragment;
import com.obtavel.android.bbs.ui.MyRepliesFragment;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "my posts" and "my replies" tabs of the personal publish page, as its pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishBbsFragmentsTest {
    /**
     * Set by every test before it starts a tab and shut down after each test, so no two tests
     * share a server.
     */
    private LoopbackServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Adds the tab to an activity, marks it visible as the pager does, and waits for its list. */
    private static DataStatusView showTab(Fragment tab) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        DataStatusView statusView = tab.getView().findViewById(R.id.data_status);
        // The loop stops as soon as the status leaves LOADING or after 100 rounds; on a timeout
        // the view is returned still LOADING, and the caller's assertion fails instead of the test
        // hanging.
        for (int i = 0; i < 100 && statusView.getCurrentStatus() == DataStatusView.Status.LOADING; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return statusView;
    }

    @Test
    public void myBooksShowsTheErrorStateWhenTheListCannotBeRead() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        DataStatusView statusView = showTab(new MyBooksFragment());

        assertEquals(DataStatusView.Status.ERROR, statusView.getCurrentStatus());
    }

    @Test
    public void myRepliesShowsTheErrorStateWhenTheListCannotBeRead() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        DataStatusView statusView = showTab(new MyRepliesFragment());

        assertEquals(DataStatusView.Status.ERROR, statusView.getCurrentStatus());
    }

    @Test
    public void tappingTheErrorPageAsksForTheListAgain() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        DataStatusView statusView = showTab(new MyBooksFragment());
        // A request line starts with its method, so element 0 of the space split checks that the
        // list is fetched with GET.
        assertEquals("GET", server.takeRequestLineContaining("myBook.php").split(" ")[0]);

        // The click on the error page must retry: the status goes back to LOADING right away, and
        // a second myBook.php request reaches the server.
        statusView.performClick();

        assertEquals(DataStatusView.Status.LOADING, statusView.getCurrentStatus());
        assertEquals("GET", server.takeRequestLineContaining("myBook.php").split(" ")[0]);
    }

    @Test
    public void anEmptyFirstPageShowsTheNoPostsPage() throws Exception {
        // An empty list on page 1 must select the no-posts status and hide the pull list
        // altogether, not just leave it empty.
        server = LoopbackServer.startAnswering("{\"page\":\"1\",\"list\":[]}");
        MyBooksFragment tab = new MyBooksFragment();
        DataStatusView statusView = showTab(tab);

        assertEquals(DataStatusView.Status.POSTS, statusView.getCurrentStatus());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.mypublish_bbs_published_xListView).getVisibility());
    }

    @Test
    public void aPullDownAfterTheLastPageTakesBackTheNoMoreFooter() throws Exception {
        // Every request gets this same body, page 2 with one post, so the page=1 load fills a row
        // and the page=2 load is treated as the last page, which adds the no-more footer as the
        // final adapter row.
        server = LoopbackServer.startAnswering("{\"page\":\"2\",\"list\":[{\"title\":\"Post\",\"wdate\":\"2024-05-01\"}]}");
        MyBooksFragment tab = new MyBooksFragment();
        // The tab is set up by hand rather than through showTab because this test waits on list
        // rows, not on the status view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        PullToRefreshListView pull = tab.getView().findViewById(R.id.mypublish_bbs_published_xListView);
        ListView list = pull.getRefreshableView();
        // This consumes the first-page request, so the later wait for a page=1 line can only match
        // the refresh that the pull sends.
        server.takeRequestLineContaining("page=1");
        // Wait until the list is filled and its last row is on screen, so the idle scroll state
        // below finds the list scrolled to its end.
        idleUntil(() -> list.getCount() > 1 && list.getLastVisiblePosition() >= list.getCount() - 1);

        // The scroll listener is called directly with SCROLL_STATE_IDLE, standing in for a fling
        // that comes to rest at the bottom.
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        server.takeRequestLineContaining("page=2");
        idleUntil(() -> list.getCount() > 2);
        // The last adapter position holds the footer; it is built through getView so that its
        // visibility can be read.
        TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // All four events share one timestamp; the drag from y=10 down to y=1000 is meant to pull
        // far enough that the release starts a refresh.
        long at = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_MOVE, 10, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 10, 1000, 0));
        server.takeRequestLineContaining("page=1");
        idleUntil(() -> !pull.isPullRefreshing());

        // The footer checked here is the object fetched before the pull, so the refresh has to
        // hide that same view.
        assertEquals(View.GONE, footer.getVisibility());
    }

    /**
     * The same polling as showTab but on any condition; it returns quietly on a timeout and leaves
     * the assertion after it to report the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
