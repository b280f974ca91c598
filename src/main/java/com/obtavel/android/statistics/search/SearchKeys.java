/*
 * String constants for search analytics, used by SearchEvents as action, category, extra, page and
 * extra-key values.
 */
package com.obtavel.android.statistics.search;

/**
 * 搜索相关统计参数配置
 */
public class SearchKeys {


    public static final String SEARCH = "search";

    /**
     * 搜索切换至频道页
     */
    public static final String SEARCH_CHANNEL = "search_channel";

    /**
     *  搜索引导页
     */
    public static final String SEARCH_MAIN = "search_main";

    /**
     *  扫一扫
     */
    public static final String SCAN = "scan";

    /**
     *  默认词
     */
    public static final String DEFAULT_WORD = "default_word";

    /**
     *  热搜词
     */
    public static final String HOT_WORD = "hot_word";

    /**
     * 历史浏览
     */
    public static final String HISTORY = "history";

    /**
     * 一件预约
     */
    public static final String LIVE_BOOK = "live_book";

    public static final String SEARCH_AD = "search_ad";
    /**
     *  搜索结果列表
     */
    public static final String SEARCH_RESULT = "search_result";

    /**
     * MIX through ZOL are the source names that currentSearchSource can return; MIX is also the
     * default and the fixed extra of channel clicks.
     */
    public static final String MIX = "mix";

    public static final String PRODUCT = "product";

    public static final String INFORMATION = "information";

    public static final String VIDEO = "video";

    public static final String BBS = "bbs";

    public static final String ASK = "ask";

    public static final String ZOL = "zol";

    /**
     * Fixed page id of every search result click.
     */
    public static final String LIST_ITEM = "list_item";

    /**
     * 联想词
     */
    public static final String ASSOCIATIONAL_WORD = "associational_word";

    /**
     * 联想失败
     */
    public static final String ASSOCIATIONAL_FAILED = "associational_failed";

    /**
     * 联想成功
     */
    public static final String ASSOCIATIONAL_SUCCESS = "associational_success";

    /**
     * Extra key holding the keyword chosen from the associational list.
     */
    public static final String KEY_WORD = "key_word";

    /**
     * 评测结论详情页
     */
    public static final String GUIDE_ARTICLE = "guide_article";

    /**
     * Same string as StatisticsKeys.ParamKeys.TO_GUIDE_ARTICLE_ID.
     */
    public static final String TO_GUIDE_ARTICLE_ID = "to_guide_article_id";
}
