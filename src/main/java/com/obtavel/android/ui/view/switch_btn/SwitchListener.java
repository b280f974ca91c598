/*
 * Receives the switch's state after each thumb slide finishes or is cancelled.
 */
package com.obtavel.android.ui.view.switch_btn;

public interface SwitchListener {
    void onSwitched(SwitchState state);
}
