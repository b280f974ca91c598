/*
 * Show-only contract; MenuShareLauncher calls show() right after starting its menu screen.
 */
package com.obtavel.android.share.component.core.controller;

public interface Showable {
    void show();
}
