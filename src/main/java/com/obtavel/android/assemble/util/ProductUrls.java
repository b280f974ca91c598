/*
 * Builds request URLs for the portal's product, price, ranking, review, forum and event endpoints,
 * runs a few network requests directly, and keeps local browsing and comparison records. Most URL
 * builders fill a format constant with String.format and then append the shared version parameter,
 * a session id or signature parameters from RequestSigner. Local history lives in two tables
 * reached through BrowseHistoryDbHelper; each save into product_classify or price_product ends by
 * trimming that table to its newest rows, and the trim then closes the database. Comparison and
 * assembly records go through the DBFav of the shared DBManager, and the add methods check
 * per-category caps before inserting, returning -2 when a cap is reached.
 */
package com.obtavel.android.assemble.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.jsonparser.ForumJsonBuilder;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class keeps no per-instance state; the only mutable shared object
 * is the dbManager reference.
 */
public class ProductUrls {
    /**
     * The constants below are either complete URLs or format strings whose slots are filled by the
     * build methods. Several private formats are reached only through those methods, which append
     * the version parameter when the format itself lacks it.
     */
    public static final String APICLOUD_BASE_URL = "https://apicloud.portal.example/";
    public static final String PRO_API_BASE_URL = "https://apicloud.portal.example/Pro/";
    private static final String LIB3_INDEX_HTTP_PREFIX = "http://lib3.wap.portal.example/index.php?";
    private static final String LIB3_INDEX_HTTPS_PREFIX = "https://lib3.wap.portal.example/index.php?";
    public static final String ZJ_BASE_URL = "https://lib.wap.portal.example/ipj/zj/";
    public static final String ZJ_BASE_HTTP_URL = "http://lib.wap.portal.example/ipj/zj/";

    private static final String EVAL_DOC_LIB_URL = LIB3_INDEX_HTTPS_PREFIX + "c=Android_31o_EvalDoc&proId=%s&eCateId=%s&eSubId=%s";
    public static final String COMMENT_REPLY_URL = APICLOUD_BASE_URL + "PkSocial/CommentReply/V1";
    private static final String VIDEO_URL_FMT = PRO_API_BASE_URL + "Video/V1?ci=700&proId=%s";
    public static final String ASK_REPLY_URL = APICLOUD_BASE_URL + "PkSocial/AskReply/V1";
    private static final String QUOTATION_URL_FMT = PRO_API_BASE_URL + "Auotation/V1?ci=700&proId=%s";
    public static final String PK_DETAIL_URL_FMT = APICLOUD_BASE_URL + "Web/PkSocial/Detail/V1?subcateId=%s&productIds=%s";
    private static final String NEWS_DOC_URL_FMT = PRO_API_BASE_URL + "NewsDoc/V1?ci=700&proId=%s";
    public static final String PK_ASK_LIST_URL_FMT = APICLOUD_BASE_URL + "Web/PkSocial/AskList/V1?subcateId=%s&productIds=%s";
    private static final String REVIEW_URL_FMT = "https://wap.portal.example/%s/%s/review.html?from=app&uid=%s&ssid=%s";
    public static final String PK_ASK_DETAIL_URL_FMT = APICLOUD_BASE_URL + "Web/PkSocial/AskDetail/V1?askId=%s&subcateId=%s&productIds=%s";
    private static final String REPLY_URL_FMT = "https://wap.portal.example/%s/%s/reply_%s_1_1.html?from=app&uid=%s&ssid=%s";
    public static final String PK_QUESTION_URL_FMT = APICLOUD_BASE_URL + "PkSocial/PkQuestion/V1?ci=and700&pkIds=%s&version=1";
    private static final String ADD_REPLY_URL = LIB3_INDEX_HTTPS_PREFIX + "c=Android_38o_ProReviewReply&a=AddReplyNew";
    public static final String PK_VOTE_URL = APICLOUD_BASE_URL + "PkSocial/Vote/V1";
    private static final String SHAIDAN_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Android_38o_ShaiDanTu&proId=%s&reviewId=%s";
    public static final String PK_PUT_QUESTION_URL = APICLOUD_BASE_URL + "PkSocial/PutQuestion/V1";
    public static final String TASK_ADD_URL = APICLOUD_BASE_URL + "Activity/PkSocial_doAddTaskInfo/V1";
    public static final String RESERVE_URL_FMT = PRO_API_BASE_URL + "Reserve/V1?ci=and710&proId=%s&ssid=%s&reserveType=%s";
    public static final String EVENT_RESERVE_URL_FMT = APICLOUD_BASE_URL + "Events/Reserve/V1?ci=and730&eventId=%s&ssid=%s";
    public static final String EVENT_RESERVE_CANCEL_URL_FMT = APICLOUD_BASE_URL + "Events/Reserve_Cancel/V1?ci=and730&eventId=%s&ssid=%s";
    public static final String EVENT_RESERVE_CHECK_URL_FMT = APICLOUD_BASE_URL + "Events/Reserve_CheckStatus/V1?ci=and730&eventId=%s&ssid=%s";
    public static final String EVENT_RESERVE_MULTI_CHECK_URL_FMT = APICLOUD_BASE_URL + "Events/Reserve_MultiCheckStatus/V1?ci=and730&eventIdList=%s&ssid=%s";
    public static final String EVENT_RESERVE_SHOW_URL = APICLOUD_BASE_URL + "Events/Reserve_Show/V1?ci=and730";
    public static final String EVENT_CALENDAR_STATUS_URL_FMT = APICLOUD_BASE_URL + "Article/NewCalendar/selectStatus/V1?ci=and730&eventId=%s";
    public static final String RESERVE_CANCEL_NOTICE_URL_FMT = PRO_API_BASE_URL + "Reserve_CancelNotice/V1?ci=and710&proId=%s&ssid=%s";
    public static final String RESERVE_BIND_NUMBER_URL_FMT = PRO_API_BASE_URL + "Reserve_UseBindNumber/V1?ci=and710&proId=%s&ssid=%s&reserveType=%s";
    public static final String EVENT_RESERVE_URL = APICLOUD_BASE_URL + "Events/Reserve/V1?ci=and730";
    public static final String PRO_PIC_PARAM_URL_FMT = PRO_API_BASE_URL + "ProPicParam/V2?proId=%s&ci=and720&type=%s";
    public static final String PRO_REVIEW_VOTE_URL_FMT = PRO_API_BASE_URL + "ProReview_Vote/V1?proId=%s&revId=%s&ci=and720";
    public static final String SUBCATE_LIST_URL = APICLOUD_BASE_URL + "Subcate/List/V1?ci=and764";
    public static final String TOPIC_URL_FMT = "http://wap.portal.example/topic/%s.html?src=client&vs=and521";
    public static final String TOPIC_DETAIL_URL_FMT = "http://wap.portal.example/topic/detail_%s_%s.html?src=client";
    public static final String REVIEW_RANK_URL_FMT = "http://wap.portal.example/reviewrank/%s/%s.html?src=client";
    public static final String TOPIC_REPLY_URL = "https://wap.portal.example/index.php?c=Ajax&f=Topic_Topic_ReplyTopic";
    public static final String RANK_URL_FMT = LIB3_INDEX_HTTP_PREFIX + "c=Advanced_Rank_V2&num=20&page=%s&subcateId=%s";
    public static final String COMPARE_URL_PREFIX = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_Compare_V1&proIdStr=";
    public static final String COMPARE_PK_REVIEW_URL_PREFIX = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_Compare_V1&a=PkReview&proIdStr=";
    private static final String SUBCATE_LIST_LIB_URL = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_SubcateList_V4";
    private static final String MANU_LIST_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Android_61o_ManuList&subcateId=%s&noParam=1";
    private static final String HOT_SUBCATE_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_HotSubcateList_V4&topSubId=%s";
    public static final String TIANTI_URL = "https://m.portal.example/tianti/";
    private static final String MANU_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_Manu_V3&subcateId=%s";
    private static final String SERIES_PRICE_URL_FMT = PRO_API_BASE_URL + "SeriesPrice/V2?proId=%s&ci=and700";
    /**
     * These two price formats use %d for provinceId and cityId, so callers must pass integers;
     * passing a String there makes String.format throw IllegalFormatConversionException.
     */
    public static final String PRICE_PAGE_URL_FMT = "https://wap.portal.example/%s/%s/price.html?from=app&provinceId=%d&cityId=%d";
    public static final String PRICE_SUB_PAGE_URL_FMT = "https://wap.portal.example/%s/%s/price_%s.html?from=app&provinceId=%d&cityId=%d";
    private static final String SERIES_DETAIL_URL_FMT = PRO_API_BASE_URL + "SeriesDetail/V6?seriesId=%s&provinceId=%s&cityId=%s&ci=and773";
    private static final String PRO_DETAIL_URL_FMT = PRO_API_BASE_URL + "ProDetail/V6?proId=%s&provinceId=%s&cityId=%s&ci=and773";
    private static final String EXTRA_PRICE_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_ExtraPrice_V2&seriesId=%s&subcateId=%s";
    public static final String PICTURE_URL_FMT = PRO_API_BASE_URL + "Picture/V2?ci=and721&type=%s&proId=%s";
    public static final String HAOSHUO_LIKE_URL = PRO_API_BASE_URL + "HaoshuoLike/V1";
    public static final String PICTURE_SERIES_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_Picture_V2&seriesId=%s&subcateId=%s";
    public static final String APPOINTMENT_SEND_URL = PRO_API_BASE_URL + "AppointmentSend/V1";
    public static final String PICTURE_PRO_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_Picture_V2&proId=%s&subcateId=%s";
    public static final String APPOINTMENT_CHECK_URL = PRO_API_BASE_URL + "AppointmentSend_doCheckReservation/V1";
    private static final String LIST_V11_URL = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_List_V11&ci=761";
    private static final String ARTICLE_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Android_61o_Article&proId=%s";
    private static final String EVAL_DOC_URL_FMT = PRO_API_BASE_URL + "EvalDoc/V1?ci=700&proId=%s";

