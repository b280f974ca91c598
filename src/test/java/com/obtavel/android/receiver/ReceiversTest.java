/*
 * Covers two receivers. For the network receiver, the test registers the network listener and
 * subscribes itself to EventBus. It sets a connected Wi-Fi network and broadcasts a connectivity
 * change, then expects NetworkMonitor to report Wi-Fi and at least one ReservedStub event to be
 * posted. For the boot receiver, it checks that a BootStart receiver is registered for the
 * boot-completed action.
 */
package com.obtavel.android.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.widget.BootStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * Filled by onRefresh while this instance is registered with EventBus; it is empty again for
     * each test, since JUnit makes a new instance per test.
     */
    private final List<ReservedStub> refreshes = new ArrayList<>();

    /**
     * Subscribed with default options, so EventBus delivers each posted ReservedStub here and the
     * assertion can count the refreshes.
     */
    @Subscribe
    public void onRefresh(ReservedStub refresh) {
        refreshes.add(refresh);
    }

    @Test
    public void networkChangeToWifiUpdatesTheStateAndRefreshesTheNews() {
        Application app = RuntimeEnvironment.getApplication();
        // The listener is registered before the broadcast is sent, so the connectivity change has
        // a receiver to reach.
        NetworkReceiver.registerNetworkListener(app);
        EventBus.getDefault().register(this);
        try {
            // The network is marked CONNECTED, of Wi-Fi type, available and with subtype 0, which
            // is the state the receiver should record as Wi-Fi.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                            0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling the main looper delivers the broadcast and runs any event posting it triggers
            // before the state is checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(NetworkMonitor.getInstance().isWifiConnected());
            assertFalse(refreshes.isEmpty());
        } finally {
            // Unregistering in finally stops later posts from reaching this test object even when
            // an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void bootBroadcastReachesTheBootReceiver() {
        boolean reached = false;
        // The lookup asks the application's shadow for every receiver matching the boot-completed
        // action, and any BootStart among them is enough.
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED))) {
            reached |= receiver instanceof BootStart;
        }
        assertTrue(reached);
    }
}
