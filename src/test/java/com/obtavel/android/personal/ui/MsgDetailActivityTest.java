/*
 * Covers MsgDetailActivity and the push handler that opens it. pushTarget passes a push payload to
 * PushMessageHandler and polls the application's started-activity queue, because the start can
 * come late. await polls the list's inner adapter so that header and footer rows are not counted.
 * The tests check that a forum push opens the list titled for its type and requests page 1 with
 * the type and session, that replies render in rows, that an empty first page shows the no-data
 * layout, and that a reply without an article keeps the popup open. A final test checks that
 * message pushes reach the message centre only for the matching signed-in user.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.message.ui.MessageMainActivity;
import com.obtavel.android.receiver.PushMessageHandler;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {
    /**
     * One reply of messageType 2 carrying a replier, the user's own name and comment, a thread
     * title and an article; totalCount matches this single entry.
     */
    private static final String PAGE = "{\"totalCount\":1,\"data\":[{\"messageType\":\"2\",\"userID\":\"u9\","
            + "\"nameOfReplier\":\"Lin\",\"time\":\"\",\"myName\":\"Me\",\"myComment\":\"my post\","
            + "\"commentOfReplier\":\"nice reply\",\"title\":\"Thread\","
            + "\"article\":{\"type\":10,\"id\":\"7\",\"bbs\":\"dcbbs\",\"boardid\":\"3\",\"bookid\":\"55\"}}]}";

    /**
     * The server is set by the tests that need one and stays null in the push-only test, which is
     * why tearDown checks it.
     */
    private LoopbackServer server;

    @After
    public void tearDown() throws Exception {
        // Clearing the store stops a userid saved by one test from turning the signed-out case of
        // another test into a signed-in one.
        MmkvStore.clearAll();
        if (server != null) {
            server.shutdown();
        }
    }

    private static Intent pushTarget(String push) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageHandler.startPushLinkActivity(app, push, false);
        Intent started = null;
        // The test polls up to 50 times at 100 ms, about five seconds; if nothing has started by
        // then, assertNotNull fails.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    /** Waits until the list's own rows (the header and footer left aside) reach count. */
    private static void await(RecyclerView list, int count) throws InterruptedException {
        // The list's adapter wraps the real rows, and getInnerAdapter gives their count without
        // the header and footer.
        RecyclerView.Adapter<?> rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        for (int i = 0; i < 100 && rows.getItemCount() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs work posted after the count was reached, such as binding the new rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aForumMessagePushOpensTheListOfThatTypeAndShowsTheReplies() throws Exception {
        // The stored userid matches the push's userid, and the stored ssid must appear in the
        // request as ssid=s1.
        MmkvStore.putValue("userid", "u1");
        MmkvStore.putValue("Ssid", "s1");
        server = LoopbackServer.startAnswering(PAGE);
        Intent intent = pushTarget("{\"linktype\":\"7\",\"userid\":\"u1\",\"title\":\"t\"}");
        assertEquals(MsgDetailActivity.class.getName(), intent.getComponent().getClassName());

        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        assertEquals("论坛消息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The request line for the message-list endpoint must carry messageType 2 from the
        // payload, the stored ssid and the first page.
        String request = server.takeRequestLineContaining("getMessageList.php");
        assertNotNull(request);
        assertEquals(true, request.contains("messageType=2") && request.contains("ssid=s1") && request.contains("page=1"));

        RecyclerView list = activity.findViewById(R.id.recyle);
        await(list, 1);
        // Measuring and laying out at 720 by 1280 makes the RecyclerView create its child rows so
        // they can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = null;
        // The first child that holds the username view is taken, which skips any child without it.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = list.getChildAt(i).findViewById(R.id.my_posts_item_username);
        }
        assertNotNull(row);
        assertEquals("Lin", ((TextView) row).getText().toString());
        // Three parents up from the username is the row root that also holds the content name and
        // the title.
        View rowRoot = (View) row.getParent().getParent().getParent();
        assertEquals("Me", ((TextView) rowRoot.findViewById(R.id.my_posts_item_content_userName)).getText().toString());
        // The title is shown with a fixed prefix and two spaces before the thread title.
        assertEquals("原文:  Thread", ((TextView) rowRoot.findViewById(R.id.my_posts_item_title)).getText().toString());
        // With one row loaded, the empty state stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoMessagesState() throws Exception {
        // The reply has totalCount 0 and an empty data array.
        server = LoopbackServer.startAnswering("{\"totalCount\":0,\"data\":[]}");
        // The activity is started directly with title and messageType extras, not through a push.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class)
                .putExtra("title", "问答消息").putExtra("messageType", "3");
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.no_data_layout);
        // The test polls up to 100 times at 100 ms for the no-data layout to turn VISIBLE.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aReplyToAnAskMessageWithoutItsArticleKeepsTheScreen() throws Exception {
        // A messageType 4 reply with no article object and no userID.
        server = LoopbackServer.startAnswering("{\"totalCount\":1,\"data\":[{\"messageType\":\"4\","
                + "\"nameOfReplier\":\"Lin\",\"commentOfReplier\":\"nice reply\",\"title\":\"Ask\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class)
                .putExtra("title", "问答消息").putExtra("messageType", "4");
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyle);
        await(list, 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View reply = null;
        for (int i = 0; i < list.getChildCount() && reply == null; i++) {
            reply = list.getChildAt(i).findViewById(R.id.my_posts_item_reply);
        }
        assertNotNull(reply);
        // Tapping reply opens a popup, and the latest popup recorded by the application shadow is
        // that popup.
        reply.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.reply_pop_input)).setText("thanks");
        window.getContentView().findViewById(R.id.reply_pop_send).performClick();
        // After send the popup is still showing, so the screen is kept as it was.
        assertTrue(window.isShowing());
    }

    @Test
    public void messagePushesOpenTheMessageCentreOnlyForTheSignedInUser() throws Exception {
        // Not signed in: the main screen.
        assertEquals(MainActivity.class.getName(),
                pushTarget("{\"linktype\":\"11\",\"userid\":\"u1\"}").getComponent().getClassName());
        // The first push ran with no userid stored. Storing u1 makes the next two pushes compare
        // against it: u2 differs and goes to the main screen, while a push naming no user opens
        // the message centre.
        MmkvStore.putValue("userid", "u1");
        // Another user's message: the main screen; no user named: the message centre.
        assertEquals(MainActivity.class.getName(),
                pushTarget("{\"linktype\":\"11\",\"userid\":\"u2\"}").getComponent().getClassName());
        assertEquals(MessageMainActivity.class.getName(),
                pushTarget("{\"linktype\":\"11\"}").getComponent().getClassName());
    }
}
