/*
 * Gathers the news module's endpoint addresses and wraps them in static helpers. The helpers do
 * one of three things: build a request URL, fetch a response synchronously through NetConnect, or
 * fire an asynchronous Volley request through NetContent with listener callbacks. Several helpers
 * share a file cache keyed by the request URL. The class-list and host-config readers return what
 * is cached at once and, when the entry is missing or older than a day, start a refresh whose
 * result only serves later calls. The drop-down ad is cached by saveDropDownDisplayAd and read
 * back by getDropDownDisplayAd, so a read sees new data only after a save's callback has run.
 */
package com.obtavel.android.renew.news.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obtavel.android.assemble.util.ImageListParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.data.holder.LegacyStub;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.NewsArticle;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsSettings;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.ui.home.callback.SimpleCallback;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.jsonparser.MiscJsonParser;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.CachedContent;
import com.obtavel.android.util.nettools.CacheFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of URL constants and static request helpers; the only shared state lives in
 * CacheFileUtil, NewsSettings and the mutable static URL fields.
 */
public class NewsAccessor {

    /**
     * Base host that many apicloud endpoints below are concatenated onto, so changing it moves all
     * of them at once.
     */
    public static final String NEWS_APICLOUD_URL_HEAD = "https://apicloud.portal.example";

    public static final String PICTURE_COLLECT_URL = "https://direct.portal.example/bbs/my/addCollection.php";
    public static final String PICTURE__CHECK_COLLECT_URL = "https://direct.portal.example/bbs/my/checkCollectionStatus.php?ssid=%s&articleid=%s&vs=%s&type=article";
    /**
     * The version suffix from DeviceInfo is read once, when this class is initialised, and baked
     * into each constant that concatenates it; the remaining %s is the install flag that
     * getActionInfo supplies.
     */
    public static final String ACTION_INFO = CommonParams.sharedConfigA + "/api/v1/csg.ad.activeentryad?isInstall=%s&ci=and782&os=1&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public static final String PRODUCT_ACTION_INFO = CommonParams.sharedConfigA + "/api/v1/csg.ad.activeentryadpro?isInstall=%s&ci=and782&os=1&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public static final String NEWS_SKIN_ZIP_URL = "https://direct.portal.example/ipj/baoban/index.php?v=7.0&action=downloadZip&deviceType=2&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public static final String APP_ADS_URL = "https://lib.portal.example/ipj/bms/index.php?v=2.0&" + "file_name=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    /**
     * Both ad URLs are APP_ADS_URL with only file_name filled in at class initialisation; the
     * version suffix is already part of APP_ADS_URL.
     */
    public static final String NEWS_TOP_AD_URL = String.format(APP_ADS_URL, "app_shouye_search_right_icon");
    public static final String NEWS_BOTTOM_AD_URL = String.format(APP_ADS_URL, "app_shouye_faxian_icon");
    public static final String NEWS_CONTENT_COMMENT_ADS_URL = CommonParams.sharedConfigA + "/api/v1/csg.ad.commentinputad";
    public static final String NEWS_DYNAMIC_THUMB_URL = NEWS_APICLOUD_URL_HEAD+"/index.php?c=Article_LightWeight_LightWeightAboutLike&a=SaveLike&id=%s&imei=%s&userid=%s&vs=and"+ DeviceInfo.getInstance().appVersionCode;
    /**
     * The ci slot here receives the raw version code without the "and" prefix, as
     * getVideoRecommGoodsName passes it.
     */
    private static final String GET_VIDEO_RECOMM_GOODS = "http://apicloud.portal.example/Pro/Video/RelPro/V2?ci=%s&vid=%s&a=GetRelProList";
    private static final String GET_VIDEO_RECOMM_GOODS_NEW = CommonParams.sharedConfigA + "/api/v1/csg.guang.video.getgoodslist?vid=%s";
    public static final String GET_CHANNEL_URL = CommonParams.sharedConfigA + "/api/v1/csg.index.channel.list?v=" + DeviceInfo.getInstance().appVersionCode;
    public static final String GET_PRIVACY_CONTENT_URL = CommonParams.sharedConfigA + "/api/v1/csg.user.privacy.content?v=" + DeviceInfo.getInstance().appVersionCode + "&sa=and";
    public static final String GET_NAVIGATE_CONTENT_URL = CommonParams.sharedConfigA + "/api/v1/csg.index.channel.defaulturl?v=" + DeviceInfo.getInstance().appVersionCode + "&sa=and";
    public static final String GET_KENG_SWITCH_URL = NEWS_APICLOUD_URL_HEAD + "/Article/Kanlem/V1?ci=and776";
    public static final String GET_NEWEST_SWITCH_URL = NEWS_APICLOUD_URL_HEAD + "/Article/NewList/V2?ci=and774";

