/*
 * Clear-and-unregister contract that MenuShareLauncher and ShareLauncher implement.
 */
package com.obtavel.android.share.component.core.controller;

/**
 * 释放， 释放掉特菜单和分享数据
 */
public interface Releasable {

    void release();
}
