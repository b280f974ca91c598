/*
 * Editor recommendation card of type "39" that shows a title or author name and a total, and opens
 * a user's home page on click before reporting it.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONObject;

/**
 * 编辑推荐
 */

public class EditorRecommBean extends ArticleMoreTypeBean {
    public static final String TYPE = "39";
    public String total;
    public String data_flag;
    public String id;
    public String type;

    public String getRecommTitle() {
        // Uses the title when it is non-empty and otherwise falls back to the author.
        String recommTitle = getStitle();
        if (TextUtils.isEmpty(recommTitle)) {
            recommTitle = getAuthor();
        }
        return recommTitle;
    }

    public String getTotal() {
        // A total of "0" is shown as an empty string; other values pass through unchanged.
        if (total.equals("0")) {
            return "";
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        // Reads this class's own public id field, which is separate from the private id behind
        // getId().
        PersonalMainHomeActivity.launch(v.getContext(), id);
        statistics();
    }

    public void statistics() {
        try {
            ZOLFromEvent event = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName("user_homepage")
                    .build();
            JSONObject json = new JSONObject();
            json.put("to_user_homepage_id", id);
            // No destination event is built for this report; null is passed in its place.
            ZolEventReporter.reportFromToEvent(event, null, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
