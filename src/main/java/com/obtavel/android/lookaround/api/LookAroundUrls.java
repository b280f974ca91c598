/*
 * Holds the browsing endpoints as public static strings, each built once at class initialization
 * by prefixing CommonParams.sharedConfigA. A few builders fill in the page, the content id, and
 * the current user's id and token from UserInfoStore. Fields ending in Format are String.format
 * templates whose %s slots are filled in order. Because the fields are evaluated once at class
 * initialization, a later change to sharedConfigA is not reflected unless a field is reassigned.
 */
package com.obtavel.android.lookaround.api;

import android.net.Uri;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.UserInfoStore;

/**
 * 逛逛接口地址统一管理类
 */
public class LookAroundUrls {

    // ---------------------- 首页 ----------------------

    public static String indexListUrl = CommonParams.sharedConfigA + "/api/v1/csg.guang.index.getindexlist";
    public static String praiseUrl = CommonParams.sharedConfigA + "/api/v1.1.0/csg.interact.praise.setcontentpraise";
    public static String followUserUrl = CommonParams.sharedConfigA + "/api/v1/csg.user.follow.followuser";
    public static String cancelFollowUrl = CommonParams.sharedConfigA + "/api/v1/csg.user.follow.cancelfollow";

    // ---------------------- 图片详情 ----------------------

    public static String pictureListUrlFormat = CommonParams.sharedConfigA + "/api/v1/csg.guang.picture.getlist?userId=%s&loginToken=%s&page=%s&contentId=%s&originType=%s";
    public static String pictureDeleteUrl = CommonParams.sharedConfigA + "/api/v1/csg.guang.picture.delete";
    public static String pictureAuthUrl = CommonParams.sharedConfigA + "/api/v1/csg.guang.picture.setauth";
    public static String collectUrl = CommonParams.sharedConfigA + "/api/v1.1.0/csg.interact.collect.setcollect";

    // ---------------------- 发布 ----------------------

    public static String publishSaveUrl = CommonParams.sharedConfigA + "/api/v1/csg.guang.publish.save";
    /**
     * The single %s is filled by discernJdUrl, which encodes the argument first.
     */
    public static String discernJdUrlFormat = CommonParams.sharedConfigA + "/api/v1/csg.guang.publish.discernjd?jdUrl=%s";

    // ---------------------- 评论 ----------------------

    public static String commentPublishUrl = CommonParams.sharedConfigA + "/api/v2/csg.interact.comment.publish";

    // ---------------------- 视频 ----------------------

    public static String videoListUrl = CommonParams.sharedConfigA + "/api/v1/csg.guang.video.getlistcomp";
    /**
     * Template with two slots, filled by String.format in order: id first, then type.
     */
    public static String videoShareUrlFormat = CommonParams.sharedConfigA + "/api/v1/csg.guang.video.share?id=%s&type=%s";

    // ---------------------- 分享 ----------------------

    public static String contentShareUrlFormat = CommonParams.sharedConfigA + "/api/v2/csg.index.content.share?contentId=%s&v=v1";

    /**
     * jdUrl is URL-encoded before it is inserted, and a null argument becomes the text
     * "null".
     */
    public static String discernJdUrl(String jdUrl) {
        // Uri.encode escapes reserved characters such as / : ? & =, so the whole address travels
        // as one query value.
        return String.format(discernJdUrlFormat, Uri.encode(jdUrl));
    }

    // ---------------------- URL 构建方法 ----------------------

    /**
     * 构建首页列表 URL
     *
     * @param page 页码
     * @return 完整 URL
     */
    public static String buildIndexListUrl(int page) {
        // The user id and login token are read from UserInfoStore on each call, and all values are
        // appended without encoding. Page 2 yields indexListUrl followed by
        // "?userId=<id>&loginToken=<token>&page=2".
        return indexListUrl
                + "?userId=" + UserInfoStore.getUserId()
                + "&loginToken=" + UserInfoStore.getSsid()
                + "&page=" + page;
    }

    /**
     * 构建图片列表 URL
     *
     * @param contentId  内容ID
     * @param page       页码
     * @param originType 来源类型
     * @return 完整 URL
     */
    public static String buildPictureListUrl(String contentId, int page, int originType) {
        // Arguments must follow the template order: userId, loginToken, page, contentId,
        // originType. %s renders the ints as decimal text, so contentId "88", page 1 and
        // originType 0 end the address with "&page=1&contentId=88&originType=0".
        return String.format(pictureListUrlFormat,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                page,
                contentId,
                originType);
    }

    /**
     * 构建视频列表 URL
     *
     * @param contentId 内容ID
     * @param page      页码
     * @return 完整 URL
     */
    public static String buildVideoListUrl(String contentId, int page) {
        // Builds the same query as the index list with contentId appended last. A null contentId
        // is concatenated as the text null.
        return videoListUrl
                + "?userId=" + UserInfoStore.getUserId()
                + "&loginToken=" + UserInfoStore.getSsid()
                + "&page=" + page
                + "&contentId=" + contentId;
    }
}
