/*
 * Enumerates the tab pages, with NONE meaning no tab.
 */
package com.obtavel.android.ui.event;

/**
 * tab页类型
 */
public enum TabType {
    NONE,
    NEWS,
    PRODUCT,
    BBS,
    SHOP,
    MESSAGE,
    PERSONAL,
    SMALLVIDEO,
}
