/*
 * Lists the four kinds of refresh a load can be tagged with.
 */
package com.obtavel.android.load;

public enum RefreshType {
    DEFAULT, UP, REFRESH, TAB_CHANGE
}