    /**
     * Computed once when the class loads, from DeviceInfo's appVersionCode. Formats that embed it
     * get it at class load too, and builders for the other formats append it after a "&".
     */
    public static final String VERSION_PARAM = "vs=and" + DeviceInfo.getInstance().appVersionCode;
    private static final String PRO_PARAM_URL_FMT = LIB3_INDEX_HTTPS_PREFIX
            + "c=Advanced_ProParam_V1&proId=%s&" + VERSION_PARAM;
    private static final String SERIES_PARAM_URL_FMT = LIB3_INDEX_HTTPS_PREFIX
            + "c=Advanced_ProParam_V1&seriesId=%s&" + VERSION_PARAM;

    /**
     * Singleton captured at class load; every comparison and assembly helper below reaches its
     * DBFav through it for the given context.
     */
    private static DBManager dbManager = DBManager.getInstance();

    //*********************************
    //论坛相关
    //*********************************
    private static final String ASK_LIST_URL_FMT = "http://direct.wap.portal.example/ask/productAskList.php?v=2.0&ssid=%s&imei=%s&productId=%s&page=%d&" + VERSION_PARAM;
    /**
     * The forum formats take ask, reply or picture ids, while the add URLs have no slot and are
     * used as POST targets with bodies built by ForumJsonBuilder.
     */
    private static final String ASK_DETAIL_URL_FMT = "http://lib.wap.portal.example/ask/content_askdetail.php?askid=%s&" + VERSION_PARAM;
    private static final String ASK_REPLY_DETAIL_URL_FMT = "http://lib.wap.portal.example/ask/reply.php?replyid=%s&v=2.0&" + VERSION_PARAM;
    private static final String ADD_COMMENT_URL = "https://lib.wap.portal.example/ask/app/addComment.php?" + VERSION_PARAM;
    private static final String ADD_ASK_URL = "https://lib.wap.portal.example/ask/app/addAsk.php?" + VERSION_PARAM;
    private static final String ADD_NEW_REPLY_URL = "https://lib.wap.portal.example/ask/app/addNewReply.php?" + VERSION_PARAM;
    private static final String PICTURE_LIST_URL_FMT = "http://lib.wap.portal.example/ask/app/getPictureList.php?id=%s&model=%s&" + VERSION_PARAM;

