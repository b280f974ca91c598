/*
 * Opens the forum board page under Robolectric and hands its post list fragment a parsed board
 * page through onMapLoaded, then checks what the page lays out. A loopback server that answers
 * text which is not JSON runs during each test. One test covers the pinned posts, the list's
 * position below the tabs and a tap on a pinned row. The other covers the board, product and
 * banner rows of the list.
 */
package com.obtavel.android.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.ui.BBSBoardAggregateActivity;
import com.obtavel.android.bbs.ui.BBSPostListFragment;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoardTopPostsTest {

    @Test
    public void boardShowsItsPinnedPostsAndOpensThem() throws Exception {
        // The server is shut down in finally, so a failed assertion does not leave it running.
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            BBSBoardAggregateActivity activity = openBoard();
            // the board's first page, as the list fragment loads it
            BBSPostListFragment list = postList(activity);
            // The page holds two pinned posts, 101 and 102, and one ordinary post of type 0.
            list.onMapLoaded(JsonParser.parseBoardPage("{\"board\":{\"boardId\":\"21\",\"boardName\":\"数码相机论坛\"},"
                    + "\"topPostList\":[{\"bookId\":\"101\",\"title\":\"置顶帖一：版规\"},{\"bookId\":\"102\",\"title\":\"置顶帖二：活动\"}],"
                    + "\"postList\":[{\"postType\":\"0\",\"post\":{\"bookId\":\"9001\",\"title\":\"测试帖子一号\"}}]}"));

            LinearLayout pinned = activity.findViewById(R.id.ll_top_post_container);
            assertEquals("置顶帖一：版规", ((TextView) pinned.getChildAt(0).findViewById(R.id.tv_post_title)).getText().toString());
            // row, divider, row, gap
            assertEquals("置顶帖二：活动", ((TextView) pinned.getChildAt(2).findViewById(R.id.tv_post_title)).getText().toString());
            // the rows stack: the second lies below the first
            shadowOf(Looper.getMainLooper()).idle();
            // idle runs the pending main-looper work first, so the rows have been measured and
            // placed before their heights and edges are read.
            assertTrue(pinned.getChildAt(0).getHeight() > 0 && pinned.getChildAt(2).getTop() >= pinned.getChildAt(0).getBottom());
            // the list lies below the tabs: its first post row starts at or under their bottom edge
            View tabs = activity.findViewById(R.id.bbs_board_tabs);
            RecyclerView posts = list.getView().findViewById(R.id.bbs_main_list);
            ArrayList<View> title = new ArrayList<>();
            posts.findViewsWithText(title, "测试帖子一号", View.FIND_VIEWS_WITH_TEXT);
            int[] tabsAt = new int[2], rowAt = new int[2];
            tabs.getLocationInWindow(tabsAt);
            posts.findContainingItemView(title.get(0)).getLocationInWindow(rowAt);
            // In window coordinates, the row's top must not lie above the tabs' bottom edge, so
            // the list is not drawn under the tabs.
            assertTrue(rowAt[1] >= tabsAt[1] + tabs.getHeight());
            // and the post's title shows: it lies within the window
            int[] titleAt = new int[2];
            title.get(0).getLocationInWindow(titleAt);
            // The title's bottom edge must not pass the decor view's height.
            assertTrue(titleAt[1] + title.get(0).getHeight() <= activity.getWindow().getDecorView().getHeight());
            pinned.getChildAt(2).performClick();
            // Tapping the second pinned row must start the post page with that post's bookId, 102,
            // as its bookid extra.
            assertEquals("102", shadowOf(activity).getNextStartedActivity().getStringExtra("bookid"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for all three rows
    public void boardListShowsBannerProductAndBoardRows() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            BBSBoardAggregateActivity activity = openBoard();
            BBSPostListFragment list = postList(activity);
            // postType 1: boards you may like, 4: a product with its shops, 3: an H5 banner
            list.onMapLoaded(JsonParser.parseBoardPage("{\"postList\":[{\"postType\":\"1\",\"post\":[{\"boardId\":\"5\",\"boardName\":\"手机论坛\"}]},"
                    + "{\"postType\":\"4\",\"price\":\"1999\",\"otherPlatform\":[{\"name\":\"京东\",\"price\":\"1999\"},{\"name\":\"天猫\",\"price\":\"2099\"}]},"
                    + "{\"postType\":\"3\",\"post\":{\"title\":\"新品活动专题\",\"url\":\"https://bbs.example/h5\"}}]}"));
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView posts = list.getView().findViewById(R.id.bbs_main_list);
            // Each text must be found in the list, be shown and have a width. The texts are the
            // board row's heading and board name, the first shop's name, the second shop's price
            // with its currency sign, and the banner title.
            for (String text : new String[]{"你可能感兴趣的板块", "手机论坛", "京东", "¥2099", "新品活动专题"}) {
                ArrayList<View> found = new ArrayList<>();
                posts.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                // The text is passed as the failure message, so a failing run names the missing
                // row.
                assertTrue(text, !found.isEmpty() && found.get(0).isShown() && found.get(0).getWidth() > 0);
            }
        } finally {
            server.shutdown();
        }
    }

    /** The board page as the post page's app://bbs-list/BBS/BOARD link opens it. */
    private static BBSBoardAggregateActivity openBoard() {
        // Only the forum and the board id are set; the board id matches the boardId of the page
        // fed to the list in the first test.
        BBSTopItem board = new BBSTopItem();
        board.setBbsName("dcbbs");
        board.setBoardId("21");
        return Robolectric.buildActivity(BBSBoardAggregateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BBSBoardAggregateActivity.class).putExtra("bbs_info", board)).setup().get();
    }

    private static BBSPostListFragment postList(BBSBoardAggregateActivity activity) {
        BBSPostListFragment list = null;
        // Keeps the last list fragment found. It returns null when the activity holds none, and
        // the calling test then fails on first use.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof BBSPostListFragment) list = (BBSPostListFragment) f;
        return list;
    }
}
