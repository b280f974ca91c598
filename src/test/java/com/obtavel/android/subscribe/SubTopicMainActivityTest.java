/*
 * Opens the topics screen the way its own start method asks for it, from a plain caller activity.
 * It waits for layout findings to clear, then checks the title it was handed and that one Back
 * finishes it. A local server answering {} stays up for the whole walk and is shut down in
 * finally, even when an assertion fails.
 */
package com.obtavel.android.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The topics screen that the 关注 tab opens: its title tap word, its tabs and pages, one Back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class SubTopicMainActivityTest {

    @Test
    public void theAllTopicsScreenShowsItsTitleAndTabsAndOneBackLeavesIt() throws Exception {
        LoopbackServer answers = LoopbackServer.startAnswering("{}");
        try {
            openAndLeave();
        } finally {
            answers.shutdown();
        }
    }

    private void openAndLeave() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The Intent is produced by start itself, so the screen gets exactly the extras start
        // writes. Here that is 2 and the title as given.
        SubTopicMainActivity.start(caller, 2, "全部话题");
        // The caller is a plain Activity, so its shadow's next started activity is the one Intent
        // that start just sent.
        Intent opened = shadowOf(caller).getNextStartedActivity();
        SubTopicMainActivity screen = Robolectric.buildActivity(SubTopicMainActivity.class, opened).setup().get();
        View decor = screen.getWindow().getDecorView();
        // settle is handed the empty-findings condition, which gives pages filled from the
        // server's answer time to lay out before anything is asserted.
        settle(() -> ScreenLook.findings(decor).isEmpty());

        assertEquals("全部话题", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Checked again after settle, so a failure prints the findings themselves rather than only
        // a false condition.
        assertEquals(List.of(), ScreenLook.findings(decor));

        ScreenLook.pressBack(decor);
        assertTrue(screen.isFinishing());
    }
}
