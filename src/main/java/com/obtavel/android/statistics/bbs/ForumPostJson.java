package com.obtavel.android.statistics.bbs;

import com.obtavel.android.bbs.model.BBSPostItem;

import org.json.JSONObject;

public class ForumPostJson {

    /**
     * The bbs id, board id and book id fill both the from_ and to_ keys with the same value. Any
     * exception is swallowed, so a null item returns an empty object.
     */
    public static JSONObject buildForumPostJson(BBSPostItem bbsPostItem) {
        JSONObject to = new JSONObject();
        try {
            to = new JSONObject();
            to.put("from_bbs_type", bbsPostItem.getBbsId());
            to.put("to_bbs_type", bbsPostItem.getBbsId());
            to.put("from_forum_id", bbsPostItem.getBoardId());
            to.put("to_forum_id", bbsPostItem.getBoardId());
            to.put("from_post_id", bbsPostItem.getBookId());
            to.put("to_post_id", bbsPostItem.getBookId());
        } catch (Exception e) {
        }

        return to;
    }

}
