package com.obtavel.android.equip.mysave;

/**
 * The adapter type of the saved equipment screen's list; the screen declares it and binds no list
 * yet.
 */
public class MySaveAdapter {
}
