/*
 * PC build card of type "30": a click opens the build details screen with the id, title, type and
 * class id of this item, then reports the click through the diy event pair.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.checkprice.ui.assemble.AssembleDetailsActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONObject;

/**
 * 装机模板
 */
public class AssembleArticleBean extends ArticleMoreTypeBean {

    public static final String TYPE = "30";

    public AssembleArticleBean() {
        setJumpUserCenter(true);
    }

    @Override
    public void onClick(View v) {
        // A view without a context ends the click here, before any navigation or report.
        if (v.getContext() == null) {
            return;
        }
        Intent intent = new Intent(v.getContext(), AssembleDetailsActivity.class);
        intent.putExtra("articleID", getId());
        intent.putExtra("articleTitle", getStitle());
        // The card's own TYPE constant is sent, so the details screen receives "30".
        intent.putExtra("type", TYPE);
        intent.putExtra("pcClassId",getPcClassId());
        v.getContext().startActivity(intent);
        statistics();
    }

    /**
     * diy 内容点击
     */
    public void statistics() {
        // Exceptions while building or sending the report are caught and printed, so they do not
        // reach onClick.
        try {
            ZOLFromEvent event = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName("diy")
                    .build();
            ZOLToEvent toEvent = DiyDetailEvents.diyPublishToEvent();
            JSONObject json = new JSONObject();
            json.put("to_diy_id", getId());
            ZolEventReporter.reportFromToEvent(event, toEvent, json);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
