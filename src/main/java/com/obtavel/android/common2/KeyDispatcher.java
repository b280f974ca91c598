/*
 * Keeps one static KeyListener shared by every caller in the process. setListener replaces any
 * earlier listener, and getListener returns null until one is set.
 */
package com.obtavel.android.common2;

import android.view.KeyEvent;

public class KeyDispatcher {

    private static KeyListener listener;

    public static KeyListener getListener() {
        return listener;
    }

    public static void setListener(KeyListener listener) {
        KeyDispatcher.listener = listener;
    }

    public interface KeyListener {
        boolean handleKeyEvent(KeyEvent event);
    }
}
