/*
 * Builds the from events, to events and JSON extras for search analytics. Every builder uses
 * SEARCH as action name and SEARCH_CHANNEL as action param, and they differ in category
 * (SEARCH_MAIN, SEARCH_RESULT, ASSOCIATIONAL_WORD) and extra. The *ItemParams methods turn a
 * clicked result model into an extra, mostly writing one id under matching from_ and to_ keys.
 * currentSearchSource reads the SearchChannel singleton, so a to event reflects the channel
 * selected when it is built. Only trackAssociationalWord and trackGuideArticleClick send events
 * themselves; SearchTracker combines the other pieces.
 */
package com.obtavel.android.statistics.search;

import com.obtavel.android.parser.SearchChannel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.model.SearchShopItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.guide.StatisticsKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索相关埋点
 */
public class SearchEvents {

    /**
     * Only the page id varies; gesture and function are fixed to CLICK and NAVIGATE.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder searchMainBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromActionName(SearchKeys.SEARCH)
                .withFromActionParam(SearchKeys.SEARCH_CHANNEL)
                .withFromCategory(SearchKeys.SEARCH_MAIN)
                .withFromExtra(SearchKeys.SEARCH_MAIN)
                .withFromPageId(pageId);
    }

    /**
     * The to page id is empty and the to page name is not set.
     */
    public static ZOLToEvent searchMainToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(SearchKeys.SEARCH)
                .withToActionParam(SearchKeys.SEARCH_CHANNEL)
                .withToProductId(SearchKeys.SEARCH_MAIN)
                .withToProductName(SearchKeys.SEARCH_MAIN)
                .withToPageId("")
                .build();
    }


    /**
     * The argument fills the extra slot while the page id stays LIST_ITEM; SearchTracker passes
     * its pageId argument here.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder searchResultBuilder(String exten) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromActionName(SearchKeys.SEARCH)
                .withFromActionParam(SearchKeys.SEARCH_CHANNEL)
                .withFromCategory(SearchKeys.SEARCH_RESULT)
                .withFromExtra(exten)
                .withFromPageId(SearchKeys.LIST_ITEM);
    }

    /**
     * The product name is computed on each call, so it follows the current channel type.
     */
    public static ZOLToEvent searchResultToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(SearchKeys.SEARCH)
                .withToActionParam(SearchKeys.SEARCH_CHANNEL)
                .withToProductId(SearchKeys.SEARCH_RESULT)
                .withToProductName(currentSearchSource())
                .withToPageId("")
                .build();
    }


    /**
     * Maps the channel type to a source name: NEWS and any unmatched or null type give MIX,
     * PRODUCT gives PRODUCT, BBS gives BBS, BBS_INTERLOCUTION gives ASK and SHOPPING gives ZOL.
     */
    public static String currentSearchSource() {
        String exten = SearchKeys.MIX;
        SearchChannel.SearchType type = SearchChannel.getInstance().getType();
        if (type == SearchChannel.SearchType.NEWS) {
            exten = SearchKeys.MIX;
        } else if (type == SearchChannel.SearchType.PRODUCT) {
            exten = SearchKeys.PRODUCT;
        } else if (type == SearchChannel.SearchType.BBS) {
            exten = SearchKeys.BBS;
        } else if (type == SearchChannel.SearchType.BBS_INTERLOCUTION) {
            exten = SearchKeys.ASK;
        } else if (type == SearchChannel.SearchType.SHOPPING) {
            exten = SearchKeys.ZOL;
        }
        return exten;
    }


    /**
     * Same fields as searchResultBuilder, except PAGE_FUNCTION as product name, a fixed MIX extra
     * and the page id taken from the caller.
     */
    private static ZOLFromEvent.ZOLFromEventBuilder searchChannelClickBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                .withFromActionName(SearchKeys.SEARCH)
                .withFromActionParam(SearchKeys.SEARCH_CHANNEL)
                .withFromCategory(SearchKeys.SEARCH_RESULT)
                .withFromExtra(SearchKeys.MIX)
                .withFromPageId(pageId);
    }

    /**
     * The same subcategory and product ids go under both from_ and to_ keys; the object is created
     * first, so a failing getter or put returns an empty or partly filled object rather than null.
     */
    public static JSONObject productItemParams(ProductPlain data) {
        JSONObject exten = null;
        try {
            exten = new JSONObject();
            exten.put("from_subcate_id", data.getSubcateID());
            exten.put("to_subcate_id", data.getSubcateID());
            exten.put("from_pro_id", data.getProID());
            exten.put("to_pro_id", data.getProID());
        } catch (Exception ignored) {
        }
        return exten;

    }

    /**
     * Writes the question id under both from_ and to_ keys, with the same partial-result behaviour
     * on failure.
     */
    public static JSONObject askItemParams(SearchAskItem asData) {
        JSONObject exten = null;
        try {
            exten = new JSONObject();
            exten.put("from_question_id", asData.getAskid());
            exten.put("to_question_id", asData.getAskid());
        } catch (Exception ignored) {
        }
        return exten;
    }


    /**
     * Writes only the goods URL under "url_link", the same string as ParamKeys.URL_LINK.
     */
    public static JSONObject shopItemParams(SearchShopItem asData) {
        JSONObject exten = null;
        try {
            exten = new JSONObject();
            exten.put("url_link", asData.getGoods_url());
        } catch (Exception ignored) {
        }
        return exten;
    }


    /**
     * Writes the board name, board id and post id, each under both a from_ and a to_ key.
     */
    public static JSONObject bbsItemParams(SearchBBSItem asData) {
        JSONObject exten = null;
        try {
            exten = new JSONObject();
            exten.put("from_bbs_type", asData.getBbsName());
            exten.put("to_bbs_type", asData.getBbsName());
            exten.put("from_forum_id", asData.getBoardId());
            exten.put("to_forum_id", asData.getBoardId());
            exten.put("from_post_id", asData.getBookId());
            exten.put("to_post_id", asData.getBookId());
        } catch (Exception ignored) {
        }
        return exten;
    }

    /**
     * The value of getCommentCount picks the keys: 30 writes diy ids from getAuthor, 10 writes bbs
     * type, forum and post ids from getPlayUrl, getThumbnailSmall and getChannelName, and 0 writes
     * article ids from getAuthor. Any other value returns an empty object; for example, count 10
     * with channel name "p" gives from_post_id and to_post_id "p".
     */
    public static JSONObject newsItemParams(NewsItem asData) {
        JSONObject exten = null;
        try {
            exten = new JSONObject();
            // 按内容类型填充对应参数
            if (asData.getCommentCount() == 30) {
                exten.put("from_diy_id", asData.getAuthor());
                exten.put("to_diy_id", asData.getAuthor());
            } else if (asData.getCommentCount() == 10) {

                exten.put("from_bbs_type", asData.getPlayUrl());
                exten.put("to_bbs_type", asData.getPlayUrl());
                exten.put("from_forum_id", asData.getThumbnailSmall());
                exten.put("to_forum_id", asData.getThumbnailSmall());
                exten.put("from_post_id", asData.getChannelName());
                exten.put("to_post_id", asData.getChannelName());
            } else if (asData.getCommentCount() == 0) {
                exten.put("from_article_id", asData.getAuthor());
                exten.put("to_article_id", asData.getAuthor());
            }
        } catch (Exception ignored) {
        }
        return exten;
    }


    /**
     * The keyword goes in the extra under KEY_WORD, and the to event carries the current search
     * source; the send has no catch.
     */
    public static void trackAssociationalWord(String pageId, String keyWord, long startTime) {
        ZOLFromEvent fromEvent = associationalWordBuilder(pageId)
                .withFromEventTime(startTime)
                .build();
        JSONObject ext = new JSONObject();
        try {
            ext.put(SearchKeys.KEY_WORD, keyWord);
        } catch (Exception ignored) {
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                searchResultToEvent(),
                ext);
    }

    /**
     * pageId is the only varying field; category and extra are both ASSOCIATIONAL_WORD.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder associationalWordBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromActionName(SearchKeys.SEARCH)
                .withFromActionParam(SearchKeys.SEARCH_CHANNEL)
                .withFromCategory(SearchKeys.ASSOCIATIONAL_WORD)
                .withFromExtra(SearchKeys.ASSOCIATIONAL_WORD)
                .withFromPageId(pageId);
    }

    /**
     * Unlike searchResultToEvent, the product name is fixed to MIX whatever the current channel,
     * and no page id is set.
     */
    private static ZOLToEvent searchResultMixToEvent(){
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName(SearchKeys.SEARCH)
                .withToActionParam(SearchKeys.SEARCH_CHANNEL)
                .withToProductId(SearchKeys.SEARCH_RESULT)
                .withToProductName(SearchKeys.MIX).build();
    }

    /**
     * The from event is a LIST_ITEM click with GUIDE_ARTICLE as page name, paired with the MIX
     * result to event; if put fails, the trace is printed and the event is still sent.
     */
    public static void trackGuideArticleClick(long startTime,String guideArticleId){
        ZOLFromEvent fromEvent = searchChannelClickBuilder(SearchKeys.LIST_ITEM)
                .withFromPageName(SearchKeys.GUIDE_ARTICLE)
                .withFromEventTime(startTime)
                .build();
        JSONObject ext = new JSONObject();
        try {
            ext.put(SearchKeys.TO_GUIDE_ARTICLE_ID, guideArticleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                searchResultMixToEvent(),
                ext);
    }
}
