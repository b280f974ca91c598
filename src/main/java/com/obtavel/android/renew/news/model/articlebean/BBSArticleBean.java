/*
 * Forum post card of type "10": it stores the forum kind, board id and post id, opens the post
 * screen for them on click and reports the click with the same three values. The constructor sets
 * the user center jump flag. The reply count is stored raw by setReplyNum but read back only in
 * display form.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.bbs.PostDetailEvents;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONObject;

/**
 * bbs 模板
 */
public class BBSArticleBean extends ArticleMoreTypeBean {

    public static final String TYPE = "10";

    private String bbs;
    private String boardid;
    private String bookid;
    private String replyNum;
    public BBSArticleBean() {
        setJumpUserCenter(true);
    }

    public String getBbs() {
        return bbs;
    }

    public String getBoardid() {
        return boardid;
    }

    public String getBookid() {
        return bookid;
    }


    public String getReplyNum() {
        // Returns display text, not the stored number: the count is formatted and "回帖" appended
        // when the formatted text is non-empty.
        String replyString = NumberFormatter.formatCountIfNonZero(replyNum);
        if (!TextUtils.isEmpty(replyString)) {
            replyString = replyString + "回帖";
        }
        return replyString;
    }

    @Override
    public void onClick(View v) {
        // A null view is checked here too, so calling with null just returns.
        if (v == null || v.getContext() == null) {
            return;
        } else {
            Intent intent = new Intent(v.getContext(), BBSContentActivity.class);
            intent.putExtra("boardid", getBoardid());
            intent.putExtra("bookid", getBookid());
            intent.putExtra("bbs", getBbs());
            // wdate is always sent as an empty string.
            intent.putExtra("wdate", "");
            v.getContext().startActivity(intent);
            statistics();
        }
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }



    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * bbs 内容点击
     */
    public void statistics() {
        try {
            ZOLFromEvent event = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName("bbs")
                    .build();
            ZOLToEvent toEvent = PostDetailEvents.forumPostToEvent();
            JSONObject json = new JSONObject();
            // The payload carries the same three values that were put in the intent, under
            // to_bbs_type, to_forum_id and to_post_id.
            json.put("to_bbs_type", bbs);
            json.put("to_forum_id", boardid);
            json.put("to_post_id", bookid);
            ZolEventReporter.reportFromToEvent(event, toEvent, json);
        } catch (Exception e){
            // Failures are printed and swallowed, so the click that triggered the report is not
            // affected.
            e.printStackTrace();
        }
    }
}
