package com.obtavel.android.common;

/**
 * How a list page is being loaded: first load ({@link #DEFAULT}), pull-to-refresh
 * ({@link #REFRESH}) or loading the next page ({@link #UP}); LOADIND_UP / LOADIND_DOWN are the
 * in-progress states of loading older / newer items.
 */
public enum LoadType {
    DEFAULT,
    REFRESH,
    UP,
    LOADIND_UP,
    LOADIND_DOWN
}
