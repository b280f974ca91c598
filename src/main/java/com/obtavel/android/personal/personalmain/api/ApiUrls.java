/*
 * Builds the request URLs for personal-centre and user-home endpoints from format templates on
 * CommonParams.apiHost. Each builder fills its template with the app version from DeviceInfo. Most
 * also add the stored user id and session token from UserInfoStore. Some builders append
 * loginToken, zolDeviceID or imei after formatting, because their templates have no slot for it.
 * The praise and collect constants carry no query string and are plain endpoint URLs. Apart from
 * introduce, values are inserted as given, without URL encoding.
 */
package com.obtavel.android.personal.personalmain.api;

import android.net.Uri;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

public class ApiUrls {
    private static final String mockBaseUrl = "https://open-admin.example/mock/206";
    /**
     * Read when the class is initialised, so every constant below is fixed to the host value at
     * that moment.
     */
    private static final String baseUrl = CommonParams.apiHost;
    /**
     * The slots are filled in order: version, userId, then page. page is %d, so it must be an
     * integer type, or String.format throws IllegalFormatConversionException.
     */
    public static final String followListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.list?v=%s&sa=and&userId=%s&page=%d";
    /**
     * myUserId comes last, after page; the item builders below fill it with their second argument.
     */
    public static final String followItemListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.itemlist?v=%s&sa=and&userId=%s&page=%d&myUserId=%s";
    public static final String fansListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.fans?v=%s&sa=and&userId=%s&page=%d";
    public static final String fansItemListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.itemfans?v=%s&sa=and&userId=%s&page=%d&myUserId=%s";
    public static final String followUserUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.followuser?v=%s&sa=and&userId=%s&attentionUserId=%s";
    public static final String cancelFollowUrl = ApiUrls.baseUrl + "/api/v1/csg.user.follow.cancelfollow?v=%s&sa=and&userId=%s&attentionUserId=%s";
    /**
     * introduce takes the last slot; buildEditInfoUrl encodes it first.
     */
    public static final String editInfoUrl = ApiUrls.baseUrl + "/api/v1/csg.user.info.editinfo?v=%s&sa=and&userId=%s&loginToken=%s&introduce=%s";
    public static final String homeBaseDataUrl = ApiUrls.baseUrl + "/api/v2/csg.user.home.basedata?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s";
    public static final String centerBaseDataUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.basedata?v=%s&sa=and&userId=%s&loginToken=%s";
    /**
     * listType and page are both %d slots and need integer arguments.
     */
    public static final String homeListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.home.list?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s&listType=%d&page=%d";
    public static final String homePraiseListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.home.listpraise?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s&listType=%d&page=%d";
    public static final String centerOpusListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.listopus?v=%s&sa=and&userId=%s&loginToken=%s&listType=%d&page=%d";
    public static final String centerGoodsListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.listgoods?v=%s&sa=and&userId=%s&loginToken=%s&listType=%d&page=%d";
    public static final String centerCommentListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.listcomment?v=%s&sa=and&userId=%s&loginToken=%s&listType=%d&page=%d";
    public static final String contentCollectListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.contentcollectlist?v=%s&sa=and&userId=%s&loginToken=%s&page=%d";
    public static final String productCollectListUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.productcollectlist?v=%s&sa=and&userId=%s&loginToken=%s&page=%d";
    public static final String homeOpusListUrl = ApiUrls.baseUrl + "/api/v2/csg.user.home.listopus?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s&listType=%d&page=%d";
    public static final String homeGoodsListUrl = ApiUrls.baseUrl + "/api/v2/csg.user.home.listgoods?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s&listType=%d&page=%d";
    public static final String homeCommentListUrl = ApiUrls.baseUrl + "/api/v2/csg.user.home.listcomment?v=%s&sa=and&userId=%s&loginToken=%s&targetUserId=%s&listType=%d&page=%d";
    public static final String deleteArticleUrl = ApiUrls.baseUrl + "/api/v1/csg.user.home.deletearticle?v=%s&sa=and&userId=%s&loginToken=%s&articleId=%s";

    /**
     * These hold no placeholders and no query string; they are used as the bare endpoint path.
     */
    public static final String setCommentPraiseUrl = ApiUrls.baseUrl + "/api/v1/csg.interact.praise.setcommentpraise";
    /**
     * Each endpoint carries its own version segment in the path, so the praise, collect and
     * product URLs do not share one version.
     */
    public static final String setContentPraiseUrl = ApiUrls.baseUrl + "/api/v1.1.0/csg.interact.praise.setcontentpraise";
    public static final String setCollectUrl = ApiUrls.baseUrl + "/api/v1.2.0/csg.interact.collect.setcollect";
    public static final String productCollectUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.productcollect";
    public static final String cancelProductCollectUrl = ApiUrls.baseUrl + "/api/v1/csg.user.center.cancelproductcollect";

    /**
     * introduce is URL-encoded before insertion because String.format does no URL encoding. An "&"
     * or space in it would otherwise split or break the query.
     */
    public static String buildEditInfoUrl(String introduce) {
        return String.format(editInfoUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                Uri.encode(introduce));
    }

