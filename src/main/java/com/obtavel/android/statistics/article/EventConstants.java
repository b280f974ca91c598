/*
 * Holds the string constants that the article, outer-article and photo reporters use as event
 * field values and as JSON keys. The nested classes group them by the field they fill: click type,
 * product name, action name, article source used as the extra, target category, button page ids
 * and extra-payload keys.
 */
package com.obtavel.android.statistics.article;

public class EventConstants {

    /**
     * 分享渠道常量
     */
    public class ShareChannel {
        /**
         * Share channel names; reportWechatShare uses WECHAT_FRIENDS as the from page name.
         */
        public static final String WECHAT_FRIENDS = "wechat_friends";
        public static final String MOMENTS = "moments";
        public static final String QQ_FRIENDS = "qq_friends";
        public static final String QZONE = "qzone";
        public static final String WEIBO = "weibo";
        public static final String COPY_LINK = "copy_link";
        public static final String SYSTEM_SHARE = "system_share";

    }

    /**
     * 频道常量
     */
    public static final String CHANNEL_ID = "290";

    /**
     * 点击事件行为
     */
    public class ClickType {
        public static final String CLICK = "click";
    }

    /**
     * Product-name values: the builders default to NAVIGATE, in-page button reports override it
     * with PAGEFUNCTION, and back or close reports use CLOSE.
     */
    public class NavigateAction {
        public static final String NAVIGATE = "navigate";
        public static final String CLOSE = "close";
        public static final String PAGEFUNCTION = "pagefunction";

    }

    /**
     * 信息链接类型
     */
    public class InfoType {
        /**
         * Action name set on every from-event and on the recommendation to-event.
         */
        public static final String INFORMATION = "information";
    }

    /**
     * 资讯发布类型
     */
    public class ArticleSource {
        //所有的文章详情
        public static final String COMMON_ARTICLE = "common_article";
        //直播文章详情
        public static final String LIVE_ARTICLE = "live_article";
        //视频文章详情
        public static final String VIDEO_ARTICLE = "video_article";
        //图集文章详情
        public static final String PHOTO_ARTICLE = "photo_article";
        public static final String GUIDE_ARTICLE = "guide_article";
        /**
         * The extra of every OuterArticleStatistics from-event, and the target product name when a
         * recommended article id starts with "o".
         */
        public static final String OUTER_ARTICLE = "outer_article";
        public static final String TOPIC_ARTICLE = "topic_article";
        public static final String THREAD_DETAIL = "thread_detail";
        public static final String MINI_GUIDE = "mini_guide";
    }

    public class ArticleTarget {
        /**
         * Category of every from-event, and the product id of article to-events.
         */
        public static final String ARTICLE = "article";
    }

    //页面功能名称常量
    public class ClickAction {
        //阅读相关
        public static final String ERROR_CORRECT = "error_correct"; //纠错
        /**
         * Has the same value as ArticleSource.COMMON_ARTICLE; PhotoStatistics uses the
         * ArticleSource constant as a page id.
         */
        public static final String COMMON_ARTICLE = "common_article";
        public static final String EXIT_READING = "exit_reading"; //退出阅读
        public static final String MORE_COMMENT = "more_comment"; //更多评论
        public static final String PUBLISH_COMMENT = "publish_comment"; //发布评论
        public static final String LINK_SHARE = "link_share";
        public static final String PRODUCT_CARD = "product_card";
        public static final String USER_PHONE = "user_phone";
        public static final String FAVORITE = "favorite";
        public static final String SHARE = "share";
        public static final String MP_SHARE = "mp_share";
        public static final String SHARE_PLATFORM = "share_platform";
        public static final String READ_MORE = "read_more";
        /**
         * Page id paired with the CLOSE product name in the back and close reports.
         */
        public static final String BACK = "back";
        public static final String FONT_SIZE = "font_size";
        public static final String MENU = "menu";
        public static final String RECOMMEND = "recommend";
        public static final String RECOMMEND_VIDEO = "recommend_video";
        public static final String CARD_SHARE = "card_share";
        //共用
        public static final String NIGHT_MODE = "night_mode";
        public static final String FOLLOW = "follow";
        public static final String BOTTOM_BACK = "bottom_back";

        //图集
        public static final String PICTURE_DETAIL = "picture_detail";
        /**
         * Page id for switching pictures; that report puts the picture id in the product id field
         * instead of CLICK.
         */
        public static final String PICTURE_DETAIL_CHANGE = "picture_detail_change";
        public static final String DOWNLOAD = "download";


    }

    public class ReservedKeys {

    }


    /**
     * 事件附加参数的key
     */
    public class ParamKeys {
        //跳转下一个页面时对应产品id
        public static final String TO_PRO_ID = "to_pro_id";
        //跳转到系列的key
        public static final String TO_SERIES_PRO_ID = "to_series_pro_id";

        public static final String TO_ARTICLE_ID = "to_article_id";
        /**
         * Key written into every extra payload built by the three reporters.
         */
        public static final String FROM_ARTICLE_ID = "from_article_id";
        // 文章滑动高度
        public static final String SCROLL_HEIGHT = "scroll_height";
        /**
         * Sent together with SCROLL_HEIGHT by the exit-reading reports as a separate integer.
         */
        public static final String DOC_CONTENT_HEIGHT = "doc_content_height";
        //资讯的typeId
        public static final String TYPE_ID = "typeId";
    }

}
