/*
 * Declares URL loading and view detaching for presenters.
 */
package com.obtavel.android.common.presenter;

public interface PresenterContract {

    void loadData(String url);

    void detach();
}
