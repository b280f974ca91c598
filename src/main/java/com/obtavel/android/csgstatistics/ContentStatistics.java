package com.obtavel.android.csgstatistics;

import com.obtavel.android.analytics.ContentTypeNames;

/**
 * Names of content kinds as the statistics events report them.
 */
public final class ContentStatistics {

    private ContentStatistics() {
    }

    /**
     * Kind of a content item by its contentStyle: 1 article, 2 short post, 3 short video, 5 deal,
     * 6 live; "未知" for anything else.
     */
    public static String getContentTypeName(int contentStyle) {
        return ContentTypeNames.getContentTypeName(contentStyle);
    }
}
