/*
 * Yields the boolean that ConnectivityPresenter reports, read from NotificationUtil with no state
 * of its own.
 */
package com.obtavel.android.ui.connectivity;

import com.obtavel.android.util.NotificationUtil;

public class NetworkChecker {

    public NetworkChecker() {

    }

    public boolean isNetworkAvailable() {
        return NotificationUtil.areNotificationsEnabled();
    }

}