    //新闻频道相关
    public static final String SMALL_VIDEO_TAG_LIST=NEWS_APICLOUD_URL_HEAD+"/Article/ShortVideo/Tag/V2?ci=and760";
    public static final String SMALL_VIDEO_LIST=NEWS_APICLOUD_URL_HEAD+"/Article/ShortVideo/List/V2?ci=760&imei=%s&subcateid=%s&isPushAPP=%s";
    public static final String NEW_CHANNEL_INTEREST_SELECT_GET=NEWS_APICLOUD_URL_HEAD+"/index.php?c=Article_InterestSelection";
    public static final String NEW_CHANNEL_INTEREST_SELECT_POST=NEWS_APICLOUD_URL_HEAD+"/index.php?c=Article_InterestSelection&a=saveInterestData";
    //社区首页
    public static final String COMMUNITY_LIST=NEWS_APICLOUD_URL_HEAD+"/Article/Daogou/Community/V2?ci=750&imei=%s&topic=%s";
    public static final String COMMUNITY_LIKE=NEWS_APICLOUD_URL_HEAD+"/index.php?c=Article_LightWeight_LightWeightAboutLike&a=SaveLike";
    public static final String TOPIC_LIST=NEWS_APICLOUD_URL_HEAD+"/Article/Daogou_TopicListWithVideo/V1?tagId=%s&num=20&page=%s&ci=and755";

    public static final String OFFICIAL_TOP_LIST=NEWS_APICLOUD_URL_HEAD+"/DocList/List/V1?ci=and761&classId=%s&page=%s";
    public static final String CHANNEL_PHONE_LIST=NEWS_APICLOUD_URL_HEAD+"/DocList/List/V2?ci=and783&classId=%s&page=%s";

    public static final String ArticleTouTiaoFocusURL = NEWS_APICLOUD_URL_HEAD + "/Article/FocusPic/V1?ci=and781";//轮播图
    public static final String NEWS_MENG_CENG_AD_URL = NEWS_APICLOUD_URL_HEAD + "/Article/PullDownPic/V1?ci=and781";//下拉蒙层
    /**
     * type and page are filled by getCarExtralListStr, and the full formatted URL doubles as the
     * cache key for page 1.
     */
    private static final String NEWS_CAR_EXTRAL_URL = "https://lib.portal.example/ipj/carChannel/?v=1.0&type=%s&page=%s";


    public static final String COMMENT_TOKKEN="https://direct.portal.example/ipj/pubComment/token.php";

    private static final String GUIDE_PIC_URL = NEWS_APICLOUD_URL_HEAD + "/index.php?c=Article_Daogou_DaogouList&a=GroPic&id=%s";   //导购图集 推荐配件
    private static final String DYNAMIC_PIC_URL = NEWS_APICLOUD_URL_HEAD + "/index.php?c=Article_LightWeight_LightWeightDetail&a=ClientGallery&id=%s"; //动态详情图集
    private static final String TOPIC_PIC = "https://lib.portal.example/ipj/topicArticle/TopicGallery/?v=1.0&id=%s&sid=%s"; //专题图集
    /**
     * Has a single placeholder, so any extra format argument is ignored and every caller ends up
     * with the same URL and cache key.
     */
    private static final String DOC_CLASS_URL = "https://lib.portal.example/ipj/classList/?v=13.3&vs=%s";
    public static final String NEWS_CONTENT_URL = "https://lib.portal.example/ipj/clientArticle/?v=14.0&id=%s&vs=%s";
    public static final String NEWS_COMMENT_TIP_INFO = NEWS_APICLOUD_URL_HEAD + "/Article/bottomCommentTxt/V1?ci=and781";//评论框提示语
    public static final String NEWS_COMPLAIN = "https://direct.portal.example/ipj/complaint/index.php?v=1.0";//投诉
    public static final String NEWS_VIDEO_URL = "http://lib.portal.example/ipj/videoDetail/?v=5.0&id=%s&isWifi=%s&vs=%s"; //视频详情地址
    public static final String NEWS_VIDEO_LIST = "https://lib.portal.example/ipj/videoRecList.php?id=%s&vs=%s";
    public static final String VIDEO_STATISC = "https://v.portal.example/ajax_get/detail_hits.php?id=";//视频播放统计
    public static final String VIDEO_IQIYI_ICON_URL = "http://lib.portal.example/ipj/outPutIqiyiPic.php"; //iqiyi ICON
    public static final String VIDEO_NEWS_ONTENT_ADS_URL = NEWS_APICLOUD_URL_HEAD + "/Article/VideoClientAd/V1?ci=and781&id=%s&vs=%s";
    public static final String UPDATE_VIDEO_NEWS_ITEM_CONTENT_URL = NEWS_APICLOUD_URL_HEAD + "/index.php?c=Article_VideoSimpleInfo&id=%s&%s";

    /**
     * Unlike most constants this field is not final and can be reassigned at run time; it is also
     * the cache key for the host configuration read by getZCheck.
     */
    public static String ZCHECK = "https://lib.portal.example/zcheck_host.json";

    //直播
    public static final String NEWS_ZHIBO_STATE_URL = "http://lib.portal.example/ipj/check_signal.php?signal=%s";

    public static final String VIDEO_NEWS_CONTENT_URL = "http://apicloud.portal.example/index.php?c=Article_VideoDetail&id=%s&vs=and" + DeviceInfo.getInstance().appVersionCode; //视频文章页

