/*
 * Builds comment-screen statistics for one article id pair. resolveFromId derives the module id
 * used in both the publish-comment report and the from-event action parameter. Ids starting with
 * "o" force "290"; otherwise the stored fromId is used, with null or empty turned into "".
 * setFromId can change that source between reports.
 */
package com.obtavel.android.statistics.event;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.comment.CommentStatistics;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论埋点上报
 *
 */
public class CommentTracker {

    private String fromId;
    private String toId;

    public CommentTracker(String fromId, String toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    /**
     * Example: toId "o12" gives "290" whatever fromId holds, while toId "55" with a null fromId
     * gives "".
     */
    private String resolveFromId() {
        String moduleId = fromId;
        if (isOnline()) {
            moduleId = "290";
        }
        if (TextUtils.isEmpty(moduleId)) moduleId = "";

        return moduleId;
    }

    /**
     * When checkNotNull throws ShareException, the trace is printed and the id is treated as not
     * online.
     */
    private boolean isOnline() {
        boolean isOnline = false;
        try {
            ShareChecks.checkNotNull(toId);
            isOnline = toId.startsWith("o");
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return isOnline;
    }

    public void reportShowEvent(boolean isNight, long startTime, int retainTime) {
        CommentStatistics.sendPublishComment(resolveFromId(), toId, isNight, startTime, retainTime);
    }

    public JSONObject buildJson() {
        JSONObject extras = new JSONObject();
        try {
            extras.put("from_article_id", toId);
            extras.put("to_article_id", toId);
        } catch (JSONException e) {
        }

        return extras;
    }

    public ZOLFromEvent.ZOLFromEventBuilder buildFromEvent(String pageId) {
        ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("information")
                .withFromActionParam(resolveFromId())
                .withFromCategory("comment")
                .withFromExtra("comment")
                .withFromPageId(pageId);
        return builder;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }
}
