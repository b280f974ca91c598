/*
 * Robolectric tests for the wallet home screen, each first pointing the router at the test
 * application through StaleCaches. The first runs WalletHomeProtocol with no active network and
 * follows the intent it starts into WalletHomeActivity. It then checks that the view pager has two
 * pages and that the income-history fragment reports NOCONTENT and shows its data-status view. The
 * second starts a withdrawal and waits for the fragment tagged "withdrawal". It then recreates the
 * activity and checks that there is still exactly one such fragment, so the earlier tap's dialog
 * is not opened a second time.
 */
package com.obtavel.android.personal.walletv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.personal.walletv2.protocol.WalletHomeProtocol;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.view.DataStatusView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalletHomeActivityTest {

    @Test
    public void theWalletProtocolOpensTheHomeWhoseIncomeListIsEmptyWithoutNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        MmkvStore.putValue("Ssid", "s1");
        // Setting the active network info to null makes the connectivity manager report no
        // network, which is the state that should leave the income list in the NOCONTENT status.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        new WalletHomeProtocol().execute(app, new JSONObject("{\"sourcePage\":\"我的\"}"));
        // The protocol is run against the application rather than an activity, so the started
        // intent is read from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WalletHomeActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the recorded intent gives the activity the same extras the protocol put on
        // it, including the source page.
        WalletHomeActivity activity = Robolectric.buildActivity(WalletHomeActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, so the pager's fragments are attached before
        // the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.viewPager.getAdapter().getCount());
        Fragment income = null;
        // If no WalletIncomeHistoryFragment is attached, income stays null and the assertion below
        // fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletIncomeHistoryFragment) {
                income = fragment;
            }
        }
        assertNotNull(income);
        WalletViewModel viewModel = ((WalletIncomeHistoryFragment) income).getFragViewModel();
        assertEquals(DataStatusView.Status.NOCONTENT, viewModel.dataStatuses.getValue());
        assertEquals(View.VISIBLE, income.getView().findViewById(com.obtavel.android.R.id.data_status).getVisibility());
    }

    @Test
    public void aRecreatedHomeDoesNotReopenTheAuthDialogOfAnEarlierTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        ActivityController<WalletHomeActivity> controller = Robolectric.buildActivity(WalletHomeActivity.class).setup();
        controller.get().viewModel.withdrawal(controller.get().binding.getRoot());
        // The dialog shows up asynchronously, so this polls up to 100 times at 50 ms (about five
        // seconds), stopping as soon as one tagged fragment is counted.
        for (int i = 0; i < 100 && countAuthDialogs(controller.get()) == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, countAuthDialogs(controller.get()));

        // Recreation restores the dialog fragment from saved state, so a count of 1 afterwards
        // shows the new activity did not add a second dialog for the same tap.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, countAuthDialogs(controller.get()));
    }

    /**
     * Counts the fragments in the activity's support fragment manager whose tag equals
     * "withdrawal" and returns 0 when there are none.
     */
    private static int countAuthDialogs(WalletHomeActivity activity) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if ("withdrawal".equals(fragment.getTag())) {
                count++;
            }
        }
        return count;
    }
}