    public static final String NEWS_PHONE_MODEL_URL = "https://lib.portal.example/ipj/Portal_myPhone/findPhone/?v=1.0&brand=%s&model=%s&deviceName=%s";
    public static final String NEWS_ROADBLOCK_STATISTIC_URL = "https://lib.portal.example/ipj/package/?v=2.0&pack_type=%s&page=%s";
    public static final String NEWS_HS_REPLY_URL = "http://direct.pro.portal.example/index.php?c=Android_63o_ProHaoShuoReply&a=AddReply";//好说回复接口
    public static final String NEWS_CONTENT_ZHIBO_MESSAGE_URL = NEWS_APICLOUD_URL_HEAD + "/Doc/Content/V1?ci=and720&docId=%s&%s&vs=%s";//直播内容文档
    public static final String NEWS_SUBJECT_LIST = "https://lib.portal.example/ipj/topicDetail/?v=2.0&id=%s&vs=%s";
    public static final String NEWS_SUBJECT_MORE = "https://lib.portal.example/ipj/topicList.php?id=%s&vs=%s&type=%s";//查看更多

    public static final String MY_FOLLOW_LIST_URL = "https://direct.portal.example/ipj/Portal_scienceList/myFollow/?v=1.0";//关注数码列表
    public static final String TECHNOLOGY_NUM_SUBSCRIBE_URL = "https://direct.portal.example/ipj/Portal_scienceList/followAction/?v=1.0";//关注接口
    public static final String NEWS_TECHNOLOGY_NUM_PACKAGE_URL = "https://direct.portal.example/ipj/Portal_scienceList/packageScience/?v=1.0";
    public static final String NEWS_TECHNOLOGY_NUM_SUBSCRIBE_URL = "https://direct.portal.example/ipj/Portal_scienceList/addFollow/?v=1.0";
    public static final String FORBIDDEN_IMEI_URL = "http://recapi.portal.example/article_recommend.forbidden_imei.api";
    public static final String NEWS_YOU_XUAN_CHANNEL_URL = "https://lib.portal.example/ipj/Portal_excellentSelect/controlChannel/?v=2.0";//优选频道开关


    //新闻
    public static final String NEWS_DETAIL_URL = CommonParams.sharedConfigB + "/news/%s.html";
    /**
     * These comment URL templates are non-final statics, so other code may swap them at run time;
     * the hot slot is filled as a string.
     */
    public static String LIB_COMMENT_URL = "https://lib.portal.example/ipj/docComment/?v=2.7&id=%s&vs=%s&hot=%s";
    public static String NEWS_COMMENT_URL = NEWS_APICLOUD_URL_HEAD + "/Web/Article/Comment/V1?id=%s";
    public static String COMMENT_URL = CommonParams.sharedConfigB + "/news/comment_%s.html";
    public static String DIRECT_COMMENT_URL = "https://direct.portal.example/ipj/docComment/?v=2.7&id=%s&vs=%s&hot=%s";
    /**
     * The bare %s between two ampersands expects a whole pre-joined query fragment rather than a
     * single value.
     */
    public static final String ArticleTouTiaoAutoUrl = NEWS_APICLOUD_URL_HEAD + "/Article/PushDayDocList/V3?ci=and710&imei=%s&num=%s&%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public static final String ArticleTouTiaoPullDownURL = NEWS_APICLOUD_URL_HEAD + "/DocList/Div/V1?ci=and776&ssid=%s&imei=%s&retina=1&requestTime=%s&refreshTimes=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;//下拉刷新URL
    public static final String ArticleTouTiaoPullDownURL_List = NEWS_APICLOUD_URL_HEAD + "/DocList/Div/V3?ci=and776&ssid=%s&imei=%s&retina=1&requestTime=%s&refreshTimes=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;//下拉刷新数据替换后
    public static final String HOME_PAGE_BAO_BAN_URL = "http://apicloud.portal.example/Article/AppHoliday/V1?&ci=and" + DeviceInfo.getInstance().appVersionCode;//获取宝板
    public static final String ArticleTouTiaoPullUpURL = NEWS_APICLOUD_URL_HEAD + "/Article/PushDayDocList/V3?ci=and720&imei=%s&num=%s&%s&vs=and" + DeviceInfo.getInstance().appVersionCode; //上拉加载URL
    public static final String SmallVideoCommentNumber = CommonParams.sharedConfigA + "/api/v1/csg.interact.comment.getnum?contentId=%s"; //小视频播放页评论数据
    public static final String ArticleVideoRelatedURL = NEWS_APICLOUD_URL_HEAD + "/Article/RelatedVideo/V1?ci=and781&vid=%s&isFirstGet=%s&imei=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    public static final String NO_INTEREST_URL = "https://lib.portal.example/ipj/Portal_hateArticle/?v=1.0&articleId=%s&type=%s&bbs=%s&boardId=%s&bookId=%s&imei=%s&url=%s&reason=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;//不感兴趣
    public static final String CALENDAR_MAJOREVENT_URL = "https://lib.portal.example/ipj/bigEvent/?action=%s&date=%s&v=1.0&and" + DeviceInfo.getInstance().appVersionCode;

