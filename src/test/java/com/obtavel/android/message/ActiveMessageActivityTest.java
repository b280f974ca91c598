/*
 * Drives the active-notice screen two ways: first through its ARouter route, then directly with a
 * bare intent. The first test points ARouter's static context at this test's application, so the
 * started activity lands in that application's shadow. It builds the activity from the captured
 * intent and polls the view model until the data status reaches ERROR. The second test only checks
 * that the screen stays open when it has no extras.
 */
package com.obtavel.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.message.ui.ActiveMessageActivity;
import com.obtavel.android.view.DataStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActiveMessageActivityTest {

    @Test
    public void theReminderRouteOpensTheListWhichShowsTheErrorStateWhenTheRequestFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this, ARouter would start activities from the application of whichever test
        // first used it. getNextStartedActivity on this application would then find nothing.
        StaleCaches.pointARouterAt(app);
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", "消息页");
        ARouter.getInstance().build("/active/notice").withBundle("bundle", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActiveMessageActivity.class.getName(), intent.getComponent().getClassName());

        ActiveMessageActivity activity = Robolectric.buildActivity(ActiveMessageActivity.class, intent).setup().get();
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all. Each round drains
        // the main looper so a result posted to the main thread can land. The assertions that
        // follow decide pass or fail, so a timeout shows up as a wrong status.
        for (int i = 0; i < 100 && activity.viewModel.dataStatuses.getValue() != DataStatusView.Status.ERROR; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(DataStatusView.Status.ERROR, activity.viewModel.dataStatuses.getValue());
        assertEquals(View.VISIBLE, activity.binding.dataStatus.getVisibility());
        // After the error the screen must stay open rather than finish itself.
        assertFalse(activity.isFinishing());
    }

    /** The screen opened with no extras at all (no "bundle", no sourcePage) shows its list. */
    @Test
    public void opensWithoutExtras() {
        ActiveMessageActivity activity = Robolectric.buildActivity(ActiveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveMessageActivity.class)).setup().get();

        assertFalse(activity.isFinishing());
    }
}
