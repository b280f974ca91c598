package com.obtavel.android.util.image;

import android.content.res.Resources;

/**
 * Values shared by the image, ad and offline code: the screen size in pixels, whether the start
 * ad shows, and the folders (below the app's folder) for ad pictures and offline articles.
 */
public class Constants {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static boolean isShowAd = true;

    public static final String AD_PIC_DIR = "adpic";
    public static final String OFFLINE_DIR = "offline/";

    /**
     * The empty value a field starts with instead of null.
     */
    public static final String PLACEHOLDER = "";
}
