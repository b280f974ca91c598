/*
 * String constants used as field values and extra-parameter keys in the statistics reports. The
 * builder classes in this package pass them into ZOLFromEvent and ZOLToEvent builders: PRO as the
 * action param, and ASK, BBS, DETAIL, PIC or REVIEW as the category or product id. The FROM_ and
 * TO_ keys name fields in the JSONObject of extras that ProductDetailTracker sends. They are
 * paired, so one event can carry the same id for its source and its target. The value, not the
 * constant name, is what ends up in a report, so changing a value renames that field for every
 * caller.
 */
package com.obtavel.android.statistics.page;

/**
 * ZOL Android的事件上报的Key。
 */
public class EventKeys {
    public static final String TO_SUBCATE_TYPE = "to_subcate_type";
    public static final String PRICELOW = "pricelow";
    public static final String SERIES_MORE = "series_more";
    public static final String SERIES_PRICE = "series_price";
    /**
     * Extra key for the subcategory id; buildCommonParams and trackProductItemCompare put the same
     * subcateId under this key and under FROM_SUBCATE_ID.
     */
    public static final String TO_SUBCATE_ID = "to_subcate_id";
    public static final String PRICEHIGH = "pricehigh";
    public static final String FROM_DETAIL_TAB_TYPE = "from_detail_tab_type";
    public static final String PRO_PRICE = "pro_price";
    /**
     * Put together with TO_SERIES_PRO_ID only when the tracker runs in series mode; in product
     * mode the FROM_PRO_ID and TO_PRO_ID pair carries proId instead.
     */
    public static final String FROM_SERIES_PRO_ID = "from_series_pro_id";
    public static final String NEW = "new";
    public static final String TO_DETAIL_TAB_TYPE = "to_detail_tab_type";
    public static final String SUB_PRO = "sub_pro";
    public static final String TO_SERIES_PRO_ID = "to_series_pro_id";
    public static final String FILTER = "filter";
    public static final String PRICE_PK = "price_pk";
    /**
     * The value ends with an underscore, so appending a position such as 3 gives sub_pro_local_3;
     * the other values that end in local_ concatenate the same way.
     */
    public static final String SUB_PRO_LOCAL = "sub_pro_local_";
    /**
     * In product mode this holds proId, paired with TO_PRO_ID; trackProductItemCompare fills both
     * keys with the clicked item's id instead.
     */
    public static final String FROM_PRO_ID = "from_pro_id";
    public static final String BOTTOM_FILTER = "bottom_filter";
    public static final String URL_LINK = "url_link";
    public static final String QUESTION_ITEM = "question_item";
    public static final String TO_PRO_ID = "to_pro_id";
    public static final String FIRST = "first";
    public static final String LOCAL_CHANGE = "local_change";
    public static final String QUESTION_LOCAL = "question_local_";
    public static final String PHONE_RANK = "phone_rank";
    public static final String MANU = "manu";
    public static final String LOCAL_ID = "local_id";
    public static final String FOCUS = "focus";
    public static final String PHONE_HOT_RANK = "phone_hot_rank";
    public static final String RECENTLY_VIEWED_PRO = "recently_viewed_pro";
    public static final String PUBLISH_QUESTION = "publish_question";
    public static final String MY_CONFIGURATION = "my_configuration";
    public static final String PHONE_PUBLICPRAISE_RANK = "phone_publicpraise_rank";
    public static final String RECENTLY_VIEWED_PRO_LOCAL = "recently_viewed_pro_local_";
    public static final String WRITE_REMARK = "write_remark";
    public static final String REVIEW_SUB_LIST = "review_sub_list";
    public static final String PHONE_HIGHLADDER_RANK = "phone_highladder_rank";
    public static final String THIRD = "third";
    public static final String FROM_PIC_CATE_ID = "from_pic_cate_id";
    public static final String INFORMATION_SUB_LIST = "information_sub_list";
    public static final String RANK = "rank";
    public static final String FOURTH = "fourth";
    public static final String TO_PIC_CATE_ID = "to_pic_cate_id";
    public static final String VIDEO_SUB_LIST = "video_sub_list";
    public static final String RANK_LIST = "rank_list";
    public static final String FROM_PARAM_ID = "from_param_id";
    public static final String FROM_PIC_ID = "from_pic_id";
    public static final String MARKET_SUB_LIST = "market_sub_list";
    public static final String PUBLICPRAISE_LIST = "publicpraise_list";
    public static final String TO_PARAM_ID = "to_param_id";
    public static final String TO_PIC_ID = "to_pic_id";
    public static final String CONTENT_ITEM = "content_item";
    public static final String GRADE_LOW_LIST = "grade_low_list";
    public static final String LOAD_MORE = "load_more";
    /**
     * Category that trackTabChange sends for the "产品" tab label.
     */
    public static final String SUM = "sum";
    public static final String CONTENT_LOCAL = "content_local_";
    public static final String GRADE_HIGH_LIST = "grade_high_list";
    public static final String MANU_LABEL_LOCAL = "manu_label_local_";
    /**
     * Page id for merchant clicks in trackMerchantClick, given to spuArgumentsFromEvent or to
     * SummaryEvents.sumFromEvent depending on summaryMode.
     */
    public static final String MERCHANT = "merchant";
    /**
     * trackLiveShow puts the same article id under this key and under TO_ARTICLE_ID.
     */
    public static final String FROM_ARTICLE_ID = "from_article_id";
    public static final String FILTER_LIST = "filter_list";
    public static final String SHOW_STOP = "show_stop";
    /**
     * trackMerchantClick appends position + 1 to this value, so position 0 gives the page name
     * merchant_local1.
     */
    public static final String MERCHANT_LOCAL = "merchant_local";
    public static final String TO_ARTICLE_ID = "to_article_id";
    public static final String ALL_MANU = "all_manu";
    public static final String HIDE_STOP = "hide_stop";
    /**
     * Extra key for the seller name; trackMerchantClick puts it into a copy of the common params
     * so it stays out of the cached object that other events reuse.
     */
    public static final String MERCHANT_TYPE = "merchant_type";
    public static final String FROM_VIDEO_ID = "from_video_id";
    public static final String ALL_MANU_LIST = "all_manu_list";
    public static final String LOW_PRICE = "low_price";
    public static final String MORE_ARGUMENT = "more_argument";
    public static final String TO_VIDEO_ID = "to_video_id";
    public static final String RECENTLY_VIEWED_LIST = "recently_viewed_list";
    public static final String HIGH_PRICE = "high_price";
    public static final String MORE_REMARK = "more_remark";
    public static final String RANK_TAB = "rank_tab";
    public static final String ALL_PRO = "all_pro";
    public static final String PRICE_LABEL = "price_label";
    public static final String MORE_TOPIC = "more_topic";
    public static final String RANK_TAB_LOCAL = "rank_tab_local_";
    public static final String HOT_MANU = "hot_manu";
    public static final String PRICE_LABEL_LOCAL = "price_label_local";
    public static final String MORE_REVIEW = "more_review";
    public static final String CONFIGURATION = "configuration";
    public static final String MANU_LOCAL = "manu_local_";
    public static final String SUBMIT = "submit";
    public static final String MORE_ASK = "more_ask";
    public static final String FROM_DIY_ID = "from_diy_id";
    public static final String HOT_MANU_LOCAL = "hot_manu_local_";
    public static final String RESET = "reset";
    public static final String MORE_GUESSLIKE = "more_guesslike";
    public static final String FROM_DIY_TYPE_ID = "from_diy_type_id";
    public static final String HOT = "hot";
    public static final String BOTTOM_LABEL_MANU = "bottom_label_manu";
    public static final String MORE_RELATED = "more_related";
    public static final String TO_DIY_TYPE_ID = "to_diy_type_id";
    public static final String MANU_FILTER = "manu_filter";
    public static final String BOTTOM_LABEL_PARAM = "bottom_label_param";
    public static final String MORE_ACCESSORY = "more_accessory";
    public static final String TO_DIY_ID = "to_diy_id";
    public static final String ALL_MANU_SINGLE = "all_manu_single";
    public static final String PARAM_SUB = "param_sub";
    public static final String TOPIC = "topic";
    public static final String FROM_BBS_TYPE = "from_bbs_type";
    public static final String TOPCATE = "topcate";
    public static final String ALL_MANU_MULTIPLE = "all_manu_multiple";
    public static final String PARAM_SUB_LOCAL = "param_sub_local_";
    /**
     * From category in ReviewEvents.reviewFromEvent and to product id in reviewToEvent;
     * trackTabChange also sends it as the category for the "资讯" tab.
     */
    public static final String REVIEW = "review";
    public static final String TO_BBS_TYPE = "to_bbs_type";
    public static final String CATALOG = "catalog";
    public static final String HIGHLADDER_LIST = "highladder_list";
    public static final String FROM_PARAM_SUB_ID = "from_param_sub_id";
    public static final String REMARK_DETAIL = "remark_detail";
    public static final String FROM_FORUM_ID = "from_forum_id";
    public static final String INDEX_TAB = "index_tab";
    public static final String LIST = "list";
    public static final String TO_PARAM_SUB_ID = "to_param_sub_id";
    public static final String REMARK_DETAIL_REMARK = "remark_detail_remark";
    public static final String TO_FORUM_ID = "to_forum_id";
    /**
     * Page id for tab switches on the detail page; trackTabChange sends the mapped tab category as
     * the page name.
     */
    public static final String TAB_CHANGE = "tab_change";
    public static final String HOT_LIST = "hot_list";
    public static final String DELETE = "delete";
    public static final String REMARK_DETAIL_QUALITY_REMARK = "remark_detail_quality_remark";
    public static final String FROM_POST_ID = "from_post_id";
    public static final String RECENTLY_VIEWED = "recently_viewed";
    public static final String REMARK_LIST = "remark_list";
    public static final String SELECT_PK_PRO = "select_pk_pro";
    public static final String COMMENT = "comment";
    public static final String TO_POST_ID = "to_post_id";
    public static final String HOT_CATEGORY = "hot_category";
    public static final String PRICE_LOW_LIST = "price_low_list";
    public static final String UNSELECT_PK_PRO = "unselect_pk_pro";
    /**
     * From category in the page-package AskEvents.askFromEvent and to product id in askToEvent;
     * trackTabChange also sends it as the category for the "问答" tab.
     */
    public static final String ASK = "ask";
    public static final String QUALITY_REMARK_LIST = "quality_remark_list";
    public static final String TOPCATE_LOCAL = "topcate_local_";
    public static final String PRICE_HIGH_LIST = "price_high_list";
    public static final String PK_ADD_PRO = "pk_add_pro";
    /**
     * From category and to product id in BbsEvents, paired there with POST_SUB_LIST.
     */
    public static final String BBS = "bbs";
    public static final String RECOMMEND = "recommend";
    public static final String TOPCATE_INDEX_TAB = "topcate_index_tab";
    public static final String NEW_LIST = "new_list";
    public static final String EDIT = "edit";
    /**
     * Extra on the from side and product name on the to side in BbsEvents.
     */
    public static final String POST_SUB_LIST = "post_sub_list";
    public static final String REMARK_RECOMMEND_LIST = "remark_recommend_list";
    public static final String HOT_LOCAL = "hot_local_";
    public static final String ADD = "add";
    public static final String PK_START = "pk_start";
    public static final String POST_ITEM = "post_item";
    public static final String QUALITY_REMARK_NEW_LIST = "quality_remark_new_list";
    public static final String DIY = "diy";
    public static final String RESULT = "result";
    public static final String PK_PRO_LOCAL = "pk_pro_local_";
    public static final String POST_LOCAL = "post_local_";
    public static final String REMARK_ID = "remark_id";
    // 频道
    public static final String PRO = "pro";
    public static final String PORTRAIT = "portrait";
    public static final String PK_ADD_TAB = "pk_add_tab";
    public static final String GUESSLIKE = "guesslike";
    public static final String RECOMMEND_PRO = "recommend_pro";
    public static final String PRO_RANK = "pro_rank";
    public static final String LANDSCAPE = "landscape";
    public static final String PK_ADD_TAB_LOCAL = "pk_add_tab_local_";
    public static final String RELATED = "related";
    public static final String RECOMMEND_PRO_FEED = "recommend_pro_feed";
    public static final String SUBCATE = "subcate";
    public static final String TURN_PORTRAIT = "turn_portrait";
    /**
     * Page id for trackFavorite, which uses the caller's buttonId as the page name.
     */
    public static final String FAVORITE = "favorite";
    public static final String ACCESSORY = "accessory";
    public static final String BANNER = "banner";
    /**
     * Page id that trackPkNavigate sends through detailFromEvent; trackPk passes the literal pk to
     * spuArgumentsFromEvent instead.
     */
    public static final String PK = "pk";
    public static final String TURN_LANDSCAPE = "turn_landscape";
    public static final String BOTTOM = "bottom";
    public static final String TOPIC_LOCAL = "topic_local_";
    public static final String BANNER_LOCAL = "banner_local_";
    public static final String LIST_FILTER = "list_filter";
    public static final String PK_RESULT_TAB = "pk_result_tab";
    public static final String SHARE = "share";
    public static final String REVIEW_LIST = "review_list";
    public static final String FROM_PK_PROS_ID = "from_pk_pros_id";
    public static final String DIY_SQUARE = "diy_square";
    public static final String PARAM_PK = "prama_pk";
    public static final String MAIN_PIC = "main_pic";
    public static final String REVIEW_LOCAL = "review_local_";
    public static final String TO_PK_PROS_ID = "to_pk_pros_id";
    public static final String SUBCATE_LOCAL = "subcate_local_";
    public static final String REMARK_PK = "remark_pk";
    public static final String ALL_PIC = "all_pic";
    public static final String FROM_COMMON_ID = "from_common_id";
    public static final String PIC_LIST = "pic_list";
    public static final String PRO_LOCAL = "pro_local_";
    /**
     * Page id for both trackPkAddClick, through detailFromEvent, and trackPkAdd, through
     * spuArgumentsFromEvent; both give category detail, so only the extra (detail versus
     * spu_arguments_pop) tells the two apart.
     */
    public static final String PK_ADD = "pk_add";
    public static final String PIC_DEMO = "pic_demo";
    public static final String TO_COMMON_ID = "to_common_id";
    public static final String PIC_TYPE_LIST = "pic_type_list";
    public static final String FROM_TOPCATE_TYPE = "from_topcate_type";
    public static final String HIDE_SAME = "hide_same";
    /**
     * To product id in DetailEvents.picToEvent, which trackTopTab sends as its target.
     */
    public static final String PIC = "pic";
    /**
     * Extra on the from side and product name on the to side in the page-package AskEvents.
     */
    public static final String QUESTION_SUB_LIST = "question_sub_list";
    public static final String TOP_TAB = "top_tab";
    public static final String TO_TOPCATE_TYPE = "to_topcate_type";
    /**
     * Used as both category and extra in detailFromEvent, and as both product id and product name
     * in detailToEvent.
     */
    public static final String DETAIL = "detail";
    public static final String FULL_SIZE = "full_size";
    public static final String ASK_LOCAL = "ask_local_";
    public static final String BOTTOM_TAB = "bottom_tab";
    public static final String FROM_CATE_ID = "from_cate_id";
    public static final String DETAIL_TAB = "detail_tab";
    public static final String MORE_PIC = "more_pic";
    public static final String FROM_QUESTION_ID = "from_question_id";
    public static final String TO_CATE_ID = "to_cate_id";
    public static final String DETAIL_TAB_LOCAL = "detail_tab_local_";
    public static final String PIC_CATE_LOCAL = "pic_cate_local_";
    public static final String TO_QUESTION_ID = "to_question_id";
    public static final String FROM_MANU_ID = "from_manu_id";
    public static final String HIGHLADDER = "highladder";
    public static final String MAIN_VIDEO = "main_video";
    public static final String GUESSLIKE_LOCAL = "guesslike_local_";
    public static final String TO_MANU_ID = "to_manu_id";
    public static final String TOP_FILTER = "top_filter";
    public static final String VIDEO_START = "video_start";
    public static final String RELATED_LOCAL = "related_local_";
    public static final String FROM_SUBCATE_ID = "from_subcate_id";
    /**
     * Page name that trackSeriesPro sets on its SERIES_PRO from event.
     */
    public static final String TOP = "top";
    /**
     * Page id for trackSeriesPro, whose target comes from ProListEvents.proListToEvent().
     */
    public static final String SERIES_PRO = "series_pro";
    public static final String ACCESSORY_LOCAL = "accessory_local_";
    public static final String FROM_SUBCATE_TYPE = "from_subcate_type";
    /**
     * Category that trackTabChange sends for the "口碑" tab.
     */
    public static final String REMARK = "remark";
    public static final String PRO_LIST = "pro_list";
    /**
     * Category that trackTabChange sends for the "报价" tab; the "参数" tab uses the literal
     * arguments, which has no constant here.
     */
    public static final String PRICE = "price";
}
