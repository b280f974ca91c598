package com.obtavel.android.publictry.bean;

/**
 * A focus (banner) entry of the public try list.
 */
public class PublicTryFocusItem {
}
