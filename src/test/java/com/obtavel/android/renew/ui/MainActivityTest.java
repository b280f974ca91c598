/*
 * Checks two ways into MainActivity. ARouter paths must resolve to their activities through the
 * route tables. MainViewStrategy, given a targetFragment of PRODUCT_KEY, must start the main
 * screen with the product fragment added.
 */
package com.obtavel.android.renew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.checkprice.ui.ProductMainFragment;
import com.obtavel.android.personal.login.LogInActivity;
import com.obtavel.android.webviewdetail.strategy.MainViewStrategy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void arouterPathsOpenTheirScreensThroughTheRegisteredTables() {
        // MAppliction inits ARouter, which finds the route tables that the build registered.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each navigation starts an activity from the plain one. getNextStartedActivity takes them
        // in order, so each assertion reads the Intent just made.
        ARouter.getInstance().build("/main/view").navigation(from);
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/login/activity").navigation(from);
        assertEquals(LogInActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainViewProtocolOpensTheTargetTab() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The strategy builds and starts the Intent; the test replays that Intent into
        // MainActivity to see which tab was chosen.
        new MainViewStrategy().execute(from, new JSONObject("{\"targetFragment\":\"PRODUCT_KEY\"}"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fragment transactions run on the main looper, so it is idled before the fragment is
        // looked up by its TAG.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ProductMainFragment.TAG));
    }
}
