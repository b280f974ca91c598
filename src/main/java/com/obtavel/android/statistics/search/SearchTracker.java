/*
 * Reports clicks on search result rows, with one pair of methods for each result kind. Each *Click
 * method forwards to its *Position method with position 1. Each *Position method builds the from
 * event with searchResultBuilder, so the pageId argument fills the extra slot while the page id
 * stays LIST_ITEM, and sets the position as priority. It then pairs that event with the detail
 * page's to event and the item's JSON extra. None of these methods catch exceptions.
 */
package com.obtavel.android.statistics.search;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskAnswerDetailEvents;
import com.obtavel.android.statistics.bbs.PostDetailEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.ProductTabEvents;

/**
 * 搜索页
 */
public class SearchTracker {


    /*=============商品埋点==============*/

    public static void trackProductClick(String pageId, long startTime, ProductPlain data) {
        // A plain click is reported as the first position.
        trackProductPosition(pageId, startTime, data, 1);
    }

    public static void trackProductPosition(String pageId, long startTime, ProductPlain data, int position) {
        // The to event is the product detail page, and the extra holds the product and subcategory
        // ids.
        ZolEventReporter.sendFromToEventWithExtra(SearchEvents.searchResultBuilder(pageId)
                        .withFromEventTime(startTime).withFromPriority(position)
                        .build(),
                ProductDetailTracker.detailToEvent(),
                SearchEvents.productItemParams(data));
    }

    /*=============资讯埋点==============*/
    public static void trackNewsClick(String pageId, long startTime, NewsItem data) {
        trackNewsPosition(pageId, startTime, data, 1);
    }

    public static void trackNewsPosition(String pageId, long startTime, NewsItem data, int position) {

        // The to event is the information page, and which extra keys appear depends on the count
        // branch in newsItemParams.
        ZolEventReporter.sendFromToEventWithExtra(SearchEvents.searchResultBuilder(pageId)
                        .withFromEventTime(startTime).withFromPriority(position)
                        .build(),
                ProductTabEvents.getInformationToEvent(),
                SearchEvents.newsItemParams(data));
    }


    /*=============问答埋点==============*/
    public static void trackAskClick(String pageId, long startTime, SearchAskItem data) {
        trackAskPosition(pageId, startTime, data, 1);
    }

    public static void trackAskPosition(String pageId, long startTime, SearchAskItem data, int position) {
        // The to event is the answer detail page, and the extra holds the question id.
        ZolEventReporter.sendFromToEventWithExtra(SearchEvents.searchResultBuilder(pageId)
                        .withFromEventTime(startTime).withFromPriority(position)
                        .build(),
                AskAnswerDetailEvents.answerDetailToEvent(),
                SearchEvents.askItemParams(data));
    }


    /*=============论坛埋点==============*/

    public static void trackBbsClick(String pageId, long startTime, SearchBBSItem data) {
        trackBbsPosition(pageId, startTime, data, 1);
    }

    public static void trackBbsPosition(String pageId, long startTime, SearchBBSItem data, int position) {
        // The to event is the forum post page, and the extra holds the board name, board id and
        // post id.
        ZolEventReporter.sendFromToEventWithExtra(SearchEvents.searchResultBuilder(pageId)
                        .withFromEventTime(startTime).withFromPriority(position)
                        .build(),
                PostDetailEvents.forumPostToEvent(),
                SearchEvents.bbsItemParams(data));
    }

}
