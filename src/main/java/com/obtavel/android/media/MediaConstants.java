/*
 * Route paths and the bundle key shared by the media screens.
 */
package com.obtavel.android.media;

public class MediaConstants {
    public static final String MEDIA_ROUTE = "/multi/media";
    public static final String BUNDLE_KEY = "bundle";
    public static final String PREVIEW_ROUTE = "/multi/select/picture/preview";
}
