/*
 * Turns push-message JSON into app navigation and notifications. handlePushMessage is the entry
 * point: content that contains "linktype" goes to startPushLinkActivity, and any other content is
 * wrapped in a navigate URL, handed to WebViewShouldUtil and logged through recordPushMessage.
 * startPushLinkActivity works on a new thread. It picks a target activity from linktype and type
 * and copies payload fields into the intent as extras. Then it either posts a status-bar
 * notification (fromGetui) or starts the activity and sends a from/to statistics event.
 * showPushNotification sends taps through a broadcast to GTBroadcastReceiver, and launchSmallVideo
 * downloads a video list before opening the player.
 */
package com.obtavel.android.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.checkprice.ui.assemble.AssembleDetailsActivity;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.ui.MessageMainActivity;
import com.obtavel.android.personal.ui.MsgDetailActivity;
import com.obtavel.android.personal.ui.MyReadActivity;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;
import com.obtavel.android.personal.ui.NewsPersonalHomeActivity;
import com.obtavel.android.publictry.ptdetail.PublicTestDetailActivity;
import com.obtavel.android.push.NewLivePushActivity;
import com.obtavel.android.push.NewPushActivity;
import com.obtavel.android.push.PushActivity;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.bbs.PostDetailEvents;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.stat.push.PushEvents;
import com.obtavel.android.video.nalu.NavigationBarUtil;
import com.obtavel.android.ui.MyFavorite2;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the class has no fields, so concurrent calls from several push threads
 * share nothing here.
 */
public class PushMessageHandler {

    /**
     * Maps a payload "type" code to the page label used as fromPageName in statistics. Null, empty
     * and any code not listed fall back to "article", e.g. "33" gives "mini_guide" while "36"
     * gives "article".
     */
    private static String getArticleType(String type) {
        if (StringUtils.isNotEmpty(type)) {
            if ("9".equals(type)) {
                return "video_article";
            } else if ("32".equals(type) || "33".equals(type)) {
                return "mini_guide";
            } else if ("34".equals(type)) {
                return "guide_article";
            } else if ("1".equals(type)) {
                return "topic_offical";
            } else if ("2".equals(type)) {
                return "topic_unoffical";
            } else if ("38".equals(type)) {
                return "shortvideo";
            } else {
                return "article";
            }
        } else {
            return "article";
        }
    }

