/*
 * Maps a numeric content type to a fixed display name. Types 1, 2, 3, 5 and 6 have names, and any
 * other value, including 4, gets the unknown label.
 */
package com.obtavel.android.analytics;

public class ContentTypeNames {
    /*
     * 通过contentype 获取稿件类型名称
     * */
    public static String getContentTypeName(int contentype) {
        if (contentype == 1) {
            return "普通文章详情";
        }
        if (contentype == 2) {
            return "短图文详情";
        }
        if (contentype == 3) {
            return "短视频详情";
        }
        if (contentype == 5) {
            return "好价详情";
        }
        if (contentype == 6) {
            return "直播详情";
        }
        return "未知";
    }
}
