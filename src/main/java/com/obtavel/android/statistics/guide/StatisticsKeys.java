/*
 * Holds the string constants the trackers put into event fields, grouped in inner classes by the
 * field they mostly fill. Some values repeat across groups, such as "prepublish_page" and
 * "goods_topic" in both GuideListTypes and AroundListTypes, or "navigate" in both GestureActions
 * and PageFunctions. Trackers mix groups freely, so equal strings from different groups produce
 * the same reported value. The inner classes are not static, but they hold only compile-time
 * constants, which are read through the class name without an instance.
 */
package com.obtavel.android.statistics.guide;

public class StatisticsKeys {

    /**
     * Values for the product id slot; the trackers shown use CLICK there.
     */
    public class GestureActions {
        /** 下拉。 */
        public static final String SLIDE_DOWN = "slidedown";
        /** 上拉。 */
        public static final String SLIDE_UP = "slideup";


        /**
         * Same string as PageFunctions.NAVIGATE; the trackers use the PageFunctions constant as
         * product name.
         */
        public static final String NAVIGATE = "navigate";

        public static final String CLICK = "click";

    }

    /**
     * Values for the product name slot, telling navigation, in-page buttons and close apart.
     */
    public class PageFunctions {
        /** 页面跳转按钮。 */
        public static final String PAGE_FUNCTION = "pagefunction";

        public static final String NAVIGATE = "navigate";
        /** 返回。 */
        public static final String CLOSE = "close";
    }

    /**
     * AROUND_GOODS is the action name and action param for every guide tracker shown.
     */
    public class SourceTypes {
        public static final String AROUND_GOODS = "aroundgoods";

        public static final String INFORMATION = "information";
    }

    /**
     * GUIDE_LIST is the category of both list builders; GUIDE_DETAIL is the to product id in
     * trackGoodsTopicTag.
     */
    public class GuideListTypes {
        public static final String GUIDE_LIST = "guide_list";

        public static final String GUIDE_DETAIL = "guide_detail";

        public static final String PREPUBLISH_PAGE = "prepublish_page";

        public static final String GOODS_TOPIC = "goods_topic";

        public static final String APP_FOLLOW = "app_follow";
    }

    /**
     * AROUND_GOODS here equals SourceTypes.AROUND_GOODS; GUIDE_EDITOR is the editor's action
     * param.
     */
    public class GuideEditorTypes{
        public static final String AROUND_GOODS = "aroundgoods";
        /** 编辑器。 */
        public static final String GUIDE_EDITOR = "guide_editor";

        public static final String APP_FOLLOW = "app_follow";
    }

    /**
     * AROUND_LIST and GOODS_LIST are the extras that separate the around-goods list from the goods
     * list; GOODS_TOPIC and PREPUBLISH_PAGE serve as category and extra for the topic and editor
     * pages.
     */
    public class AroundListTypes{
        public static final String AROUND_LIST = "around_list";

        public static final String GOODS_LIST = "goods_list";

        public static final String PREPUBLISH_PAGE = "prepublish_page";

        public static final String GOODS_TOPIC = "goods_topic";

        public static final String GUIDE_ARTICLE = "guide_article";

        public static final String MINI_GUIDE = "mini_guide";

        public static final String FOLLOW = "follow";

        public static final String TOPIC_FOLLOW = "topic_follow";
        public static final String TOPIC_ALL = "topic_all";
        public static final String APP_NEWS = "app_news";
    }


    /**
     * Values for the from page id slot, naming the action taken on a list.
     */
    public class ListActions{
        /** 与导购列表页交互。*/

        /** 加载更多。 */
        public static final String LOAD_MORE = "load_more";
        /** 文章点击。 */
        public static final String CONTENT_ITEM = "content_item";
        /** 根据经纬度变更列表数据。 */
        public static final String LOCAL_CHANGE = "local_change";
        /** 话题发布。 */
        public static final String PUBLISH_TOPIC = "publish_topic";
        /** 返回。 */
        public static final String BACK = "back";
        /** 刷新。 */
        public static final String REFRESH = "refresh";

