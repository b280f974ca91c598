/*
 * Opens MainActivity on a chosen tab the way MainViewStrategy routes to it, with a stored user id
 * and session token, then checks the message tab's rendering. One test feeds a parsed chat list
 * into the fragment's view model and reads back the visible texts in order. The other posts
 * MessageStatus events on the default EventBus and watches the tab bar's unread badge.
 */
package com.obtavel.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.message.state.MessageStatus;
import com.obtavel.android.message.ui.MessageMainFragment;
import com.obtavel.android.messaging.api.MessageParser;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.webviewdetail.strategy.MainViewStrategy;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Stores the user id and session token before anything is built. A plain activity is launched,
     * MainViewStrategy starts MainActivity from it with targetFragment set to the tab key, and
     * MainActivity is built from that captured intent. The main looper is then idled so fragment
     * transactions and posted work finish before the activity is returned.
     */
    private static MainActivity openMain(String tab) throws Exception {
        MmkvStore.putValue("userid", "u1001");
        UserInfoStore.saveSession("tok");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new MainViewStrategy().execute(from, new JSONObject("{\"targetFragment\":\"" + tab + "\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void chatRowsShowTheListsNamesTextsDatesAndUnreadCounts() throws Exception {
        MainActivity main = openMain("MESSAGE_KEY");
        MessageMainFragment page = (MessageMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MessageMainFragment.TAG);
        // The chat list's answer, as MessageViewModel.loadMessages parses and hands it on.
        List<MessageItem> chats = (List<MessageItem>) MessageParser.parseMessageMap("{\"errcode\":0,\"data\":{\"chat\":["
                + "{\"chatId\":4,\"chatName\":\"系统通知\",\"createdAt\":\"2026-12-14 10:00\",\"unreadCount\":7,\"unreadType\":1,"
                + "\"messageContent\":{\"content\":\"你的帖子已通过审核\"}}]}}").get("chat");
        // setValue runs on the test thread, which Robolectric treats as the main thread. The idle
        // that follows lets the list bind and lay out the new rows.
        page.getFragViewModel().messageItems.setValue(chats);
        shadowOf(Looper.getMainLooper()).idle();

        // The buffer starts with "|" and collect appends "|" after each text, so the check can
        // match whole texts in order. The chat name, content, time and unread count must appear
        // next to each other, with no other visible text between them.
        StringBuilder texts = new StringBuilder("|");
        collect(page.getView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("|系统通知|你的帖子已通过审核|2026-12-14 10:00|7|"));
    }

    @Test
    public void unreadCountThatTheMonitorPostsShowsOnTheTabBarAndZeroHidesIt() throws Exception {
        MainActivity main = openMain("NEWS_KEY");
        TextView badge = main.findViewById(R.id.news_tips);

        // As MsgMonitor posts the unread count it heard.
        MessageStatus status = new MessageStatus();
        status.setHasMsg(true);
        status.setMsgNum(3);
        // Idling after each post runs any delivery and badge update queued on the main looper
        // before the checks read the views.
        EventBus.getDefault().post(status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_news_tips).getVisibility());

        // hasMsg false with a count of 0 must hide the whole badge container, not just clear its
        // text.
        EventBus.getDefault().post(new MessageStatus(false, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_news_tips).getVisibility());
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not VISIBLE is skipped
     * along with all its children, so hidden rows add nothing. Empty TextViews are skipped as
     * well. Button and EditText also count, since they extend TextView.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
