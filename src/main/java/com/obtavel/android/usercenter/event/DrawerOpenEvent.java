package com.obtavel.android.usercenter.event;

/**
 * Posted when the personal page's drawer menu is being opened.
 */
public class DrawerOpenEvent {
}