    private static final String ACTION_UPLOAD_CLASS = "https://direct.portal.example/ipj/classRecord/?v=1.0";
    public static final String REFRESH_TIPS_URL = "https://lib.portal.example/ipj/PortalDocumentsRefreshData/document.php";
    public static final String MEDIA_SUBSCRIBE_STATE_URL = "https://direct.portal.example/ipj/rss/checkSub/?v=1.0&media_id=%s&ssid=%s";
    private static final String MEDIA_NEWS_LIST_URL = "https://lib.portal.example/ipj/rss/rssArticleList/?v=5.0&ssid=%s&mediaId=%s&page=%s";
    private static final String TECHNOLOGY_NEWS_LIST_URL = "https://direct.portal.example/ipj/Portal_scienceList/scienceIndex/?v=1.0&ssid=%s&id=%s&page=%s";
    public static final String MEDIA_SUBSCRIBE_URL = "https://direct.portal.example/ipj/rss/subscribe/?v=2.0";
    public static final String NEWS_SUBSCRIBE_URL = "https://direct.portal.example/ipj/rss/rssList/?v=6.0";
    private static final String GET_PUBLIC_TEST_DETAIL_URL = "https://apicloud.portal.example/Try/TryDetail/V4?ci=and763&tryId=%s&ssId=%s&pageTypeTag=tryDetail";
    public static final String APPLY_TRY = "https://m.portal.example/try/index.php/?c=Ajax_Try&a=TrySign";//申请试用
    /**
     * ci is filled with "and" plus the version code, and the second slot takes the signed query
     * fragment, both by getJDADdata.
     */
    private static final String GET_JDAD_URL = "https://apicloud.portal.example/Article/IndexListAd/V1?ci=%s&num=4&%s";

    /**
     * Fetches one page of the car extra list synchronously. An IOException or
     * IllegalArgumentException is only printed, leaving the result null.
     */
    public static String getCarExtralListStr(String type, int page) {
        String url = String.format(NEWS_CAR_EXTRAL_URL, type, page);
        String jsonStr = null;
        try {
            jsonStr = NetConnect.getAndReport(url);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException il) {
            il.printStackTrace();
        }
        // Only the first page is cached, so an offline start can show page 1 while later pages are
        // always fetched.
        if (page == 1) {
            CacheFileUtil.writeCache(url, jsonStr);
        }
        return jsonStr;
    }

    /**
     * Chooses the content page URL from the numeric content type. For example, contentType "9"
     * with type 4 yields NEWS_VIDEO_LIST, while "abc" fails to parse, stays 0 and falls to the
     * default article URL.
     */
    public static String getNewsContentUrl(Context context, String newsId, String contentType, int type, String ssid) {
        String newsUrl = "";
        int textSize = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("web_text_size", 2);
        int contentTypeNum = 0;
        try {
            contentTypeNum = Integer.parseInt(contentType);
        } catch (Exception ignore) {

        }
        // Type 9 with a type other than 0 or 4 matches neither branch, so the method returns the
        // empty string it started with.
        switch (contentTypeNum) {
            case 30:
                //中间专题
                newsUrl = ProductUrls.buildZjDetailUrl(newsId);
                break;
            case 5://直播
                // The live URL embeds the signed parameters produced at call time, so it must be
                // built fresh for each request rather than cached.
                newsUrl = String.format(NEWS_CONTENT_ZHIBO_MESSAGE_URL, newsId, RequestSigner.buildSignedParams(), "and"+ DeviceInfo.getInstance().appVersionCode);
                break;
            case 2://专题
                // Type 0 asks for the subject list; any other value is passed as the type query of
                // the "more" page, e.g. type 3 gives type=3.
                if (type == 0) {
                    newsUrl = String.format(NEWS_SUBJECT_LIST, newsId, "and"+ DeviceInfo.getInstance().appVersionCode);
                } else {
                    newsUrl = String.format(NEWS_SUBJECT_MORE, newsId, "and"+ DeviceInfo.getInstance().appVersionCode, type + "");
                }
                break;
            case 9://视频
                if (type == 0) {
                    // isWifi is 1 when CommonUtil reports a Wi-Fi connection and 0 otherwise,
                    // fixed at the moment the URL is built.
                    newsUrl = String.format(NEWS_VIDEO_URL, newsId, (CommonUtil.isWifiConnected(context) ? 1 : 0), "and"+ DeviceInfo.getInstance().appVersionCode); //视频
                } else if (type == 4) {
                    newsUrl = String.format(NEWS_VIDEO_LIST, newsId, "and"+ DeviceInfo.getInstance().appVersionCode);
                }
                break;
            default:
                newsUrl = String.format(NEWS_CONTENT_URL, newsId, "and"+ DeviceInfo.getInstance().appVersionCode);
                break;
        }
        return newsUrl;

    }

    /**
     * Content type "5" is routed to the signed live-content URL, and every other value, including
     * null or empty, to the static detail page.
     */
    public static String getNewsDetailUrl(String newsId, String contentType) {
        if (!TextUtils.isEmpty(contentType) && contentType.equals("5")) {
            return getNewsLiveDetailUrl(newsId);
        } else {
            return String.format(NEWS_DETAIL_URL, newsId);
        }
    }