        public static final String NEW_PIC = "new_pic";

        public static final String JOIN_TOPIC = "join_topic";

        /**
         * Page id for quick-access card clicks on the goods list.
         */
        public static final String GUIDE_CARD = "guide_card";

        /**
         * Page id for tab switches, with the tab's content type as page name.
         */
        public static final String TAB_CHANGE = "tab_change";

        public static final String LIKE = "like";

        public static final String TOP_AREA = "top_area";

        public static final String FOLLOW = "follow";

        public static final String UNFOLLOW = "unfollow";
        /** 短视频分类tab点击*/
        public static final String SHORTVIDEO_CATEGORY ="shortvideo_category" ;
    }

    /**
     * Values for the from page name slot; MINI_GUIDE and GUIDE_ARTICLE also select the to event
     * through aroundGoodsToEvent.
     */
    public class ContentTypes{
        /** 导购内容类型。 */

        /** 迷你指南。*/
        public static final String MINI_GUIDE = "mini_guide";
        /** 导购文章，跳转内部页面用。 */
        public static final String GUIDE_ARTICLE = "guide_article";
        /** 分类tag。 */
        public static final String CATEGORY_TAG = "category_tag";
        /** 品牌tag。 */
        public static final String BRAND_TAG = "brand_tag";
        /** 产品tag。 */
        public static final String PRO_TAG = "pro_tag";
        /** 导购列表页快捷入口。 */
        public static final String LIST_QUICK_ACCESS = "list_quick_access";

        /** 导购话题所有列表。 */
        public static final String TOPIC_ALL = "topic_all";
        /** 导购话题模板，关注类型。 */
        public static final String TOPIC_FOLLOW = "topic_follow";
        /** 导购话题所有列表。 */
        public static final String TOPIC_ALL_REC = "topic_all_rec";
        /** 导购话题模板，关注类型。 */
        public static final String TOPIC_FOLLOW_REC = "topic_follow_rec";
        /** 导购列表 tab 关注 */
        public static final String FOLLOW = "follow";

        public static final String TOPIC_HOMEPAGE = "topic_homepage";
        /** 文章。 */
        public static final String COMMON_ARTICLE = "common_article";
        /** 视频。 */
        public static final String VIDEO_ARTICLE = "video_article";
        /** 直播。 */
        public static final String LIVE_ARTICLE = "live_article";
        /** 美图。 */
        public static final String PHOTO_ARTICLE = "photo_article";
        /**跳转外部浏览器，用这个类型*/
        public static final String URL = "url";
        /**短视频*/
        public static final String SHORTVIDEO = "shortvideo";

    }

    /**
     * Keys inside the JSON extra: FROM_ keys carry arrays of ids listed on load more, and TO_ keys
     * carry the single id that was clicked.
     */
    public class ParamKeys{
        /** 导购参数。 */

        /** 迷你指南id。 */
        public static final String FROM_MINI_GUIDE_ID = "from_mini_guide_id";
        /** 导购文章id。 */
        public static final String FROM_GUIDE_ARTICLE_ID = "from_guide_article_id";

        public static final String TO_MINI_GUIDE_ID = "to_mini_guide_id";
        /** 导购文章id，跳转内部页面用。 */
        public static final String TO_GUIDE_ARTICLE_ID = "to_guide_article_id";
        //跳转外部浏览器用这个参数
        public static final String URL_LINK ="url_link";
        /**短视频id*/
        public static final String FROM_SHORTVIDEO_ID = "from_shortvideo_id";
        /**分类*/
        public static final String TO_CATE_NAME = "to_cate_name";
        /**分类的id*/
        public static final String TO_SUBCATE_ID = "to_subcate_id";
        /**短视频的id*/
        public static final String TO_SHORTVIDEO_ID = "to_shortvideo_id";
    }


}
