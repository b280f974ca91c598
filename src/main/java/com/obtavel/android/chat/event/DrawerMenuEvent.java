package com.obtavel.android.chat.event;

/**
 * Posted to open the personal page's drawer menu.
 */
public class DrawerMenuEvent {
}