    public static String getNewsCommentUrl(String newId) {
        return String.format(NEWS_COMMENT_URL, newId);
    }

    public static String getNewsLiveDetailUrl(String newId) {
        return String.format(NEWS_CONTENT_ZHIBO_MESSAGE_URL, newId, RequestSigner.buildSignedParams(), "and"+ DeviceInfo.getInstance().appVersionCode);
    }

    /**
     * Downloads the gallery JSON synchronously and hands it to ImageListParser; network and JSON
     * exceptions propagate to the caller.
     */
    public static ArrayList<String> getNewPics(Context context, String newId) throws ClientProtocolException, JSONException, IOException {
        String contentStr = NetConnect.getAndReport(String.format("http://lib.portal.example/ipj/client_gallery.php?id=%s", newId));//图集
        return ImageListParser.parsePicList(contentStr);
    }

    /**
     * Same fetch-then-parse pattern as getNewPics, but against the guide gallery endpoint with its
     * own parser.
     */
    public static ArrayList<String> getNewGuidePics(Context context, String newId) throws JSONException, IOException {
        String contentStr = NetConnect.getAndReport(String.format(GUIDE_PIC_URL, newId));//图集
        return ImageListParser.parseGuidePics(contentStr);
    }

    public static ArrayList<String> getNewDynamicPics(Context context, String newId) throws JSONException, IOException {
        String contentStr = NetConnect.getAndReport(String.format(DYNAMIC_PIC_URL, newId));//图集
        return ImageListParser.parseDynamicPics(contentStr);
    }

    /**
     * The topic gallery takes both the article id and typeId, which fill the id and sid query
     * parameters in that order.
     */
    public static ArrayList<String> getNewTopicPics(Context context, String newId,String typeId) throws ClientProtocolException, JSONException, IOException {
        String contentStr = NetConnect.getAndReport(String.format(TOPIC_PIC, newId,typeId));//图集
        return ImageListParser.parsePicList(contentStr);
    }