    public static final String ZJ_TYPE_URL = "http://lib.wap.portal.example/ipj/zj/zjType/?v=1.0&" + VERSION_PARAM;
    public static final String ZJ_PRODUCT_CATE_URL = "http://lib.wap.portal.example/ipj/zj/productCate/?v=3.0&" + VERSION_PARAM;
    private static final String ZJ_MY_LIST_URL_FMT = "https://lib.wap.portal.example/ipj/zj/myList/?v=4.0&ssid=%s&page=%s&" + VERSION_PARAM;
    public static final String PUB_COMMENT_TOKEN_URL = "https://lib.wap.portal.example/ipj/pubComment/token.php?" + VERSION_PARAM;
    public static final String ZJ_EDIT_PLAN_URL = "http://lib.wap.portal.example/ipj/zj/editPlan/?v=1.0&" + VERSION_PARAM;
    public static final String ZJ_DETAIL_URL = "http://lib.wap.portal.example/ipj/zj/detail/?v=5.0&" + VERSION_PARAM;
    public static final String CUANJI_URL = LIB3_INDEX_HTTP_PREFIX + "c=Advanced_Cuanji_V2&diy=1&" + VERSION_PARAM;

    public static final String TOPIC_LIST_URL = "http://wap.portal.example/topic/list.html?src=client&newTemp=1&vs=and" + DeviceInfo.getInstance().appVersionCode;
    /**
     * PRODUCT_TOPIC_SHARE and PRODUCT_PK_URL_FMT read application resources and the current
     * environment config in the static initializer, so the application instance and
     * EnvConfigHolder must be ready before this class is first used; an exception there fails
     * class initialization.
     */
    public static final String PRODUCT_TOPIC_SHARE = MAppliction.getInstance().getResources()
            .getString(R.string.product_topic_share);
    public static final String PRODUCT_PK_URL_FMT = EnvConfigHolder.INSTANCE.getCurrentConfig2()
            .getLogConfig2() + "/products/ProductPK.html?skuIds=%s" + CommonParams.getVersionParams();

    /**
     * Each ads URL is NewsAccessor.APP_ADS_URL formatted with a comma-separated pair of position
     * keys for one product family.
     */
    public static final String APP_ADS_MOBILE_URL = String.format(NewsAccessor.APP_ADS_URL, "app_detail_index_list_top_banner_mobile,app_detail_index_list_top_recommend_mobile");
    public static final String APP_ADS_NB_URL = String.format(NewsAccessor.APP_ADS_URL, "app_detail_index_list_top_banner_nb,app_detail_index_list_top_recommend_nb");
    public static final String APP_ADS_JD_URL = String.format(NewsAccessor.APP_ADS_URL, "app_detail_index_list_top_banner_jd,app_detail_index_list_top_recommend_jd");
    public static final String SEARCH_QUICK_PARAM_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_SearchQuickParam_V1&subcateId=%s&" + VERSION_PARAM + "&ver=2";
    public static final String SEARCH_PARAM_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_SearchParam_V2&subcateId=%s&" + VERSION_PARAM;
    public static final String PUBLIC_PRAISE_URL_FMT = LIB3_INDEX_HTTPS_PREFIX + "c=Advanced_PublicPraise_V2&subcateId=%s&rankType=%s&" + VERSION_PARAM;
    public static final String ZJ_SQUARE_URL_FMT = "https://lib.wap.portal.example/ipj/zj/square/index.php?v=1.0&page=%s&" + VERSION_PARAM;
    public static final String ACCESSORIES_RANK_URL = "https://lib.wap.portal.example/ipj/zj/AccessoriesRankings/index.php?v=1.0&" + VERSION_PARAM;
    public static final String ZJ_STORE_URL_FMT = "https://lib.wap.portal.example/ipj/zj/detail/?v=1.0&co=isStore&id=%s&userId=%s&" + VERSION_PARAM;
    public static final String ZJ_DETAIL_JSON_URL_FMT = "http://lib.wap.portal.example/ipj/zj/detail/?co=detail_json&v=1.0&id=%s&" + VERSION_PARAM;
    private static final String ACCESSORIES_PARAM_URL_FMT = "http://lib.wap.portal.example/ipj/zj/AccessoriesRankings/index.php?v=1.0&c=param&paramType=%s&" + VERSION_PARAM;
    private static final String HAOSHUO_URL_FMT = PRO_API_BASE_URL + "HaoShuo/V2?order=%s&page=%s&" + VERSION_PARAM + "&ci=642";
    public static final String ALL_SUBCATE_URL = APICLOUD_BASE_URL + "Top/AllSubcate/V1?ci=700&" + VERSION_PARAM;
    public static final String SUBCATE_TOP_URL_FMT = APICLOUD_BASE_URL + "Top/SubcateTop/V1?ci=700&subcateId=%s&" + VERSION_PARAM;
    /**
     * Only subcateId and num are slots in this format; the remaining query parameters are fixed
     * text.
     */
    public static final String RELATE_PK_LIST_URL_FMT = APICLOUD_BASE_URL + "PkSocial/RelatePkList/V1?ci=700&subcateId=%s&num=%s&page=&timestamp=&sign=YOUR_SIGN&"
            + VERSION_PARAM;
    public static final String PK_SHARE_URL_FMT = APICLOUD_BASE_URL + "PkSocial/PkShare/V1?ci=and700&pkIds=%s&client=1&" + VERSION_PARAM;

    /**
     * 返回二级分类列表接口
     * @return url
     */
    public static String buildSubcateListUrlWithSession() {
        // Appends the signature parameters from RequestSigner to the fixed subcategory list URL.
        // They are fetched on each call, not kept here.
        return SUBCATE_LIST_URL + RequestSigner.getSignParams();
    }

    public static String buildEvalDocUrl(String proId, String eCateId, String eSubId) {
        // proId, eCateId and eSubId fill the three slots in order. VERSION_PARAM is added after
        // formatting because this format does not contain it.
        return String.format(EVAL_DOC_LIB_URL, proId, eCateId, eSubId) + "&" + VERSION_PARAM;
    }

    public static String buildArticleUrl(String id) {
        return String.format(ARTICLE_URL_FMT, id) + "&" + VERSION_PARAM;
    }

    public static String buildQuotationUrl(String proId) {
        return String.format(QUOTATION_URL_FMT, proId) + "&" + VERSION_PARAM;
    }

