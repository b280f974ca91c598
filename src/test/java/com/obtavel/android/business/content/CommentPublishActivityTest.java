/*
 * Starts the comment and follow-up comment pages the way the app does, by executing their
 * protocols, and checks what they do on the draft, failure and exit paths. Each test executes a
 * protocol, takes the started intent that the shadow application recorded, builds the activity
 * from that intent, and calls settle() to let background work reach the main thread. A
 * LoopbackServer answering "not json" is started before each test and shut down after it, so every
 * network call these pages make fails to parse.
 */
package com.obtavel.android.business.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.protocol.CommentAppendPublishProtocol;
import com.obtavel.android.util.protocol.CommentPublishProtocol;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentPublishActivityTest {
    private LoopbackServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of any protocol execute call.
        StaleCaches.pointARouterAt(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Removes the next recorded started-activity intent from the shadow application and checks
     * that its target class is the expected one. Each call uses up one intent, so call it once for
     * each protocol execution.
     */
    private Intent startedIntent(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Twenty 100 ms sleeps, each followed by idling the main looper, give background work about 2
     * s to post its results.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void leavingThePublishPageThroughItsDialogKeepsTheTextAsADraft() throws Exception {
        // Executing the protocol only records the started intent; the activity is built from that
        // intent on the next line.
        new CommentPublishProtocol().execute(app, new JSONObject("{\"skuId\":\"s1\",\"sourcePage\":\"产品页\"}"));
        CommentPublishActivity activity = Robolectric.buildActivity(CommentPublishActivity.class,
                startedIntent(CommentPublishActivity.class)).setup().get();
        settle();
        android.widget.EditText edit = activity.findViewById(R.id.edit_info);
        // "ab c" is four characters including the space, so the counter is expected to read
        // 4/1000; the space is counted.
        edit.setText("ab c");
        settle();
        assertEquals("4/1000", ((android.widget.TextView) activity.findViewById(R.id.word_count)).getText().toString());

        // Back opens a confirm dialog rather than closing the page, and the dialog is fetched as
        // the latest one shown.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        settle();
        assertTrue(activity.isFinishing());
        // The draft is expected in MmkvStore under "commentInputCache" as a JSON object whose
        // "content" field holds the typed text.
        assertEquals("ab c", new JSONObject(MmkvStore.getString("commentInputCache")).getString("content"));
    }

    @Test
    public void aFollowUpCommentThatCannotBeSentLeavesPublishingOpenForARetry() throws Exception {
        // The follow-up page is opened from a review id alone, with no sku or source page.
        new CommentAppendPublishProtocol().execute(app, new JSONObject("{\"reviewId\":\"r1\"}"));
        CommentAppendPublishActivity activity = Robolectric.buildActivity(CommentAppendPublishActivity.class,
                startedIntent(CommentAppendPublishActivity.class)).setup().get();
        settle();
        ((android.widget.EditText) activity.findViewById(R.id.edit_info)).setText("还不错");
        settle();
        android.view.View publish = activity.findViewById(R.id.publish_button);
        publish.performClick();
        settle();
        // After the failed send, the publish button is expected to be enabled again so the user
        // can retry.
        assertTrue(publish.isEnabled());
        // The binding is found through the root view as in the other pages; the view model's info
        // map then carries the failure text under "content".
        assertEquals("发布失败", ((com.obtavel.android.databinding.ActivityCommentAppendPublishBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)))
                .getViewModel().getInfo().getValue().get("content"));
    }

    @Test
    public void theExitDialogAsksTheQuestionAndOffersExitAndCancel() throws Exception {
        new CommentPublishProtocol().execute(app, new JSONObject("{\"skuId\":\"s1\",\"sourcePage\":\"产品页\"}"));
        CommentPublishActivity activity = Robolectric.buildActivity(CommentPublishActivity.class,
                startedIntent(CommentPublishActivity.class)).setup().get();
        settle();

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出", ((android.widget.TextView) dialog.findViewById(R.id.confirm)).getText().toString());
        assertEquals("取消", ((android.widget.TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        assertEquals("是否退出当前发布？", ((android.widget.TextView) dialog.findViewById(R.id.des)).getText().toString());
        // The dialog's extra text line is expected to be empty on this dialog.
        assertEquals("", ((android.widget.TextView) dialog.findViewById(R.id.dialog_context)).getText().toString());
    }
}
