/*
 * String constants shared by the short-video trackers to fill event slots and page ids; the values
 * are sent as written, so editing one changes the reported data.
 */
package com.obtavel.android.statistics.shortvideo;

public class ShortVideoKeys {
    public static final String appName = "app_shortvideo";
    public static final String detailPage = "shortvideo_detail";
    public static final String commentPage = "shortvideo_comment";

    /**
     * Comment page keys, including the two page names reportPublishOrReply chooses between.
     */
    public static final String likeComment = "like_comment";
    public static final String publishComment = "publish_comment";
    public static final String publishAction = "publish";
    public static final String replyAction = "reply";

    /**
     * Product panel keys; proDetailPage and merchantPage are used as page names under
     * productDetailPage.
     */
    public static final String productPage = "shortvideo_product";
    public static final String productListPage = "shortvideo_product_list";
    public static final String productDetailPage = "shortvideo_product_detail";
    public static final String proDetailPage = "pro_detail";
    public static final String merchantPage = "merchant";

    public static final String relatedVideoPage = "related_shortcideo";


}