    public static String buildNewsDocUrl(String proId, String pageCount) {
        return String.format(NEWS_DOC_URL_FMT, proId) + "&" + VERSION_PARAM;
    }

    public static String buildVideoUrl(String proId) {
        return String.format(VIDEO_URL_FMT, proId) + "&" + VERSION_PARAM;
    }

    public static String buildSubcateListUrl() {
        return String.format(SUBCATE_LIST_LIB_URL + "&"+ VERSION_PARAM);
    }

    public static String buildRankUrl(int page, String subcateId) {
        // page is the first slot and subcateId the second, matching RANK_URL_FMT; for example,
        // page 2 and subcate 57 give "...&page=2&subcateId=57".
        return String.format(RANK_URL_FMT, page, subcateId);
    }

    /**
     * Builds the mobile reply page URL for one review. Any missing uid or session becomes "0" so
     * every slot is filled, and VERSION_PARAM plus CommonParams' version parameters are appended
     * after formatting.
     */
    public static String buildReplyUrl(String proId, String reviewId, String uid) {
        // The path bucket is proId divided by 1000 and rounded up: 123456 gives 124, 1000 gives 1
        // and 1001 gives 2. A non-numeric proId makes Integer.parseInt throw
        // NumberFormatException.
        int pageNo = (int) Math.ceil(Integer.parseInt(proId) / 1000.0);
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        // Defaults to "0" when UserInfoStore holds no session id.
        String ssid = "0";
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            ssid = UserInfoStore.getSsid();
        }
        return String.format(REPLY_URL_FMT, pageNo, proId, reviewId, uid, ssid) + "&" + VERSION_PARAM + CommonParams.getVersionParams();
    }

    /**
     * Uses the same bucket, uid and ssid rules as buildReplyUrl, but for a product's review page,
     * which takes no review id.
     */
    public static String buildReviewUrl(String proId, String uid) {
        int pageNo = (int) Math.ceil(Integer.parseInt(proId) / 1000.0);
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        String ssid = "0";
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            ssid = UserInfoStore.getSsid();
        }
        return String.format(REVIEW_URL_FMT, pageNo, proId, uid, ssid) + "&" + VERSION_PARAM + CommonParams.getVersionParams();
    }

    /**
     * Fetches the SHAIDAN_URL_FMT endpoint for one product and review with NetConnect.doGet and
     * returns the raw response text. Network exceptions are thrown to the caller, not handled
     * here.
     */
    public static String fetchShaiDanTu(String proId, String proReviewId) throws ClientProtocolException,
            IOException {
        String url = String.format(SHAIDAN_URL_FMT, proId, proReviewId) + "&" + VERSION_PARAM;
        String data = NetConnect.doGet(url);
        return data;
    }

    /**
     * Posts the caller-built params body unchanged to the add-reply endpoint and returns the raw
     * response; IO errors propagate.
     */
    public static String postProReviewReply(String params) throws ClientProtocolException, IOException {
        String url = ADD_REPLY_URL;
        String result = NetConnect.doPost(url, params);
        return result;
    }

    public static String buildHotSubcateUrl(String subcateId) {
        return String.format(HOT_SUBCATE_URL_FMT, subcateId) + "&" + VERSION_PARAM;
    }

    /**
     * 获取分类记录，按时间倒序
     *
     * @param context
     * @return
     */
    public static Cursor queryProductClassify(Context context) {
        // Returns an open cursor over every product_classify row, newest time first. The caller
        // owns it and must close it, and after a successful save the trim keeps the table at nine
        // rows or fewer.
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from product_classify order by time desc", null);
        return cursor;
    }

    /**
     * 获取筛选参数URL
     *
     * @param subcateId 二级分类ID
     * @return
     */
    public static String buildSearchParamUrl(String subcateId) {
        // subcateId is the only slot, and VERSION_PARAM is already part of the format.
        return String.format(SEARCH_PARAM_URL_FMT, subcateId);
    }

    /**
     * 获取更多价格列表信息
     */
    public static String buildExtraPriceUrl(String seriesId, String subcateId, int page) {
        // page and VERSION_PARAM are appended after formatting; for example, series 12, subcate 57
        // and page 2 give "...seriesId=12&subcateId=57&page=2&vs=and..." followed by the version
        // code.
        String url = String.format(EXTRA_PRICE_URL_FMT, seriesId, subcateId);
        url += "&page=" + page + "&" + VERSION_PARAM;
        return url;
    }

    /**
     * 构建产品列表URL
     */
    public static String buildProductListUrl(String subcateId, String manuId, String orderBy, String priceId, int page, String paramVal,
                                             String keyword, boolean isSearched, String isTop) {
        // Filters are appended in a fixed order. manuId, priceId and paramVal are left out when
        // they are empty or "-1", while orderBy and page are always added.
        StringBuilder builder = new StringBuilder();
        builder.append(LIST_V11_URL);
        builder.append("&subcateId=" + subcateId);
        if (!TextUtils.isEmpty(manuId) && !manuId.equals("-1")) {
            builder.append("&manuId=" + manuId);
        }
        if (!TextUtils.isEmpty(priceId) && !priceId.equals("-1")) {
            builder.append("&priceId=" + priceId);
        }
        builder.append("&orderBy=" + orderBy);
        builder.append("&page=" + page);
        if (!TextUtils.isEmpty(paramVal) && !paramVal.equals("-1")) {
            builder.append("&paramVal=" + paramVal);
        }
        // A keyword is appended as given and also adds isCp=1.
        if (!TextUtils.isEmpty(keyword)) {
            builder.append("&keyword=" + keyword);
            builder.append("&isCp=1");
        }
        builder.append("&locationId=1");
        // istop becomes "0" when isTop is null or empty.
        builder.append("&istop=" + (TextUtils.isEmpty(isTop) ? "0" : isTop));
        return builder.toString();
    }

    /**
     * 系列参数URL
     *
     * @param seriesId 系列ID
     * @return
     */
    public static String buildSeriesParamUrl(String seriesId) {
        // seriesId fills the only slot, and VERSION_PARAM is already part of SERIES_PARAM_URL_FMT.
        return String.format(SERIES_PARAM_URL_FMT, seriesId);
    }

    /**
     * 产品参数URL
     *
     * @param proId
     * @return
     */
    public static String buildProParamUrl(String proId) {
        // proId fills the only slot, and VERSION_PARAM is already part of PRO_PARAM_URL_FMT.
        return String.format(PRO_PARAM_URL_FMT, proId);
    }

    /**
     * 构建口碑榜URL
     *
     * @param subcateId 二级分类ID
     * @param type      榜单类型 (rankType)
     */
    public static String buildPublicPraiseUrl(String subcateId, String type) {
        // Delegates with a null order, so no order parameter is added.
        return buildPublicPraiseUrlWithOrder(subcateId, type, null);
    }

    /**
     * 构建口碑榜URL
     */
    public static String buildPublicPraiseUrlWithOrder(String subcateId, String type, String orderBy) {
        // subcateId and type fill the subcateId and rankType slots. The order parameter is
        // appended only when orderBy is non-empty.
        String url = String.format(PUBLIC_PRAISE_URL_FMT, subcateId, type);
        if (!TextUtils.isEmpty(orderBy)) {
            url += "&order=" + orderBy;
        }
        return url;
    }

    /**
     * 构建快速筛选URL
     */
    public static String buildSearchQuickParamUrl(String subcateId) {
        return String.format(SEARCH_QUICK_PARAM_URL_FMT, subcateId);
    }

    /**
     * 构建配件筛选URL
     */
    public static String buildAccessoryParamUrl(String subcateId) {
        // The subcateId argument fills the paramType slot of ACCESSORIES_PARAM_URL_FMT.
        return String.format(ACCESSORIES_PARAM_URL_FMT, subcateId);
    }

    /**
     * 构建Pro详情接口URL
     *
     * @return
     */
    public static String buildProDetailUrl(String proId, int provinceId, int cityId) {
        // The int provinceId and cityId go into %s slots and print as plain decimals; for example,
        // 1 and 2 give "provinceId=1&cityId=2".
        return String.format(PRO_DETAIL_URL_FMT, proId, provinceId, cityId);
    }

    /**
     * 获取发表评论的token
     *
     * @return
     */
    public static String fetchPubCommentToken() {
        // An IOException is printed and swallowed, so callers receive null on failure and must
        // check for it.
        String url = PUB_COMMENT_TOKEN_URL;
        String response = null;
        try {
            response = NetConnect.doGet(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * 产品添加到列表中
     *
     * @param context
     * @param productPlain
     * @return
     */
    public static long addProductToCompare(Context context, ProductPlain productPlain) {
        // A null product returns 0 without touching the database or showing a toast.
        if (productPlain == null) {
            return 0;
        }
        long rowId = 0;
        String subcateId = productPlain.getSubcateID();
        String maxNumStr = MAppliction.getInstance().getResources()
                .getString(R.string.price_assemble_single_config_max_number);
        // Subcategory ids 28, 383, 5 and 6 allow ten entries, and every other id, including an
        // empty one, allows five. The limit is chosen by subcategory id, but the existing entries
        // are counted by subcategory name.
        if (!TextUtils.isEmpty(subcateId) && (subcateId.equals("28") || subcateId.equals("383")
                || subcateId.equals("5") || subcateId.equals("6"))) {
            if (countSubcateProducts(context, productPlain.getSubcateName()) >= 10) {
                // The limit is shown in a short toast built from the
                // price_assemble_single_config_max_number string, and -2 tells the caller nothing
                // was inserted.
                Toast.makeText(context, String.format(maxNumStr, 10), Toast.LENGTH_SHORT).show();
                return -2; //同分类最多添加了
            }
        } else if (countSubcateProducts(context, productPlain.getSubcateName()) >= 5) {
            Toast.makeText(context, String.format(maxNumStr, 5), Toast.LENGTH_SHORT).show();
            return -2; //同分类最多添加了
        }
        // Returns the row id that DBFav.insertAssemble reports.
        rowId = dbManager.getDbFav(context).insertAssemble(productPlain);
        return rowId;
    }

    /**
     * 向数据库添加一条比较内容
     *
     * @param context Context
     * @return 同分类已满时返回 -2
     */
    public static long addFavProduct(Context context, String proId, String proName, String proPic,
                                     String cateId, int isSingle, String isPlan, String planName) {
        // countPriceProduct returns -1 for an empty cateId, so the ten-row cap applies only when a
        // category is given. Reaching the cap returns -2 before any insert.
        long rowId = 0;
        DBFav dbFav = dbManager.getDbFav(context);
        // 大小有限制了
        if (countPriceProduct(context, cateId) >= 10) {
            // 这个就是最多添加了
            return -2;
        }
        // Once countFavByCate reports four or more for collect type 0, the new row is still
        // inserted, but with isSingle forced to 0.
        if (countFavByCate(context, 0, cateId) >= 4) {// 最多只能有4个了
            isSingle = 0;
        }
        rowId = dbFav.insertCompare(proId, proName, proPic, cateId, isSingle, isPlan, planName); // 直接插入
        return rowId;
    }

    /**
     * 清除表中数据
     *
     * @param context Context
     */
    public static void clearProductClassify(Context context) {
        // A null where clause deletes every row of product_classify.
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("product_classify", null, null);
    }

    /**
     * 保存一条价格产品浏览记录
     */
    public static long savePriceProduct(Context context, ProductPlain productPlain, String latestReadTime) {
        // A null product returns 0 and skips both the insert and the trim.
        if (productPlain == null) {
            return 0;
        }
        long rowId = 0;
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The insert runs in its own transaction. item_count starts at 1, and lastReadTime is the
        // caller's string, which trimPriceProducts later sorts on to find the oldest rows.
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("item_id", productPlain.getProID());
        values.put("item_count", 1);
        values.put("item_subcateId", productPlain.getSubcateID());
        values.put("item_manuId", productPlain.getManuID());
        values.put("lastReadTime", latestReadTime);
        values.put("name", productPlain.getName());
        values.put("picurl", productPlain.getPic());
        values.put("seriesId", productPlain.getSeriesID());
        values.put("seriesProNum", productPlain.getSeriesProNum());
        values.put("isStop", productPlain.getIsStop());
        values.put("price", productPlain.getPrice());
        values.put("award", productPlain.getAward());

        try {
            // If insert throws, the error is printed, the transaction is not marked successful and
            // rowId stays 0. SQLiteDatabase.insert returns -1 itself on a constraint failure,
            // without throwing.
            rowId = db.insert("price_product", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            // The trim runs after the transaction ends, whether or not the insert worked. It
            // closes the database, so the next getWritableDatabase call on the helper reopens it.
            trimPriceProducts();
        }
        return rowId;
    }

    /**
     * 清除表中数据
     */
    public static void clearPriceProducts(Context context) {
        // A null where clause deletes every row of price_product.
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("price_product", null, null);
    }

    /**
     * 添加一个最近二级分类
     */
    public static void saveProductClassify(Context context, String cateId, String name,
                                           String picurl, String param_num) {
        // Upserts one recent subcategory keyed by the pair of item_subcateId and paramval, and
        // stamps it with the current time in milliseconds as a string.
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        // Binding null as a selection argument throws, so a null or empty param_num becomes "" and
        // matches rows saved without a parameter.
        if (TextUtils.isEmpty(param_num)) {
            param_num = "";
        }
        // Checks whether the same subcategory and parameter pair already exists, which decides
        // between update and insert below.
        Cursor cursor = db.query("product_classify", null, "item_subcateId = ? and paramval = ?",
                new String[]{cateId, param_num}, null, null, null);
        try {
            ContentValues values = new ContentValues();
            values.put("item_subcateId", cateId);
            values.put("name", name);
            values.put("time", Calendar.getInstance().getTimeInMillis() + "");
            values.put("picurl", picurl);
            values.put("paramval", param_num);
            // Any existing match is updated in place, which refreshes its time and moves it to the
            // front of queryProductClassify's order.
            if (cursor.getCount() > 0) {
                db.update("product_classify", values, "item_subcateId = ? and paramval = ?",
                        new String[]{cateId, param_num});
            } else {
                db.insert("product_classify", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the transaction ends, and the trim runs last even when
            // the write failed.
            cursor.close();
            if (db != null) {
                db.endTransaction();
            }
            trimProductClassify();
        }
    }

    /**
     * Passes cateId to DBFav.deleteAssemble and returns its int result unchanged.
     */
    public static int countFavItems(Context context, String cateId) {
        return dbManager.getDbFav(context).deleteAssemble(cateId);
    }

    public static ArrayList<ProductPlain> getAllProducts(Context context) {
        return dbManager.getDbFav(context).getCheckedProducts();
    }

    /**
     * Passes cateId to DBFav.deleteCompare and returns its int result unchanged.
     */
    public static int countFavBySubcate(Context context, String cateId) {
        return dbManager.getDbFav(context).deleteCompare(cateId);
    }

    /**
     * The parameter is named cateId but goes to countBySubcateName, and addProductToCompare passes
     * a subcategory name here.
     */
    public static int countSubcateProducts(Context context, String cateId) {
        return dbManager.getDbFav(context).countBySubcateName(cateId);
    }

    public static void clearFavorites(Context context) {
        dbManager.getDbFav(context).clearAssemble();
    }

    public static ArrayList<ProductPlain> getProductsBySubcate(Context context,
                                                               String cateId) {
        return dbManager.getDbFav(context).getProductsBySubcateId(cateId);
    }

    /**
     * Trims the product_classify table, leaving only the most recent 9 rows
     */
    private static void trimProductClassify() {

        SQLiteOpenHelper helper = BrowseHistoryDbHelper
                .getInstance(MAppliction.getInstance());
        // The count guard leaves the table alone until it has more than nine rows. After that, the
        // subquery skips the nine newest by time and deletes the rest; for example, with 12 rows,
        // "limit 12 offset 9" selects the three oldest ids.
        String deleteSql1 = "delete from product_classify where (select count(id) from product_classify)> 9 and id in (select id from product_classify "
                + "order by time desc limit (select count(id) from product_classify) offset 9)";

        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL(deleteSql1);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                    // The database is closed after every trim, including when execSQL failed, and
                    // errors from ending the transaction or closing are ignored.
                    db.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns the cursor from DBFav.queryFaArticleAdded, which the caller must close.
     */
    public static Cursor getFavCursor(Context context) {
        return dbManager.getDbFav(context).queryFaArticleAdded();
    }

    /**
     * Trims the price_product table, leaving only the most recent 10 rows
     */
    private static void trimPriceProducts() {
        SQLiteOpenHelper helper = BrowseHistoryDbHelper
                .getInstance(MAppliction.getInstance());
        // Same shape as trimProductClassify, but keyed by item_id, ordered by lastReadTime and
        // keeping ten rows; with 14 rows, "offset 10" selects four. Every row sharing an item_id
        // that falls among the older ones is deleted.
        String deleteSql1 = "delete from price_product where (select count(item_id) from price_product)> 10 and item_id in (select item_id from price_product "
                + "order by lastReadTime desc limit (select count(item_id) from price_product) offset 10)";
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL(deleteSql1);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                    db.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * @param context      Context
     * @param subCategory
     * @return 分类为空时返回 -1
     */
    public static long countPriceProduct(Context context, String subCategory) {
        // An empty subcategory returns -1 instead of a count, which a caller comparing against a
        // cap reads as below it.
        if (TextUtils.isEmpty(subCategory)) {
            return -1;
        }
        return dbManager.getDbFav(context).countCompareBySubcateId(subCategory);
    }

    /**
     * 根据分类构建厂商接口
     *
     * @param subcateId 二级分类id
     * @return
     */
    public static String buildManuUrl(String subcateId) {
        return String.format(MANU_URL_FMT, subcateId) + "&" + VERSION_PARAM;
    }

    /**
     * @param context
     * @param cateId
     * @return 分类为空时返回 null
     */
    public static Cursor queryFavByItem(Context context, String cateId) {
        // Returns null for an empty cateId, so callers must check before using the cursor.
        if (TextUtils.isEmpty(cateId)) {
            return null;
        }
        return dbManager.getDbFav(context).queryCompareBySubcateId(context, cateId);
    }

    /**
     * 构建回复URL
     *
     * @param replyId 回复ID
     * @return
     */
    public static String buildAskReplyUrl(String replyId) {
        // replyId fills the replyid slot, and VERSION_PARAM is already part of the format.
        return String.format(ASK_REPLY_DETAIL_URL_FMT, replyId);
    }

    public static boolean isFavorite(Context context, String id) {
        // Returns the result of DBFav.isNotInAssemble for id unchanged.
        return dbManager.getDbFav(context).isNotInAssemble(id);
    }

    public static String buildZjDetailUrl(String id) {
        // ZJ_DETAIL_URL already carries a query string, so the id is joined with "&" and appended
        // as given.
        return ZJ_DETAIL_URL + "&id=" + id;
    }

    public static boolean hasProductFav(Context context, String id) {
        // An empty id returns false without a lookup; otherwise the result of DBFav.isNotInCompare
        // is returned unchanged.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return dbManager.getDbFav(context).isNotInCompare(id);
    }

    /**
     * 构建攒机列表接口
     *
     * @param subcateId 二级分类id
     * @return
     */
    public static String buildCuanjiUrl(String subcateId, String manuId, String orderBy, String priceId, int page, String paramVal,
                                        String keyword, boolean isSearched) {
        // Applies buildProductListUrl's filter rules to CUANJI_URL, but encodes the keyword with
        // URLEncoder's platform-default charset. It adds neither isCp nor istop, and it adds
        // hideSeries=1 when isSearched is true.
        StringBuilder builder = new StringBuilder();
        builder.append(CUANJI_URL);
        builder.append("&subcateId=" + subcateId);
        if (!TextUtils.isEmpty(manuId) && !manuId.equals("-1")) {
            builder.append("&manuId=" + manuId);
        }
        if (!TextUtils.isEmpty(priceId) && !priceId.equals("-1")) {
            builder.append("&priceId=" + priceId);
        }
        builder.append("&orderBy=" + orderBy);
        builder.append("&page=" + page);
        if (!TextUtils.isEmpty(paramVal) && !paramVal.equals("-1")) {
            builder.append("&paramVal=" + paramVal);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.append("&keyword=" + URLEncoder.encode(keyword));
        }
        builder.append("&locationId=1");
        if (isSearched) {
            builder.append("&hideSeries=1");
        }
        return builder.toString();
    }

    /**
     * 添加数据到收藏夹
     *
     * @param context   Context
     */
    public static int saveFavItem(Context context, String proId, int count, String cateId) {
        DBFav dbFav = dbManager.getDbFav(context);
        // Every row for cateId is unchecked first, so after this call the category has only the
        // item just saved checked (when count is 1).
        dbFav.uncheckAssembleBySubcateName(cateId);
        // Returns the result of DBFav.updateAssembleChecked for proId and count.
        return dbFav.updateAssembleChecked(proId, count);
    }

    //更新数目
    public static void updateFavCount(Context context, String id, int count) {
        dbManager.getDbFav(context).updateCompareChecked(id, count);
    }

    /**
     * 发送评论到论坛
     *
     * @param context         Context
     * @param productId       产品id
     * @param title           标题
     * @param content         内容
     * @param imgUrlArraySize 图片数目
     * @param imgStr          图片字符串
     * @return
     * @throws JSONException
     * @throws IOException
     */
    public static String postAddComment(Context context, String productId, String title, String content,
                                        String imgUrlArraySize, String imgStr) throws IOException, JSONException {
        String url = ADD_COMMENT_URL;
        // The body is built by ForumJsonBuilder.buildReplyJson from the comment fields and posted
        // to the add-comment URL. JSON and IO exceptions reach the caller.
        String params = ForumJsonBuilder.buildReplyJson(productId, title, content, imgUrlArraySize, imgStr);
        String response = NetConnect.doPost(url, params);
        return response;
    }

    /**
     * 获取PK>好说列表URL
     *
     * @param orderBy  排序
     * @param page     页码
     * @return
     */
    public static String buildHaoShuoUrl(int orderBy, int page) {
        // The int orderBy and page go into %s slots; for example, order 1 and page 3 give
        // "order=1&page=3".
        return String.format(HAOSHUO_URL_FMT, orderBy, page);
    }

    /**
     * 发表回复,评论评论
     *
     * @param context  Context
     * @param reviewId 论坛id
     * @param replyId  回复id
     * @param title    标题
     * @param imgArray 图片
     * @return
     * @throws JSONException
     * @throws IOException
     */
    public static String postAddReply(Context context, String reviewId, String replyId, String title,
                                      JSONArray imgArray) throws IOException, JSONException {
        String url = ADD_NEW_REPLY_URL;
        // The body comes from ForumJsonBuilder.buildAskJson and is posted to the add-new-reply
        // URL; the raw response is returned.
        String params = ForumJsonBuilder.buildAskJson(reviewId, replyId, title, imgArray);
        String response = NetConnect.doPost(url, params);
        return response;
    }

    public static Cursor queryPriceProductCount(Context context) {
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        // Returns a one-row cursor whose first column holds the price_product row count; the
        // caller reads and closes it.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from price_product", null);
        return cursor;
    }

    public static String postAddAsk(Context context, String productId, String title, String content,
                                    String pic, JSONArray imgArray) throws IOException, JSONException {
        String url = ADD_ASK_URL;
        // The body comes from ForumJsonBuilder.buildProductReviewJson and is posted to the add-ask
        // URL; exceptions reach the caller.
        String params = ForumJsonBuilder.buildProductReviewJson(productId, title, content, pic, imgArray);
        String response = NetConnect.doPost(url, params);
        return response;
    }

    /**
     * 读取assets里面的配置
     *
     * @param context
     * @return
     */
    public static String readDefaultPriceCate(Context context) {
        String result = null;
        InputStream inputStream = null;
        try {
            // Reads the whole default_price_cate asset one byte at a time and decodes it with the
            // platform default charset through ByteArrayOutputStream.toString. Any failure is
            // printed, and the method returns null.
            inputStream = context.getAssets().open("default_price_cate");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int i = 0;
            while ((i = inputStream.read()) != -1) {
                output.write(i);
            }
            result = output.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    // Close errors are ignored because the content has already been read or the
                    // read has already failed.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;

    }

    /**
     * 根据分类获取个数
     *
     * @param context
     * @param collectType
     * @param cateId
     * @return
     */
    public static int countFavByCate(Context context, int collectType, String cateId) {
        // Passes the collect type and category to DBFav.countCheckedCompare; addFavProduct uses
        // type 0 for its four-entry rule.
        return dbManager.getDbFav(context).countCheckedCompare(collectType, cateId);
    }

    public static int countFavByIdAndType(Context context, String proName, int count) {
        // Returns the result of DBFav.updateAssembleNumber for proName and count unchanged.
        return dbManager.getDbFav(context).updateAssembleNumber(proName, count);
    }

    public static String buildProductAskListUrl(String productId, int page) {
        // The imei slot is filled from DeviceInfo's channel field, the session id is read from
        // UserInfoStore at call time, and page goes into a %d slot.
        String url = String.format(ASK_LIST_URL_FMT, UserInfoStore.getSsid(), DeviceInfo.getInstance().channel, productId, page);
        return url;
    }

    public static String buildPictureListUrl(String id, String model) {
        String url = String.format(PICTURE_LIST_URL_FMT, id, model);
        return url;
    }

    public static String buildAskDetailUrl(String askId) {
        return String.format(ASK_DETAIL_URL_FMT, askId);
    }

    /**
     * 修改价格产品的数目和最近浏览时间
     */
    public static void updatePriceProductCount(Context context, String id, int count, String latestReadTime) {
        String sql = "update price_product set item_count = ?,lastReadTime = ? where item_id = ?";
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Binds count, time and id into the update. When no row has that item_id, nothing is
        // changed or inserted.
        db.execSQL(sql, new Object[]{count, latestReadTime, id});

    }

    public static Cursor queryPriceProductById(Context context, String id) {
        String sql = "select * from price_product where item_id = ?";
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        try {
            // Any exception while opening the database or querying returns null instead of a
            // cursor.
            return helper.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id)});
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject buildProductListJson(String ssid, List<ProductPlain> hasProductList, int isStore) {

        // Sets the top-level fields first, then adds one entry per product. A JSONException is
        // printed and the partly filled object is still returned, but a null list throws
        // NullPointerException, which is not caught here.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ssid", ssid);
            jsonObject.put("vs", DeviceInfo.getInstance().appVersionCode);
            jsonObject.put("type", "product");
            jsonObject.put("storeflag", isStore);
            // The imei field is taken from DeviceInfo's channel value.
            jsonObject.put("imei", DeviceInfo.getInstance().channel);

            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < hasProductList.size(); i++) {
                JSONObject object = new JSONObject();

                // A series id that is null, empty or "0" sends the product alone as productid with
                // onlyPro 1. Any other series id is sent as seriesid with onlyPro 2, and the
                // product id is left out.
                if (hasProductList.get(i).getSeriesID() == null || hasProductList.get(i).getSeriesID().length() == 0
                        || hasProductList.get(i).getSeriesID().equals("0")) {
                    object.put("productid", hasProductList.get(i).getProID());
                    object.put("onlyPro", 1);
                } else {
                    object.put("seriesid", hasProductList.get(i).getSeriesID());
                    object.put("onlyPro", 2);
                }
                jsonArray.put(object);
            }

            jsonObject.put("data", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;


    }

    public static Cursor queryRecentPriceProducts(Context context, int limit) {
        String sql = "select * from price_product order by lastReadTime desc";
        // A limit of 0 adds no LIMIT clause; any other value is appended, so 5 gives "... order by
        // lastReadTime desc limit 5; ". In SQLite a negative limit also returns every row.
        if (limit == 0) {
            sql += ";";
        } else {
            sql += " limit " + limit + "; ";
        }
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
        return cursor;
    }

    public static void requestCreateTask() {
        // Nothing is sent without a stored session id. Otherwise the request is fired with empty
        // listeners, so both its response and its errors are dropped.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            String ssid = "&ssid=" + UserInfoStore.getSsid();
            // ci and type follow the base URL's "?" directly, then come ssid and the signature
            // parameters.
            String pkInterfaceCreatUrl = TASK_ADD_URL + "?ci=703&type=creat" + ssid + RequestSigner.getSignParams();
            NetContent.get(pkInterfaceCreatUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }
    }

    /**
     * 获取系列详情URL
     */
    public static String buildSeriesDetailUrl(String seriesId, int provinceId, int cityId) {
        // The int provinceId and cityId go into %s slots and print as plain decimals.
        return String.format(SERIES_DETAIL_URL_FMT, seriesId, provinceId, cityId);
    }

    /**
     * 获取我的列表URL
     */
    public static String buildMyListUrl(String ssid, int page) {
        // ssid and page fill the two slots in order, and page prints as a plain integer.
        return String.format(ZJ_MY_LIST_URL_FMT, ssid, page);
    }

    public static String buildManuListUrl(String subcateId) {
        return String.format(MANU_LIST_URL_FMT, subcateId) + "&" + VERSION_PARAM;
    }

    public static String buildPictureUrl(String type, String proId, String subcateId, String seriesId, String categoryId) {
        // Signature parameters come right after the formatted base. Then subcateId, seriesId and
        // classId are each added only when non-empty, in that order, with categoryId sent under
        // the name classId.
        String url = String.format(PICTURE_URL_FMT, type, proId) + RequestSigner.getSignParams();
        if (StringUtils.isNotEmpty(subcateId)) {
            url += "&subcateId=" + subcateId;
        }
        if (StringUtils.isNotEmpty(seriesId)) {
            url += "&seriesId=" + seriesId;
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            url += "&classId=" + categoryId;
        }
        return url;
    }

    /**
     * 获取系列机比较价格列表URL
     */
    public static String buildSeriesPriceUrl(String seriesId, int provinceId, int cityId, boolean needExtra) {
        // provinceId and cityId are joined into the format string before formatting, which leaves
        // the seriesId argument to fill the proId slot. For example, series 9, province 1 and city
        // 2 give "SeriesPrice/V2?proId=9&ci=and700&vs=and...&provinceId=1&cityId=2", with the
        // version code after "and".
        return String.format(SERIES_PRICE_URL_FMT + "&" + VERSION_PARAM + "&provinceId=" + provinceId + "&cityId=" + cityId, seriesId);
    }

    /**
     * 获取评测文档URL
     */
    public static String buildEvalDocV1Url(String proId, String eCateId) {
        // proId fills the only slot of EVAL_DOC_URL_FMT, and VERSION_PARAM is appended after
        // formatting.
        return String.format(EVAL_DOC_URL_FMT, proId) + "&" + VERSION_PARAM;
    }

}