    /**
     * The token is appended after formatting because the template has no loginToken slot. For
     * example, ids A and B give a URL ending "&userId=A&attentionUserId=B&loginToken=" followed by
     * the stored session token.
     */
    public static String buildFollowUserUrl(String userId, String attentionUserId) {
        return String.format(followUserUrl,
                DeviceInfo.getInstance().appVersion,
                userId,
                attentionUserId) + "&loginToken=" + UserInfoStore.getSsid();
    }

    /**
     * Same shape as buildFollowUserUrl, aimed at the cancel endpoint.
     */
    public static String buildCancelFollowUrl(String userId, String attentionUserId) {
        return String.format(cancelFollowUrl,
                DeviceInfo.getInstance().appVersion,
                userId,
                attentionUserId) + "&loginToken=" + UserInfoStore.getSsid();
    }

    /**
     * The user id and token come from UserInfoStore, not from the argument.
     */
    public static String buildCenterBaseDataUrl(String myUserId) {
        return String.format(centerBaseDataUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid());
    }

    /**
     * Fills the current user's id and token, plus the page, into the content-collect template.
     */
    public static String buildContentCollectUrl(int page) {
        return String.format(contentCollectListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                page);
    }

    /**
     * Same as buildContentCollectUrl, aimed at the product-collect endpoint.
     */
    public static String buildProductCollectUrl(int page) {
        return String.format(productCollectListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                page);
    }

    /**
     * userId is the caller's value, not the stored one; only the token comes from UserInfoStore
     * and is appended.
     */
    public static String buildFansListUrl(String userId, int page) {
        return String.format(fansListUrl,
                DeviceInfo.getInstance().appVersion,
                userId,
                page) + "&loginToken=" + UserInfoStore.getSsid();
    }

    /**
     * Same pattern as buildFansListUrl, using the follow-list template.
     */
    public static String buildFollowListUrl(String userId, int page) {
        return String.format(followListUrl,
                DeviceInfo.getInstance().appVersion,
                userId,
                page) + "&loginToken=" + UserInfoStore.getSsid();
    }

    /**
     * The device id is appended as zolDeviceID after formatting.
     */
    public static String buildHomeCommentUrl(String targetUserId, int listType, int page) {
        return String.format(homeCommentListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                targetUserId,
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * Uses the stored id and token like buildHomeCommentUrl and appends zolDeviceID the same way.
     */
    public static String buildHomeGoodsUrl(String targetUserId, int listType, int page) {
        return String.format(homeGoodsListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                targetUserId,
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * Unlike the other home builders, no device id is appended.
     */
    public static String buildHomeBaseDataUrl(String targetUserId) {
        return String.format(homeBaseDataUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(), targetUserId);
    }

    /**
     * The page is appended with the device id as zolDeviceID, as in the other v2 home list
     * builders.
     */
    public static String buildHomeOpusUrl(String targetUserId, int listType, int page) {
        return String.format(homeOpusListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                targetUserId,
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * This has no targetUserId slot, so it always fetches the stored user's own comments;
     * zolDeviceID is appended.
     */
    public static String buildCenterCommentUrl(int listType, int page) {
        return String.format(centerCommentListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * articleId is inserted without encoding, so it must already be URL-safe.
     */
    public static String buildDeleteArticleUrl(String articleId) {
        return String.format(deleteArticleUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                articleId);
    }

    /**
     * The URL is built from the stored user id, not from myUserId.
     */
    public static String buildCenterGoodsUrl(String myUserId, int listType, int page) {
        return String.format(centerGoodsListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * The device id is appended under the key imei here, not zolDeviceID.
     */
    public static String buildHomePraiseListUrl(String targetUserId, int listType, int page) {
        return String.format(homePraiseListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                targetUserId,
                listType,
                page) + "&imei=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * Uses the same imei suffix as buildHomePraiseListUrl.
     */
    public static String buildHomeListUrl(String targetUserId, int listType, int page) {
        return String.format(homeListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                targetUserId,
                listType,
                page) + "&imei=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * Built like buildCenterGoodsUrl: the stored user id and token, with zolDeviceID appended.
     */
    public static String buildCenterOpusUrl(String myUserId, int listType, int page) {
        return String.format(centerOpusListUrl,
                DeviceInfo.getInstance().appVersion,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                listType,
                page) + "&zolDeviceID=" + DeviceInfo.getInstance().deviceId;
    }

    /**
     * Arguments are reordered to match the template: targetUserId fills userId and userId fills
     * myUserId. For example, ("T", "M", 2) gives "...userId=T&page=2&myUserId=M", with no token.
     */
    public static String buildFansItemUrl(String targetUserId, String userId, int page) {
        return String.format(fansItemListUrl,
                DeviceInfo.getInstance().appVersion,
                targetUserId,
                page,
                userId);
    }

    /**
     * The same reordering as buildFansItemUrl, applied to the follow item template.
     */
    public static String buildFollowItemUrl(String targetUserId, String userId, int page) {
        return String.format(followItemListUrl,
                DeviceInfo.getInstance().appVersion,
                targetUserId,
                page,
                userId);
    }
}
