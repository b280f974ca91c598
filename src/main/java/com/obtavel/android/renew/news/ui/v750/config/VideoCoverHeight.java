package com.obtavel.android.renew.news.ui.v750.config;

import com.obtavel.android.MAppliction;

/**
 * Cover heights in pixels for the two-column short video list: a column is half the screen wide,
 * a square cover as high as wide, a portrait one 4:3 higher, a landscape one 3:4 lower.
 */
public class VideoCoverHeight {

    private static final int COLUMN_WIDTH = MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels / 2;

    public static final int SQUARE = COLUMN_WIDTH;
    public static final int PORTRAIT = COLUMN_WIDTH * 4 / 3;
    public static final int LANDSCAPE = COLUMN_WIDTH * 3 / 4;
}
