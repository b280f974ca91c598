/*
 * Reports a user's action on an article to a server endpoint and, when the reply carries a new
 * level with a message, announces it. The int constants and the four wrapper methods all funnel
 * into reportExperience. It filters the type, needs a logged-in user and signs the request with a
 * hash token, then hands the JSON reply to a callback that posts a LevelUpdateEvent and opens
 * LevelUpdateActivity.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.LevelUpdateEvent;
import com.obtavel.android.personal.ui.LevelUpdateActivity;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 文章相关行为上报
 */
public class ArticleStatHelper {
    //阅读
    public static int TYPE_READ = 1;
    //评论
    public static int TYPE_COMMENT = 2;
    //分享
    public static int TYPE_SHARE = 3;
    //收藏
    public static int TYPE_FAVORITE = 5;
    // 回复评论 (not reported by reportExperience)
    public static int TYPE_REPLY = 4;

    // Names the callers use for the same types.
    public static final int READ_TYPE = 1;
    public static final int READ_ARTICLE = 1;
    public static final int COMMENT_TYPE = 2;
    public static final int COMMENT = 2;
    public static final int COMMENT_ARTICLE = 2;
    public static final int REPLY_COMMENT = 4;
    public static final int ACTION_SHARE = 3;
    public static final int SHARE_ARTICLE = 3;
    public static final int shareStat = 3;
    public static final int EVENT_WECHAT_SHARE = 3;

    /** Same as {@link #reportExperience(Context, int, String)}. */
    public static void record(Context context, int type, String newsId) {
        reportExperience(context, type, newsId);
    }

    public static void recordStat(Context context, int type, String newsId) {
        reportExperience(context, type, newsId);
    }

    public static void report(Context context, int type, String newsId) {
        reportExperience(context, type, newsId);
    }

    public static void reportEvent(Context context, int type, String newsId) {
        reportExperience(context, type, newsId);
    }

    public static void reportExperience(final Context context, int type, String newsId) {
        try {
            // Only types 1, 2, 3 and 5 pass; 4 (reply) and any other value return silently. The
            // check reads the non-final TYPE_ fields, so reassigning one changes what is reported.
            if (type != TYPE_READ && type != TYPE_COMMENT
                    && type != TYPE_SHARE && type != TYPE_FAVORITE) {
                return;
            }

            if (TextUtils.isEmpty(newsId)) {
                return;
            }
            // A missing session id or user id means no report, so nothing is sent for a logged-out
            // user.
            String ssid = UserInfoStore.getSsid();
            String userID = UserInfoStore.getUserId();
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(userID)) {
                return;
            }
            //构建url拼接携带各参数
            String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            // The same seconds timestamp that goes into the token is sent as t, so both must come
            // from this one value.
            String token = HashUtil.hash(userID + "updateUserInfo" + timestamp);
            // actType is always 1; for type 3 and article abc the query carries
            // type=3&actType=1&articleid=abc.
            String url = String.format("http://direct.wap.example/user/updateUserExperience.php?ssid=%s&type=%d&actType=%d&articleid=%s&token=%s&t=%s",
                    UserInfoStore.getSsid(), type, 1, newsId, token, timestamp);
            //通知服务器接口
            NetContent.e(url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optInt gives 0 and optString an empty string for missing fields, so a reply
                    // without both a positive level and a message does nothing.
                    int level = response.optInt("level");
                    String msg = response.optString("msg");
                    if (level > 0 && !TextUtils.isEmpty(msg) && context != null) {
                        LevelUpdateEvent event = new LevelUpdateEvent(level);
                        EventBus.getDefault().post(event);
                        Intent intent = new Intent(context, LevelUpdateActivity.class);
                        intent.putExtra("key_level", level);
                        intent.putExtra("key_level_MSG", msg);
                        context.startActivity(intent);
                    }
                }
            }, new Response.ErrorListener() {
                // Network errors are ignored, and any exception while building the request is
                // swallowed, so a failed report never reaches the caller.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
        }
    }
}