    /**
     * Fires an asynchronous request and stores the result through setCommentTipInfo; errors are
     * ignored, so settings keep their previous values on failure.
     */
    public static void getCommentTipInfo() {
        NetContent.getStringWithPv(NEWS_COMMENT_TIP_INFO, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setCommentTipInfo(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Parses the tip response into NewsSettings. "res" is always stored as the key when present.
     * The other fields are written only when res equals "1": txt goes to version, id to region,
     * url to channel, infoType to offset and type to page size.
     */
    public static void setCommentTipInfo(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // An unparsable body leaves jsonObject null, so this check turns bad JSON into a silent
        // no-op.
        if (jsonObject == null) {
            return;
        }
        JSONObject jsonObject2 = jsonObject.optJSONObject("data");
        if (jsonObject2 == null) {
            return;
        }
        if (jsonObject2.has("res")) {
            String key = jsonObject2.optString("res");
            NewsSettings.getInstance().setKey(key);
            // When res is present but not "1", only the key changes and the remaining settings
            // keep whatever an earlier response stored.
            if (!TextUtils.isEmpty(key) && key.equals("1")) {
                if (jsonObject2.has("txt")) {
                    NewsSettings.getInstance().setVersion(jsonObject2.optString("txt"));
                }
                if (jsonObject2.has("id")) {
                    NewsSettings.getInstance().setRegion(jsonObject2.optString("id"));
                }
                if (jsonObject2.has("url")) {
                    NewsSettings.getInstance().setChannel(jsonObject2.optString("url"));
                }
                if (jsonObject2.has("infoType")) {
                    // A non-numeric infoType, e.g. "x", fails the parse and stores 0 instead of
                    // leaving the old offset.
                    int offset = 0;
                    try {
                        offset = Integer.parseInt(jsonObject2.optString("infoType"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NewsSettings.getInstance().setOffset(offset);
                }
                if (jsonObject2.has("type")) {
                    // Same fallback as the offset: a non-numeric type stores a page size of 0.
                    int pageSize = 0;
                    try {
                        pageSize = Integer.parseInt(jsonObject2.optString("type"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NewsSettings.getInstance().setPageSize(pageSize);
                }
            }
        }

    }


    /**
     * Starts a new thread that issues the asynchronous host-config request. A non-blank response
     * replaces the cache entry keyed by ZCHECK, and failures keep the old entry.
     */
    private static void updateZCheck() {
        new Thread() {
            @Override
            public void run() {
                NetContent.getStringWithPv(ZCHECK, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && response.trim().length() > 0) {
                            CacheFileUtil.writeCache(ZCHECK, response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

            }
        }.start();
    }

    /**
     * Parses the cached host configuration immediately and schedules a refresh when it is missing
     * or stale. The refreshed copy is only used by the next call.
     */
    public static void getZCheck(Context context) {
        CachedContent cc = CacheFileUtil.readCache(ZCHECK);
        //先读取缓存
        String config = null;
        if (cc != null && !TextUtils.isEmpty(cc.getContent())) {
            config = cc.getContent();
        }
        //check the age
        if (cc == null || cc.getAgeSeconds() > 60 * 60 * 24) {
            updateZCheck();
        }
        try {
            // config is still null when nothing is cached, and that null goes straight to the
            // parser; only a JSONException is caught here.
            MiscJsonParser.parseHostConfig(config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bundled "renew_doc_subcate" asset one byte at a time into memory and returns it as
     * a string, or null if opening or reading fails.
     */
    public static String getDefaultClassItems(Context context) {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("renew_doc_subcate");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int c;
            while ((c = inputStream.read()) != -1) {
                outputStream.write(c);
            }
            // toString() without arguments decodes the bytes with the platform default charset.
            result = outputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so the asset handle is released on both the success
            // and the failure path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return result;
    }

    /**
     * Returns the column list from the cached response when there is one, otherwise from the
     * bundled asset. A stale or missing cache also starts updateClassListGroup for later calls.
     */
    public static ArrayList<NewsClassItem> getClassListGroupFromCache(Context context) {
        // DOC_CLASS_URL has one placeholder, so the imei argument is ignored and the key matches
        // the one updateClassListGroup writes.
        CachedContent cc = CacheFileUtil.readCache(String.format(DOC_CLASS_URL, "and" + DeviceInfo.getInstance().appVersionCode, DeviceInfo.getInstance().imei));
        String itemsString;
        if (cc != null && !TextUtils.isEmpty(cc.getContent())) {
            itemsString = cc.getContent();
        } else {
            itemsString = getDefaultClassItems(context);
        }
        //缓存超过一天则重新请求
        if (cc == null || cc.getAgeSeconds() > 60 * 60 * 24) {
            updateClassListGroup();
        }
        ArrayList<NewsClassItem> list = NewsClassItem.parseClassItems(itemsString);
        // If the cached JSON parses to nothing, e.g. a valid but empty response, the asset
        // defaults are parsed instead so the caller still gets columns.
        if (list == null || list.size() == 0) {
            return NewsClassItem.parseClassItems(getDefaultClassItems(context));
        }
        return list;
    }

    /**
     * Posts the subscription list request as a JSON body. mediaType is included only when lisType
     * is "1" and mediaType is non-empty, and a null response is returned as null.
     */
    public static String getNewsSubscribeList(String ssid, String version,
                                              String lisType, String subids, String mediaType) throws JSONException, IOException {
        JSONObject jo = new JSONObject();
        String result;
        String Url = NEWS_SUBSCRIBE_URL;
        jo.put("ssid", ssid);
        jo.put("version", version);
        jo.put("lisType", lisType);
        if (!TextUtils.isEmpty(lisType) && lisType.equals("1")) {
            if (!TextUtils.isEmpty(mediaType)) {
                jo.put("mediaType", mediaType);
            }
        }
        jo.put("media_ids", subids);
        Log.d("news", "result  " + jo.toString());
        result = NetConnect.postWithImei(Url, jo.toString());
        if (result == null)
            return null;
        return result;
    }

    /**
     * Posts a subscribe or unsubscribe action for one media id: opt is "1" when isSelect is true
     * and "0" otherwise.
     */
    public static String subscribeOption(String ssid, String version,
                                         String mediaId, boolean isSelect) throws JSONException, IOException {
        JSONObject jo = new JSONObject();
        String result;
        jo.put("ssid", ssid);
        jo.put("version", version);
        jo.put("media_id", mediaId);
        if (isSelect) {
            jo.put("opt", "1");
        } else {
            jo.put("opt", "0");
        }
        Log.d("subscribe", "result  " + jo.toString());
        result = NetConnect.postWithImei(MEDIA_SUBSCRIBE_URL, jo.toString());
        if (result == null)
            return null;
        return result;
    }

    /**
     * Sends the subscribed and unsubscribed column lists as given, without reformatting, in one
     * JSON body.
     */
    public static String uploadClassInfo(String ssid, String subClassList, String unSubClassList) throws IOException, JSONException {
        JSONObject jo = new JSONObject();
        jo.put("ssid", ssid);
        jo.put("subClassList", subClassList);
        jo.put("unSubClassList", unSubClassList);
        return NetConnect.postWithImei(ACTION_UPLOAD_CLASS, jo.toString());
    }


    /**
     * Requests the class list asynchronously on the calling thread, without the extra thread
     * updateZCheck uses. Only a non-blank response overwrites the cache, so an empty reply cannot
     * wipe good data.
     */
    private static void updateClassListGroup() {
        final String classUrl = String.format(DOC_CLASS_URL, "and"+ DeviceInfo.getInstance().appVersionCode);
        NetContent.getStringWithPv(classUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && response.trim().length() > 0) {
                    CacheFileUtil.writeCache(classUrl, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public static String getVideoNewsContentAdsUrl(String id) {
        return String.format(VIDEO_NEWS_ONTENT_ADS_URL, id, "and"+ DeviceInfo.getInstance().appVersionCode);
    }

    public static String getVideoNewsContentDetailUrl(String id) {
        return String.format(VIDEO_NEWS_CONTENT_URL, id);
    }

    /**
     * ci receives the bare version code and vid the video id, and both listeners are passed
     * straight to the request.
     */
    public static void getVideoRecommGoodsName(String vid, Response.Listener<String> listener, Response.ErrorListener lintener) {
        NetContent.getStringWithPv(String.format(GET_VIDEO_RECOMM_GOODS, DeviceInfo.getInstance().appVersionCode, vid), listener, lintener);
    }

    /**
     * The new goods endpoint takes only vid in its template; version parameters are appended
     * afterwards from CommonParams.
     */
    public static void getVideoRecommGoodsNameNew(String vid, Response.Listener<String> listener, Response.ErrorListener lintener) {
        NetContent.getStringWithPv(String.format(GET_VIDEO_RECOMM_GOODS_NEW, vid) + CommonParams.getVersionParams(), listener, lintener);
    }

    //栏目获取
    public static Map<String, NewsClassItem> getAllClassItems(Context context) {
        String itemsString = getDefaultClassItems(context);
        ArrayList<NewsClassItem> list = NewsClassItem.parseClassItems(itemsString);
        Map<String, NewsClassItem> maps = new HashMap<String, NewsClassItem>();
        for (int i = 0; i < list.size(); i++) {
            maps.put(list.get(i).getId(), list.get(i));
        }
        return maps;
    }


    /**
     * Refreshes the cached drop-down ad. A data object whose result is 1 is written under the ad
     * URL, and any other data object calls CacheFileUtil.saveCache with that key. Both paths then
     * post a LegacyStub event; a null response or missing data posts nothing.
     */
    public static void saveDropDownDisplayAd() {
        NetContent.getJsonObject(ACTION_DROP_DOWN_DISPLAY_AD, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    JSONObject obj = response.optJSONObject("data");
                    if (obj != null) {
                        if (obj.optInt("result") == 1) {
                            CacheFileUtil.writeCache(ACTION_DROP_DOWN_DISPLAY_AD, obj.toString());
                        } else {
                            CacheFileUtil.saveCache(ACTION_DROP_DOWN_DISPLAY_AD);
                        }
                        EventBus.getDefault().post(new LegacyStub());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the cache is handled the same way as a non-1 result, and
                // listeners still get the event so they need not wait.
                CacheFileUtil.saveCache(ACTION_DROP_DOWN_DISPLAY_AD);
                EventBus.getDefault().post(new LegacyStub());
            }
        });

    }

    /**
     * Passes the caller's listeners straight through; the signed parameters are generated once per
     * call.
     */
    public static void getJDADdata(Response.Listener<String> mListener, Response.ErrorListener error) {
        NetContent.getStringWithPv(String.format(GET_JDAD_URL, "and"+ DeviceInfo.getInstance().appVersionCode, RequestSigner.buildSignedParams()), mListener, error);
    }

    /**
     * Callback variant of the drop-down ad refresh. Here a missing data object counts like a non-1
     * result, so the callback runs for any non-null response and on error, but not for a null
     * response.
     */
    public static void saveDropDownDisplayAd(final SimpleCallback callback) {
        NetContent.getJsonObject(ACTION_DROP_DOWN_DISPLAY_AD, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    JSONObject obj = response.optJSONObject("data");
                    if (obj != null && obj.optInt("result") == 1) {
                        CacheFileUtil.writeCache(ACTION_DROP_DOWN_DISPLAY_AD, obj.toString());
                    } else {
                        CacheFileUtil.saveCache(ACTION_DROP_DOWN_DISPLAY_AD);
                    }
                    if (callback != null) {
                        callback.result();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CacheFileUtil.saveCache(ACTION_DROP_DOWN_DISPLAY_AD);
                if (callback != null) {
                    callback.result();
                }
            }
        });
    }

    /**
     * Also serves as the cache key shared by both save methods and getDropDownDisplayAd.
     */
    private static final String ACTION_DROP_DOWN_DISPLAY_AD = "https://apicloud.portal.example/Article/SecondFloor/V1?ci=and781&os=2";//弹层广告

    /**
     * Reads the cached ad JSON and copies it into a NewsArticle with shifted fields. type goes to
     * title, title to source, width to comment count, height to type, imgsrc to time, upTime to
     * tag and downTime to summary; only id and url keep their names. Returns null when there is no
     * cache or it does not parse.
     */
    public static NewsArticle getDropDownDisplayAd() {
        NewsArticle article = null;
        CachedContent cachedContent = CacheFileUtil.readCache(ACTION_DROP_DOWN_DISPLAY_AD);
        if (cachedContent != null) {
            String cachedJson = cachedContent.getContent();
            if (!TextUtils.isEmpty(cachedJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(cachedJson);
                    // The article is created only after the JSON parses, so a corrupt cache entry
                    // yields null rather than an empty article.
                    article = new NewsArticle();
                    article.setId(jsonObject.optString("id"));
                    article.setTitle(jsonObject.optString("type"));
                    article.setSource(jsonObject.optString("title"));
                    article.setCommentCount(jsonObject.optInt("width"));
                    article.setType(jsonObject.optInt("height"));
                    article.setTime(jsonObject.optString("imgsrc"));
                    article.setUrl(jsonObject.optString("url"));
                    article.setTag(jsonObject.optString("upTime"));
                    article.setSummary(jsonObject.optString("downTime"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return article;
    }

    /**
     * Returns null for unparsable JSON or a body without "data", and also when "data" is not an
     * array, since parsePicturView then receives null.
     */
    public static ArrayList<ImageInfo> parsePictureData(String jsonStr) {
        ArrayList<ImageInfo> pictures = null;
        JSONArray dataListArray = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.has("data")) {
            dataListArray = jsonObject.optJSONArray("data");
            pictures = parsePicturView(dataListArray);
        }
        return pictures;
    }

    /**
     * Fetches the active entry ad synchronously for the given install flag, returning null if an
     * IOException occurs.
     */
    public static String getActionInfo(String channelCode) {
        String json = null;
        try {
            json = NetConnect.getAndReport(String.format(ACTION_INFO, channelCode));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Same as getActionInfo but against the product entry-ad endpoint.
     */
    public static String getProductActionInfo(String channelCode) {
        String json = null;
        try {
            json = NetConnect.getAndReport(String.format(PRODUCT_ACTION_INFO, channelCode));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 数据解析
     *
     * @param data
     * @return
     */
    public static ArrayList<ImageInfo> parsePicturView(JSONArray data) {
        if (data == null) {
            return null;
        }
        int len = data.length();
        JSONObject jsontmp = null;
        ArrayList<ImageInfo> pictures = new ArrayList<ImageInfo>();
        for (int i = 0; i < len; i++) {
            jsontmp = data.optJSONObject(i);
            if (jsontmp != null && jsontmp.has("src")) {
                String src = jsontmp.optString("src");
                if (!TextUtils.isEmpty(src)) {
                    pictures.add(new ImageInfo(src));
                }
            }
        }
        return pictures;

    }

    /**
     * Reports a play hit using the id without its first two characters; e.g. pid "vd1234" sends
     * id=1234. Any exception, including a pid shorter than two characters, is swallowed and the
     * response is ignored.
     */
    public static void postVideoPlayStatis(String pid) {
        try {
            NetContent.getStringWithPv(VIDEO_STATISC + pid.substring(2), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Appends id and imei to the like endpoint and adds ssid only when UserInfoStore has a
     * non-empty one, so logged-out likes are sent by device alone.
     */
    public static void goLike(String id, Response.Listener<String> l, Response.ErrorListener e) {
        StringBuilder sb = new StringBuilder();
        sb.append(COMMUNITY_LIKE);
        sb.append("&id=" + id);
        sb.append("&imei=" + DeviceInfo.getInstance().imei);
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            sb.append("&ssid=" + UserInfoStore.getSsid());
        }
        NetContent.getStringWithPv(sb.toString(), l, e);
    }

    /**
     * Assembles the reply body as a JSON string; a JSONException is printed and whatever was added
     * so far is still returned.
     */
    public static String getHSReplyJson(String longRevId, String superId, String parentId, String userId, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("longRevId", longRevId);
            jsonObject.put("superId", superId);
            jsonObject.put("parentId", parentId);
            jsonObject.put("userId", userId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Posts a JSON body, such as one built by getHSReplyJson, and returns the raw response; I/O
     * errors propagate.
     */
    public static String sendHSNewsReply(String json) throws ClientProtocolException, IOException {
        return NetConnect.postWithImei(NEWS_HS_REPLY_URL, json);
    }

    /**
     * Only formats the list URL for the given ssid, id and page; no request is made here.
     */
    public static String getTechnologyNewsListStr(String ssid, String id, String page) {
        String url = String.format(TECHNOLOGY_NEWS_LIST_URL, ssid, id, page);
        return url;
    }

    /**
     * Like getTechnologyNewsListStr, this returns the formatted URL rather than fetched content.
     */
    public static String getMediaNewsListStr(String ssid, String mediaId, String page) {
        String url = String.format(MEDIA_NEWS_LIST_URL, ssid, mediaId, page);
        return url;
    }

    /**
     * Null tag or push ids become empty strings so the template never contains "null". Signed
     * parameters come next and the page last, e.g. page 3 ends the URL with "&page=3".
     */
    public static String getSmallVideoList(String tagId,String pushAPPId,int page){
        String url= String.format(SMALL_VIDEO_LIST, DeviceInfo.getInstance().imei, tagId==null?"":tagId,pushAPPId==null?"":pushAPPId);
        url += RequestSigner.buildSignedParams();
        url += "&page=" + page;
        return url;
    }

    /**
     * topic is inserted as given, and signed parameters are appended after the formatted template.
     */
    public static String getCommunityList(String topic){
        String url= String.format(COMMUNITY_LIST, DeviceInfo.getInstance().imei, topic);
        url += RequestSigner.buildSignedParams();
        return url;
    }



    public static String getPublicTestDetailUrl(String tryId,String ssId) {
        return String.format(GET_PUBLIC_TEST_DETAIL_URL, tryId, ssId);
    }


    /**
     * Fetches the comment token response synchronously and returns the raw JSON, or null after an
     * IOException.
     */
    public static String getToken() {
        String json = null;
        try {
            json = NetConnect.getAndReport(COMMENT_TOKKEN);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }



}
