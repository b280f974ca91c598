/*
 * Gives each presenter one DisposableManager for the Rx subscriptions it starts; onDestory calls
 * its clear().
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.mvpframe.rx.DisposableManager;

public class BasePresenter {

    public DisposableManager rxManager = new DisposableManager();

    public void onDestory() {
        rxManager.clear();
    }
}
