/*
 * Single-value callback; MenuShareLauncher hands it the MenuType of each menu click.
 */
package com.obtavel.android.share.component.core.controller;

public interface ValueCallback2<M> {
    void accept(M menuType);
}
