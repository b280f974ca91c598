/*
 * Opens the feedback list through its ARouter path while a LoopbackServer answers every request
 * with text that is not JSON. It then checks the failure handling: an error toast, the title, no
 * adapter on the expandable list, and a visible feedback button.
 */
package com.obtavel.android.renew.news.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackProblemListActivityTest {

    @Test
    public void theFeedbackRouteShowsTheFailureAndNoListWhenTheProblemsCannotBeRead() throws Exception {
        // Started before the screen, so its problem-list request meets a body it cannot parse. The
        // finally block shuts it down even when an assertion fails.
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ARouter.getInstance().build("/personal/advice/and/feedback").navigation(from);
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(FeedbackProblemListActivity.class.getName(), intent.getComponent().getClassName());
            FeedbackProblemListActivity activity =
                    Robolectric.buildActivity(FeedbackProblemListActivity.class, intent).setup().get();
            // The failure arrives asynchronously. The test polls up to 100 times at 100 ms, about
            // ten seconds, idling the main looper each round until a toast exists.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The toast has a custom view, so its text is read from the tv_message view inside it.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
            assertEquals("加载常见问题失败", toast.getText().toString());
            assertEquals("投诉建议", activity.binding.titleBar.titleText.getText().toString());
            // A null adapter shows that no list was built from the unreadable answer.
            assertNull(activity.binding.expandablelist.getExpandableListAdapter());
            assertEquals(View.VISIBLE, activity.binding.feedbackButton.getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
