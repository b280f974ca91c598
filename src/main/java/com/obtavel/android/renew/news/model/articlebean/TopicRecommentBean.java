/*
 * Feed item for a recommended topic: it stores the topic's name, picture, label, count and
 * official flag, and formats the count for display. A tap opens the topic detail screen and then
 * reports a from-to analytics event. The official flag is a string that counts as official only
 * when it is exactly "1", and that single boolean picks both the detail screen mode and the
 * analytics page name.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.TopicHomeEvents;
import com.obtavel.android.follow.api.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicRecommentBean extends ArticleMoreTypeBean {

    public static final String TYPE = "36";
    private String isOfficial;
    private String lable;
    private String topicName;
    private String topicNumber;
    private String topicPic;

    /**
     * Every instance requests a 1:1 image scale through the parent's setScal.
     */
    public TopicRecommentBean() {
        setScal("1:1");
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public String getLable() {
        return lable;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicNumber() {
        return topicNumber;
    }

    /**
     * An empty or null result from the formatter is returned as is, so no label ever wraps a
     * missing count. Any other result is inserted into the topic_number string resource.
     */
    public String getTopicNumberString() {
        String formattedCount = NumberFormatter.formatCountIfNonZero(getTopicNumber());
        if (!TextUtils.isEmpty(formattedCount)) {
            formattedCount = String.format(
                    MAppliction.getInstance().getResources().getString(R.string.topic_number),
                    formattedCount
            );
        }
        return formattedCount;
    }

    public String getTopicPic() {
        return topicPic;
    }

    @Override
    public void onClick(View v) {
        if (v == null || v.getContext() == null) {
            return;
        }

        // Example: "1" gives true, while "0", "" or null give false.
        boolean isPo = !TextUtils.isEmpty(isOfficial) && isOfficial.equals("1");

        TopicListDetailActivity.start(
                v.getContext(),
                getId(),
                isPo
        );

        // Navigation has already started, so a failure while building or sending the event is
        // swallowed and does not affect the tap.
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = InformationTracker.buildChannelEvent(
                    "content_item",
                    getStatuistics()
            );
            builder.withFromPageName(isPo ? "topic_offical_rec" : "topic_unoffical_rec");

            JSONObject extraInfo = new JSONObject();
            // A failed put only prints the stack trace, and the event is still sent without the
            // topic id.
            try {
                // The topic id goes under this key for official and unofficial topics alike.
                extraInfo.put("to_topic_unoffical_id", getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZolEventReporter.sendFromToEventWithExtra(
                    builder.build(),
                    TopicHomeEvents.toTopicEvent(isPo),
                    extraInfo
            );
        } catch (Exception e) {
        }
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicNumber(String topicNumber) {
        this.topicNumber = topicNumber;
    }

    public void setTopicPic(String topicPic) {
        this.topicPic = topicPic;
    }
}
