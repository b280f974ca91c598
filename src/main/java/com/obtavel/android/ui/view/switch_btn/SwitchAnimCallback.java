/*
 * Hooks run when a switch thumb animation starts and when it ends.
 */
package com.obtavel.android.ui.view.switch_btn;

public interface SwitchAnimCallback {
    void start();

    void onFinished();
}
