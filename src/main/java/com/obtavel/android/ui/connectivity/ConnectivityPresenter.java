/*
 * Passes the boolean from NetworkChecker to a ConnectivityView through two report methods; both do
 * nothing once release() has nulled the checker and view references.
 */
package com.obtavel.android.ui.connectivity;

public class ConnectivityPresenter {

    private NetworkChecker checker;
    private ConnectivityView view;

    public ConnectivityPresenter(ConnectivityView view) {
        checker = new NetworkChecker();
        this.view = view;
    }

    public void reportNetworkState() {
        if (checker != null && view != null)
            view.onOnlineChanged(checker.isNetworkAvailable());
    }

    public void reportConnectivityChange() {
        if (checker != null && view != null)
            view.onOfflineChanged(checker.isNetworkAvailable());
    }

    /**
     * After this call, every later report call is a no-op and the view is no longer referenced.
     */
    public void release() {
        checker = null;
        view = null;
    }
}
