/*
 * Models a feed item of type "40". A tap opens the hot-sale list for the sub-category given by
 * this item's id and then reports the navigation, using a source event named from the type code
 * and the list's target event.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.view.View;

import com.obtavel.android.hotSale.ui.HotSaleListActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.statistics.goodsold.GoodSoldEvents;

public class HotSaleArticleBean extends ArticleMoreTypeBean {
    public static final String TYPE = "40";

    @Override
    public void onClick(View view) {
        HotSaleListActivity.startForSubcate(view.getContext(), getId());
        statistics();
    }

    /**
     * Integer.valueOf turns "40" into 40 for the jump-type lookup; any exception is printed and
     * dropped, so a reporting failure does not reach onClick.
     */
    public void statistics() {
        try {
            String jumpType = StatisticsHelper.getJumpTypeByCode(Integer.valueOf(TYPE));
            ZOLFromEvent fromEvent = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(jumpType)
                    .build();
            ZOLToEvent toEvent = GoodSoldEvents.listToEvent();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
