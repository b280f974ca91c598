/*
 * Checks that a reply sent from the compare Q&A detail tells the page which comment it answered.
 * An askReply link carrying replyId r9 is fed to handleCustomUrl, and a successful send is then
 * reported through onShareResult. The test reads the last JavaScript run in the web view and
 * expects it to carry toCommentId r9. A loopback server answering "{}" runs for the length of the
 * test.
 */
package com.obtavel.android.checkprice.ui.compare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompareSCAskDetailActivityMendTest {

    @Test
    public void aSentReplyTellsThePageWhichCommentItAnswers() throws Exception {
        // Shut down in the finally block, so it stops even when an assertion fails.
        LoopbackServer answers = LoopbackServer.startAnswering("{}");
        try {
            Intent intent = new Intent(MAppliction.getInstance(), CompareSCAskDetailActivity.class)
                    .putExtra("pk_id", "100-200").putExtra("subId", "57").putExtra("askId", "9");
            CompareSCAskDetailActivity screen = Robolectric.buildActivity(CompareSCAskDetailActivity.class, intent).setup().get();
            // The link's JSON names the user being replied to and the replyId of the comment that
            // is answered.
            screen.handleCustomUrl(screen.getWebView(),
                    "zolxb://sc_compare/askReply?json={\"toUserName\":\"小王\",\"toUserId\":\"u1\",\"replyId\":\"r9\"}", null);

            // true marks the send as successful, so the screen reports the reply to the page.
            screen.onShareResult(true, "回复成功");

            String js = shadowOf(screen.getWebView()).getLastEvaluatedJavascript();
            // The replyId r9 from the earlier link has to come back to the page as toCommentId.
            assertTrue(js, js.contains("\"toCommentId\":\"r9\""));
        } finally {
            answers.shutdown();
        }
    }
}