    /**
     * 处理通知消息
     *
     * @param context
     * @param pushContent
     */
    public static void handlePushMessage(Context context, String pushContent) {
        // Null or empty content is dropped before any parsing.
        if (TextUtils.isEmpty(pushContent)) return;
        try {
            // This is a plain substring test on the raw text, so "linktype" appearing anywhere,
            // even inside a value, selects the link path with fromGetui false.
            if (pushContent.contains("linktype")) {
                startPushLinkActivity(context, pushContent, false);
            } else {
                // Parse failures and a missing "data" object throw here; the empty catch below
                // then ends the call with nothing opened and nothing recorded.
                JSONObject jsonObject = new JSONObject(pushContent);
                JSONObject data = jsonObject.getJSONObject("data");
                // Tags the data object so the navigate handler can tell the page was opened from a
                // push; putting it back keeps the change in the serialized object.
                data.put("sourcePage", "推送");
                jsonObject.put("data", data);
                // The whole JSON object, with the added sourcePage, is appended as the json query
                // value exactly as toString renders it.
                String url = "zolxb://navigateTo?json=" + jsonObject;
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(context);
                webViewShouldUtil.handleUrl(url);
                // Reporting happens only on this path and only after handleUrl returns without
                // throwing; link-type pushes are counted in startPushLinkActivity instead.
                recordPushMessage(context, pushContent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 子线程处理跳转逻辑
     *
     * @param context
     * @param pushContent
     * @param fromGetui
     */
    public static void startPushLinkActivity(final Context context, final String pushContent, final boolean fromGetui) {
        // Empty content starts no thread. Each call gets its own thread, so the network lookups
        // below never block the caller.
        if (!TextUtils.isEmpty(pushContent)) {
            new Thread() {
                @Override
                public void run() {
                    // Stays null for linktypes that do not set a target event; it is passed to the
                    // reporter as is.
                    ZOLToEvent toEvent = null;
                    Intent intent = new Intent();
                    // Required because the context may not be an Activity; starting an activity
                    // from such a context without FLAG_ACTIVITY_NEW_TASK throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DateUtils2.formatDay(System.currentTimeMillis());
                    // Set on every intent built here, including the isOpenClient and notification
                    // paths, so the target screen can tell it was opened from a push.
                    intent.putExtra("isFromNotification", true);
                    JSONObject jsonObject;
                    JSONObject eventStatMap = new JSONObject();
                    String title = "";
                    String des = "";
                    Bundle bundle = null;
                    String fromPageName = null;
                    try {
                        jsonObject = new JSONObject(pushContent);

                        title = jsonObject.optString("title");
                        des = jsonObject.optString("contentDesc");
                        // optString yields an empty string, not null, when "userid" is absent; the
                        // message-routing branches depend on this.
                        String userid = jsonObject.optString("userid");


                        // isOpenClient "1" only opens MainActivity and returns at once, skipping
                        // every extra and the statistics. In the fromGetui case the content is
                        // stored under GT_INTENT, not pushContent.
                        if (!jsonObject.isNull("isOpenClient") && jsonObject.optString("isOpenClient").equals("1")) {
                            intent.setClass(context, MainActivity.class);
                            if (fromGetui) {
                                intent.putExtra("GT_INTENT", pushContent);
                                showPushNotification(context, intent, title, des);
                            } else {
                                context.startActivity(intent);
                            }
                            return;
                        }
                        // MainActivity is the fallback target: unknown linktypes, and branches
                        // that set no class such as linktype 19 without an id, open it.
                        intent.setClass(context, MainActivity.class);
                        // A push without linktype ends the thread with nothing opened.
                        if (jsonObject.isNull("linktype")) return;
                        String linktype = jsonObject.getString("linktype");
                        if ("1".equals(linktype)) {
                            String pageInfo = "";
                            // type defaults to "0" when absent and is still passed to the
                            // NewsNavigator checks.
                            String type = "0";
                            if (!jsonObject.isNull("type")) {
                                type = jsonObject.getString("type");
                                pageInfo = getArticleType(type);
                            } else {
                                pageInfo = "article";
                            }
                            // Normal news goes to NewPushActivity, live items to
                            // NewLivePushActivity, and everything else to PushActivity.
                            if (NewsNavigator.isNormalNewsType(type)) {
                                intent.setClass(context, NewPushActivity.class);
                            } else if (NewsNavigator.isLiveType(type)) {
                                intent.setClass(context, NewLivePushActivity.class);
                            } else {
                                intent.setClass(context, PushActivity.class);
                            }
                            toEvent = PresetEvents.articleToEvent();
                            fromPageName = pageInfo;
                        } else if ("2".equals(linktype)) {
                            // Same activity choice as linktype 1, plus type "39", which opens the
                            // public-test detail screen.
                            String pageInfo = "article";
                            String type = "0";
                            if (!jsonObject.isNull("type")) {
                                type = jsonObject.getString("type");
                                pageInfo = getArticleType(type);
                            }
                            if (NewsNavigator.isNormalNewsType(type)) {
                                intent.setClass(context, NewPushActivity.class);
                                fromPageName = pageInfo;
                            } else if (NewsNavigator.isLiveType(type)) {
                                intent.setClass(context, NewLivePushActivity.class);
                                fromPageName = pageInfo;
                            } else if ("39".equals(type)) {
                                intent.setClass(context, PublicTestDetailActivity.class);
                                // With an id, the page label becomes "zol_try" and the id is
                                // recorded as to_zoltry_id; without one the label falls back to
                                // the article type.
                                if (!jsonObject.isNull("id")) {
                                    String idValue = jsonObject.getString("id");
                                    intent.putExtra("ID", idValue);
                                    eventStatMap.put("to_zoltry_id", idValue);
                                    fromPageName = "zol_try";
                                } else {
                                    fromPageName = pageInfo;
                                }
                            } else {
                                intent.setClass(context, PushActivity.class);
                                fromPageName = pageInfo;
                            }
                            toEvent = PresetEvents.articleToEvent();
                        } else if ("3".equals(linktype)) {
                            intent.setClass(context, MyWebActivity.class);
                            toEvent = PresetEvents.internalBrowserToEvent();
                            fromPageName = "url";
                        } else if ("4".equals(linktype)) {
                            intent.setClass(context, BBSContentActivity.class);
                            toEvent = PostDetailEvents.forumPostToEvent();
                            fromPageName = "bbs";
                        } else if ("21".equals(linktype)) {
                            intent.setClass(context, PushActivity.class);
                            toEvent = PresetEvents.articleToEvent();
                            fromPageName = "article";
                        } else if ("5".equals(linktype)) {
                            intent.setClass(context, MyReadActivity.class);
                            fromPageName = "push_calender";
                        } else if ("6".equals(linktype)) {
                            // Linktypes 6, 7, 10, 11, 12 and 13 differ only in the messageType
                            // code and the screen title passed on; none of them sets fromPageName,
                            // so they send no statistics event.
                            routeToMessageActivity(context, intent, userid, "4", "文章消息");
                        } else if ("7".equals(linktype)) {
                            routeToMessageActivity(context, intent, userid, "2", "论坛消息");
                        } else if ("8".equals(linktype)) {
                            // With no logged-in user the push opens MainActivity. Because userid
                            // is never null (optString), a logged-in user with an absent userid
                            // compares "" to their id and also gets MainActivity, unlike
                            // routeToMessageActivity.
                            if (StringUtils.isEmpty(UserInfoStore.getUserId())) {
                                intent.setClass(context, MainActivity.class);
                            } else {
                                if (userid != null) {
                                    if (userid.equals(UserInfoStore.getUserId())) {
                                        intent.setClass(context, NewsPersonalHomeActivity.class);
                                    } else {
                                        intent.setClass(context, MainActivity.class);
                                    }
                                } else {
                                    intent.setClass(context, NewsPersonalHomeActivity.class);
                                }
                                // The extra carries the logged-in user's id, not the id from the
                                // payload.
                                intent.putExtra("userid", UserInfoStore.getUserId());
                            }
                        } else if ("9".equals(linktype)) {
                            intent.setClass(context, BBSReplyListActivity.class);
                            fromPageName = "ask";
                        } else if ("10".equals(linktype)) {
                            // Analytics click event for the product-review push, sent before
                            // routing to the messages screen.
                            MobclickAgent.onEvent(context, "chanpinku_dainping", "tuisong");
                            //产品点评私信提醒
                            routeToMessageActivity(context, intent, userid, "1", "产品点评消息");
                        } else if ("11".equals(linktype)) {
                            routeToMessageActivity(context, intent, userid, "3", "问答消息");
                        } else if ("12".equals(linktype)) {
                            routeToMessageActivity(context, intent, userid, "5", "攒机单消息");
                        } else if ("13".equals(linktype)) {
                            routeToMessageActivity(context, intent, userid, "6", "好说点评消息");
                        } else if ("14".equals(linktype)) {
                            //好说点评
                            intent.setClass(context, NewsContentGoodToSayActivity.class);
                            if (!jsonObject.isNull("id")) {
                                String idValue = jsonObject.getString("id");
                                intent.putExtra("key_hs_id", idValue);
                                // The statistics pair records an empty source id and the target
                                // review id from the payload.
                                eventStatMap.put("from_quality_remark_id", "");
                                eventStatMap.put("to_quality_remark_id", idValue);
                            }
                            if (!jsonObject.isNull("url")) {
                                String idValue = jsonObject.getString("url");
                                intent.putExtra("key_hs_url", idValue);
                                eventStatMap.put("url_link", idValue);
                            }
                            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_haoshuo", "tuisong");
                        } else if ("15".equals(linktype)) {/*"攒个机"模块，点击跳转"攒个机"界面；*/
                            intent.setClass(context, AssembleDetailsActivity.class);
                            fromPageName = "diy";
                        } else if ("16".equals(linktype)) {
                            intent.setClass(context, ContentDetailActivity.class);
                            // interfaceUrl is set only when a url is present; the common block
                            // below also copies it into "url".
                            if (!jsonObject.isNull("url"))
                                intent.putExtra("interfaceUrl", jsonObject.getString("url"));
                            if (!jsonObject.isNull("type")) {
                                String idValue = jsonObject.getString("type");
                                fromPageName = getArticleType(idValue);
                                // Types 32 and 33 get an extra to_mini_guide_id statistic, and
                                // only when an id is present.
                                if (("32".equals(idValue) || "33".equals(idValue)) && !jsonObject.isNull("id")) {
                                    eventStatMap.put("to_mini_guide_id", jsonObject.getString("id"));
                                }
                            } else {
                                fromPageName = "article";
                            }
                            toEvent = PresetEvents.articleToEvent();
                        } else if ("17".equals(linktype)) {
                            intent.setClass(context, ProductDetailNewActivity.class);
                        } else if ("18".equals(linktype)) {
                            intent.setClass(context, MyFavorite2.class);
                            intent.putExtra("currentItem", 1);
                        } else if ("19".equals(linktype)) {
                            // Without an id nothing is set here, so the intent keeps MainActivity
                            // from the default.
                            if (!jsonObject.isNull("id")) {
                                intent.setClass(context, NewCalenderDetailActivity.class);
                                intent.putExtra("EVENT_ID", jsonObject.getString("id"));
                                intent.putExtra("EVENT_TITLE", title);
                            }
                        } else if ("20".equals(linktype)) {
                            intent.setClass(context, TopicListDetailActivity.class);
                            // getString throws when "type" is absent; the outer JSONException
                            // catch then ends the run with nothing opened.
                            String idValue = jsonObject.getString("type");
                            fromPageName = getArticleType(idValue);
                            // Type "36" opens an official topic and "37" a non-official one; any
                            // other type opens the topic list with no topicId. Both map to the
                            // "article" label.
                            if ("36".equals(idValue) && !jsonObject.isNull("id")) {
                                String eId = jsonObject.getString("id");
                                intent.putExtra("topicId", eId);
                                intent.putExtra("isOfficial", true);
                                eventStatMap.put("to_topic_offical_id", eId);
                            }
                            if ("37".equals(idValue) && !jsonObject.isNull("id")) {
                                intent.putExtra("topicId", jsonObject.getString("id"));
                                intent.putExtra("isOfficial", false);
                            }
                        } else if ("22".equals(linktype)) {
                            intent.setClass(context, ContentDetailActivity.class);
                            if (!jsonObject.isNull("url")) {
                                intent.putExtra("interfaceUrl", jsonObject.getString("url"));
                            }
                            if (!jsonObject.isNull("type")) {
                                String idValue = jsonObject.getString("type");
                                fromPageName = getArticleType(idValue);
                                if ("34".equals(idValue)) {
                                    // For type "34" the id is read with getString, so a missing id
                                    // throws and the whole push is dropped by the outer catch.
                                    eventStatMap.put("to_guide_article_id", jsonObject.getString("id"));
                                }
                            } else {
                                fromPageName = "article";
                            }
                            toEvent = PresetEvents.articleToEvent();
                        }
                        // Used only as a carrier for statistics fields. Each putToArticleInfo call
                        // below sees the fields set so far, so the order of these blocks matters.
                        NewsItem newsItem = new NewsItem();
                        // The extras from here on are added for every linktype, whatever target
                        // was chosen above.
                        if (!jsonObject.isNull("type")) {
                            String idValue = jsonObject.getString("type");
                            intent.putExtra("type", idValue);
                            try {
                                // The numeric type is stored as the comment count; a non-numeric
                                // type throws NumberFormatException, which is swallowed, leaving
                                // the default count.
                                newsItem.setCommentCount(Integer.valueOf(idValue));
                            } catch (Exception e) {
                            }
                        }
                        if (!jsonObject.isNull("id")) {
                            String idValue = jsonObject.getString("id");
                            intent.putExtra("articleID", idValue);
                            newsItem.setAuthor(idValue);
                            eventStatMap = StatisticsHelper.putToArticleInfo(eventStatMap, newsItem);
                        }
                        if (!jsonObject.isNull("url")) {
                            String url = jsonObject.getString("url");
                            intent.putExtra("url", url);
                            // textLength and isad are added whenever a url is present, regardless
                            // of the target activity.
                            intent.putExtra("textLength", 20);
                            intent.putExtra("isad", true);
                            eventStatMap.put("url_link", url);
                        }
                        if (!jsonObject.isNull("date"))
                            intent.putExtra("date", jsonObject.getString("date"));
                        if (!jsonObject.isNull("askid")) {
                            String askId = jsonObject.getString("askid");
                            intent.putExtra("key_ask_id", askId);
                            newsItem.setExtraTwentyOne(askId);
                            eventStatMap = StatisticsHelper.putToArticleInfo(eventStatMap, newsItem);
                        }
                        // Any push with proId carries a ProductPlain in the intent_extra_data
                        // bundle entry, with "more product" disabled, not only linktype 17.
                        if (!jsonObject.isNull("proId")) {
                            String proId = jsonObject.getString("proId");
                            ProductPlain productPlain = new ProductPlain();
                            productPlain.setProID(proId);
                            bundle = new Bundle();
                            bundle.putParcelable("intent_extra_data", productPlain);
                            bundle.putBoolean("intent_extra_data_ismore_product", false);
                            intent.putExtras(bundle);
                        }
                        if (!jsonObject.isNull("bbsurl")) {
                            String bbsUrl = jsonObject.getString("bbsurl");
                            try {
                                // Blocking network lookup done on this worker thread. Any failure
                                // (encoding, network or JSON) is printed and navigation goes ahead
                                // without the bbs, boardid and bookid extras.
                                String content = NetConnect.getAndReport("http://direct.wap.forum.example/ipj/bbs_discriminate.php?url=" + URLEncoder.encode(bbsUrl, "UTF-8"));
                                if (!TextUtils.isEmpty(content)) {
                                    JSONObject bbsJsonObject = new JSONObject(content);
                                    if (bbsJsonObject.has("bbs") && bbsJsonObject.getString("bbs") != null) {
                                        // Each key present in the lookup reply becomes both an
                                        // intent extra and a to_* statistic, with an empty from_*
                                        // value.
                                        intent.putExtra("bbs", "" + bbsJsonObject.getString("bbs"));
                                        eventStatMap.put("from_bbs_type", "");
                                        eventStatMap.put("to_bbs_type", "" + bbsJsonObject.getString("bbs"));
                                    }
                                    if (bbsJsonObject.has("boardid") && bbsJsonObject.getString("boardid") != null) {
                                        intent.putExtra("boardid", "" + bbsJsonObject.getString("boardid"));
                                        eventStatMap.put("from_forum_id", "");
                                        eventStatMap.put("to_forum_id", "" + bbsJsonObject.getString("boardid"));
                                    }
                                    if (bbsJsonObject.has("bookid") && bbsJsonObject.getString("bookid") != null) {
                                        intent.putExtra("bookid", "" + bbsJsonObject.getString("bookid"));
                                        eventStatMap.put("from_post_id", "");
                                        eventStatMap.put("to_post_id", "" + bbsJsonObject.getString("bookid"));
                                    }
                                    // isad is set whenever the lookup returned any content, even
                                    // if none of the three keys was present.
                                    intent.putExtra("isad", true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 来自个推时先显示通知，否则直接跳转
                        if (fromGetui) {
                            // Stored under pushContent so showPushNotification can forward it to
                            // the broadcast receiver.
                            intent.putExtra("pushContent", pushContent);
                            showPushNotification(context, intent, title, des);
                        } else {
                            // A linktype 2 push whose type is a topic type opens the video player
                            // through launchSmallVideo. A missing type throws here and is caught
                            // by the outer catch, so nothing is started.
                            if ("2".equals(linktype) && NewsNavigator.isTopicType(jsonObject.getString("type"))) {
                                launchSmallVideo(intent, context, jsonObject);
                            } else {
                                context.startActivity(intent);
                            }
                        }
                        // Linktypes that leave fromPageName empty (6 to 8, 10 to 14, 17 to 19, and
                        // unknown ones) send no statistics event.
                        if (TextUtils.isEmpty(fromPageName)) return;
                        // 来自个推的推送不在此统计
                        if (fromGetui) return;
                        try {
                            // The source event carries the page label and the current time;
                            // toEvent and the collected eventStatMap describe the target. Reporter
                            // failures are ignored so they cannot affect navigation.
                            ZolEventReporter.sendFromToEventWithExtra(PresetEvents.pushContentFromEvent(fromPageName).setTime(System.currentTimeMillis()).build(), toEvent, eventStatMap);
                        } catch (Exception e) {
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or any getString on a missing key above, ends the run
                        // here, printing the trace but opening nothing.
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * 进入私信界面
     *
     * @param context
     * @param intent
     * @param userid
     * @param messageType
     * @param title
     */
    private static void routeToMessageActivity(Context context, Intent intent, String userid, String messageType, String title) {
        // No logged-in user means MainActivity. A userid matching the logged-in user opens that
        // message category, an empty userid opens the message home screen, and a different user's
        // id falls back to MainActivity.
        if (StringUtils.isEmpty(UserInfoStore.getUserId())) {
            intent.setClass(context, MainActivity.class);
        } else {
            if (!StringUtils.isEmpty(userid)) {
                if (userid.equals(UserInfoStore.getUserId())) {
                    intent.setClass(context, MsgDetailActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("messageType", messageType);
                } else {
                    intent.setClass(context, MainActivity.class);
                }
            } else {
                intent.setClass(context, MessageMainActivity.class);
            }
        }
    }

    /**
     * 显示状态栏Notifcation
     *
     * @param context
     * @param intent
     * @param title
     * @param content
     */
    private static void showPushNotification(Context context, Intent intent, String title, String content) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Random id from 1 to 1000, e.g. Math.random() = 0.4567 gives 456 + 1 = 457. It is both
        // the notification id and the PendingIntent request code, so two pushes can collide and
        // replace each other.
        int notificationID = (int) (Math.random() * 1000) + 1;
        // Null when the caller stored the content under another key, as in the isOpenClient path.
        String pushContent = intent.getStringExtra("pushContent");

        Intent receiverIntent = new Intent(context, GTBroadcastReceiver.class);
        receiverIntent.putExtra("pushContent", pushContent);
        PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_IMMUTABLE);
        // The tap goes to GTBroadcastReceiver with the raw content, not to the activity intent
        // built by the caller. FLAG_UPDATE_CURRENT refreshes the extras of a pending intent that
        // has the same request code.
        PendingIntent tapIntent = PendingIntent.getBroadcast(context, notificationID, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            Notification notification;
            int androidversion = Build.VERSION.SDK_INT;
            // On API 26 and later a channel is required. Creating channel "01" again on every push
            // is allowed, and later calls leave the user's existing channel settings in place.
            if (androidversion >= Build.VERSION_CODES.O) {
                String channelId = "01";
                String channelName = "push";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder termBuilder = new Notification.Builder(context, channelId);
                termBuilder
                        .setContentIntent(tapIntent)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setNumber(5);
                Resources res = MAppliction.getInstance().getResources();
                termBuilder.setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.icon));
                if (androidversion >= Build.VERSION_CODES.LOLLIPOP) {
                    termBuilder.setSmallIcon(R.drawable.icon_aphla_logo);
                    termBuilder.setColor(Color.parseColor("#199ED8"));
                } else {
                    termBuilder.setSmallIcon(R.drawable.icon);
                }
                // 如果内容有可能在一行显示不全的话，可以使用样式
                Notification.BigTextStyle bigText = new Notification.BigTextStyle();
                bigText.bigText(content);
                bigText.setBigContentTitle(title);
                termBuilder.setStyle(bigText);
                termBuilder.setAutoCancel(true);//点击后，通知消失
                notification = termBuilder.build();
            } else {
                // Pre-O path: the builder has no channel, and sound, vibration and auto-cancel are
                // added through the defaults and flags fields after building.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentIntent(tapIntent)
                        .setContentText(content);
                if (androidversion >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.icon_aphla_logo);
                    builder.setColor(Color.parseColor("#199ED8"));
                } else {
                    builder.setSmallIcon(R.drawable.icon);
                }
                Resources res = MAppliction.getInstance().getResources();
                builder.setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.icon));

                // 如果内容有可能在一行显示不全的话，可以使用样式
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();

                // 设置显示为多行（文字内容）
                bigText.bigText(content);
                bigText.setBigContentTitle(title);
                builder.setStyle(bigText);

                notification = builder.build();
                // 设定该通知为默认设置
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            // Any exception while building or posting is swallowed, and the feedback call below is
            // then skipped too.
            notificationManager.notify(notificationID, notification);
            PushManager pushManager = PushManager.getInstance();
            MAppliction.getInstance();
            // Reports back to the push SDK with the task and message ids held in
            // ZOLGTIntentService's static fields, so it refers to whatever message that service
            // stored last.
            pushManager.sendFeedbackMessage(context, ZOLGTIntentService.taskId, ZOLGTIntentService.messageId, MAppliction.loginRequestCode);
        } catch (Exception e) {
        }

    }


    /**
     * Fetches the small-video list filtered by the push's id, then reuses the caller's intent,
     * keeping its flags and extras, to open SmallVideoActivity at the first item.
     */
    private static void launchSmallVideo(Intent in, final Context context, JSONObject jsonObject) {
        String url = null;
        try {
            // A missing id throws here; the trace is printed and url stays null.
            url = NewsAccessor.getSmallVideoList("", "", 1) + "&id=" + jsonObject.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Intent intent = in;

        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray ary = data.getJSONArray("list");
                    // The reply must have a data object with a list array; any mismatch throws and
                    // is printed, and no activity opens.
                    List<VideoDataModel> list = ary.toJavaList(VideoDataModel.class);
                    for (VideoDataModel item : list) {
                        item.getVideoOperationInfo();
                    }
                    // The list is passed to NavigationBarUtil before the player starts, and the
                    // cast requires toJavaList to return an ArrayList.
                    NavigationBarUtil.fetchIqiyiVideoUrls((ArrayList<VideoDataModel>) list);
                    intent.setClass(context, SmallVideoActivity.class);
                    intent.putExtra("INDEX", 0);
                    intent.putExtra("DATA", (Serializable) list);
                    // URL is the base list address without the id filter, unlike the request
                    // above.
                    intent.putExtra("URL", NewsAccessor.getSmallVideoList("", "", 1));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // A failed request only prints the error, so the push opens nothing.
                volleyError.printStackTrace();
            }
        });
    }

    /**
     * Reports the push with data's "zcpn" value as the message index; optString gives an empty
     * string when zcpn is absent.
     */
    private static void recordPushMessage(Context context, String pushContent) {
        try {
            JSONObject jsonObject = new JSONObject(pushContent);
            // Content without a data key is not reported; parse errors are printed and ignored.
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.optJSONObject("data");
                String uniqueMsgIndex = data.optString("zcpn");
                PushEvents.reportPush(context, pushContent, uniqueMsgIndex, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
