/*
 * Callback pair through which ConnectivityPresenter hands a boolean state to the UI.
 */
package com.obtavel.android.ui.connectivity;

public interface ConnectivityView {
    void onOfflineChanged(boolean isOnline);
    void onOnlineChanged(boolean isOnline);
}
