package com.obtavel.android.renew.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.personal.login.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityRouteTest {

    @Test
    public void arouterPathsOpenTheirScreensThroughTheRegisteredTables() {
        // MAppliction inits ARouter, which finds the route tables that the build registered.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/view").navigation(from);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/login/activity").navigation(from);
        assertEquals(LogInActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
