/*
 * Literal string keys written into bbs analytics event fields; editing a value changes what gets
 * reported, not just a name.
 */
package com.obtavel.android.statistics.bbs;

public class BbsKeys {

    /**
     * Action name and action param set by every event builder in this package.
     */
    public static final String bbs = "bbs";
    public static final String bbsChannel = "bbs_channel";

    /**
     * Used as category, extra and to-product id by PostDetailEvents and PostListEvents
     * respectively.
     */
    public static final String postDetail = "post_detail";
    public static final String postList = "post_list";

    public static final String bootstrap = "bootstrap";
    public static final String selectedForum = "selected_fourm";

    public static final String picturePost = "picture_post";
    public static final String others = "others";
    public static final String fourmMap = "fourm_map";
    public static final String hotTopic = "hot_topic";
    /**
     * Ends in an underscore, so it is a prefix to be joined with another value rather than a
     * complete key.
     */
    public static final String hotTopicLocalPrefix = "hot_topic_local_";

    public static final String postItem = "post_item";
    public static final String postPost = "post_post";
    public static final String upload = "upload";
    public static final String sendPost = "send_post";
    public static final String commentPost = "comment_post";

    /**
     * forumList fills category, extra and to-product in ForumListEvents.
     */
    public static final String forumList = "forum_list";
    public static final String recentReply = "recent_reply";
    public static final String recentPost = "recent_post";
    public static final String qualityPost = "quality_post";
    public static final String tabChange = "tab_change";

    public static final String menu = "menu";

    public static final String pictureDetail = "picture_detail";
    public static final String sublistTag = "sublist_tag";
    public static final String productTag = "product_tag";

    public static final String comment = "comment";
    public static final String commentIcon = "comment_icon";
    public static final String like = "like";


}
