/*
 * Question-and-answer card of type "27": it holds the question id and the answer count, opens the
 * reply list screen for that question when clicked, and then reports the click as an event pair.
 * The constructor marks the card as jumping to the user center.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskAnswerDetailEvents;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONObject;

/**
 * 问答模板
 */
public class AskArticleBean extends ArticleMoreTypeBean {

    public static final String TYPE = "27";

    private String askId;
    private String comment_num;

    public AskArticleBean() {
        setJumpUserCenter(true);
    }

    public String getAskId() {
        return askId;
    }

    public String getReplyNum() {
        return comment_num;
    }

    public String getReplyString() {
        // The raw count is formatted first and the suffix "回答" is added only when the formatter
        // returns a non-empty string, so an empty result stays empty.
        String replyNum = NumberFormatter.formatCountIfNonZero(comment_num);
        if (!TextUtils.isEmpty(replyNum)) {
            replyNum = replyNum + "回答";

        }
        return replyNum;
    }
    public void setAskId(String askId) {
        this.askId = askId;
    }

    public void setReplyNum(String replyNum) {
        this.comment_num = replyNum;
    }

    @Override
    public void onClick(View v) {
        // Without a context nothing happens, not even the report.
        if (v.getContext() != null) {
            Intent intent = new Intent(v.getContext(), BBSReplyListActivity.class);
            intent.putExtra("key_ask_id", askId);
            v.getContext().startActivity(intent);
            statistics();
        }
    }

    /**
     * ask 内容点击
     */
    public void statistics() {
        // Any exception from building or sending the event is caught and printed, so a reporting
        // failure does not propagate out of the click.
        try {
            ZOLFromEvent event = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName("ask")
                    .build();
            ZOLToEvent toEvent = AskAnswerDetailEvents.answerDetailToEvent();
            JSONObject json = new JSONObject();
            json.put("to_question_id", askId);
            ZolEventReporter.reportFromToEvent(event, toEvent, json);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
