/*
 * The two positions a switch thumb can rest in, left or right.
 */
package com.obtavel.android.ui.view.switch_btn;

public enum SwitchState {
    LEFT, RIGHT
}
