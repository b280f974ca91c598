/*
 * Must-buy goods card of type "34" that extends the goods card parent with its own click handling
 * and item report. A click on the like image toggles the like and reports it through
 * InformationTracker.reportLike; any other click with a context opens the content detail screen
 * and then sends the item report defined here.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好物必买模板
 */
public class GoodStuffArticleBean extends GoodThingsSayArticleBean {
    public static final String TYPE = "34";

    @Override
    public void itemZtatuistice() {
        try {
            // The builder is kept in a variable so the page name and product fields can be set
            // before build() is called at send time.
            ZOLFromEvent.ZOLFromEventBuilder builder = InformationTracker.buildChannelEvent("content_item", getStatuistics());
            builder.withFromPageName("guide_article")
                    .withFromProductId("click")
                    .withFromProductName("navigate");
            ZOLToEvent toEvent = PresetEvents.aroundGoodsToEvent("guide_article");
            JSONObject json = new JSONObject();
            try {
                // If the id cannot be put, the inner catch drops the error and the report is still
                // sent without it.
                json.put("to_guide_article_id",getId());
            } catch (JSONException e) {
            }
            ZolEventReporter.reportFromToEvent(builder.build(), toEvent, json);
        } catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.like_image) {
            // The like_image view is cast to LottieAnimationView, so it must be of that type.
            onLikeClick((LottieAnimationView) v);
            InformationTracker.reportLike("guide_article", "to_guide_article_id", getId(), getStatuistics());
        } else if (v.getContext() != null) {
            Intent intent = new Intent(v.getContext(), ContentDetailActivity.class);
            intent.putExtra("articleID", getId());
            intent.putExtra("type", TYPE);
            intent.putExtra("interfaceUrl", getArticleUrl());
            v.getContext().startActivity(intent);
            itemZtatuistice();
        }
    }

}
