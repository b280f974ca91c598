/*
 * Builds the GET URLs for the home-page news, recommendation, community, subscription and
 * evaluation lists. Each static method fills a format template with the stored user id, or an
 * empty string when that id is null or empty, and the page number. It then appends extra query
 * parameters such as the login token and device id, and always ends with
 * CommonParams.getVersionParams(). The templates are static fields joined to CommonParams.apiHost
 * once, when the class loads, so a later change to apiHost does not reach them.
 */
package com.obtavel.android.renew.news.api;

import android.text.TextUtils;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

public class NewsApi {

    /**
     * Appends loginToken, then isFirstLoad (1 when isShouldShowRegister is true, else 0), then
     * zolDeviceID after the template. For example, page 2 with the flag set gives
     * ...page=2&loginToken=<ssid>&isFirstLoad=1&zolDeviceID=<device id>, followed by the version
     * params.
     */
    public static String getRecommendMainListUrl(int page, boolean isShouldShowRegister){
        return String.format(RECOMMEND_MAIN_LIST_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page)
                +"&loginToken="+UserInfoStore.getSsid()+"&isFirstLoad="+(isShouldShowRegister?1:0)+
                "&zolDeviceID="+ DeviceInfo.getInstance().deviceId+ CommonParams.getVersionParams();
    }

    /**
     * Unlike getRecommendMainListUrl, passes the device id into the template's imei slot instead
     * of appending it, and sends no login token.
     */
    public static String getNewsMainRecommendListUrl(int page){
        return String.format(NEWS_MAIN_RECOMMEND_LIST_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page,
                DeviceInfo.getInstance().deviceId)
                + CommonParams.getVersionParams();
    }

    /**
     * Same arguments and suffix as getNewsMainRecommendListUrl, aimed at the waterfall endpoint.
     */
    public static String getNewsMainRecommendWaterUrl(int page){
        return String.format(NEWS_MAIN_RECOMMEND_WATER_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page,
                DeviceInfo.getInstance().deviceId)
                + CommonParams.getVersionParams();
    }

    /**
     * Appends the same parameters as getRecommendMainListUrl, and its template resolves to the
     * same path.
     */
    public static String getRecommendNewListUrl(int page, boolean isShouldShowRegister){
        return String.format(RECOMMEND_MAIN_LIST_NEW_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page)
                +"&loginToken="+UserInfoStore.getSsid()+"&isFirstLoad="+(isShouldShowRegister?1:0)+
                "&zolDeviceID="+ DeviceInfo.getInstance().deviceId+ CommonParams.getVersionParams();
    }

    /**
     * Fills userId, page, offset and source in that order, then appends only loginToken and the
     * version params, with no device id.
     */
    public static String getCommunityMainListUrl(int page, int offset, int source){
        return String.format(COMMUNITY_MAIN_LIST_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page, offset, source)+"&loginToken="+UserInfoStore.getSsid()+ CommonParams.getVersionParams();
    }

    /**
     * Same template slots as the community URL, with the device id added as zolDeviceID.
     */
    public static String getSubscribeMainListUrl(int page, int offset, int source){
        return String.format(SUBSCRIBE_MAIN_LIST_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page, offset, source)+"&loginToken="+UserInfoStore.getSsid()+
                "&zolDeviceID="+DeviceInfo.getInstance().deviceId+ CommonParams.getVersionParams();
    }

    /**
     * Same appended parameters as getRecommendMainListUrl, against the evaluation list path.
     */
    public static String getEvaluatingListUrl(int page, boolean isShouldShowRegister){
        return String.format(PINGCE_LIST_URL,
                TextUtils.isEmpty(UserInfoStore.getUserId())?"":UserInfoStore.getUserId(), page)
                +"&loginToken="+UserInfoStore.getSsid()+"&isFirstLoad="+(isShouldShowRegister?1:0)+"&zolDeviceID="
                +DeviceInfo.getInstance().deviceId+ CommonParams.getVersionParams();
    }
    //新闻推荐主页url
    private static String NEWS_MAIN_RECOMMEND_LIST_URL = CommonParams.apiHost + "/api/v1/csg.index.recommend.list?userId=%s&page=%d&imei=%s";
    /**
     * Placeholders run userId, page, imei; the String.format arguments in the builders must keep
     * this order and these %s/%d kinds.
     */
    private static String NEWS_MAIN_RECOMMEND_WATER_URL = CommonParams.apiHost + "/api/v1/csg.index.recommend.waterfall?userId=%s&page=%d&imei=%s";

    //主页社区列表
    private static String COMMUNITY_MAIN_LIST_URL = CommonParams.apiHost + "/api/v1/csg.community.index?userId=%s&page=%d&offset=%d&source=%d";
    //主页推荐列表url
    private static String RECOMMEND_MAIN_LIST_URL = CommonParams.apiHost + "/api/v1/csg.index.recommend.list?userId=%s&page=%d";
    //主页评测列表url
    private static String PINGCE_LIST_URL = CommonParams.apiHost + "/api/v1/csg.index.pingce.list?userId=%s&page=%d";
    //主页订阅列表url
    private static String SUBSCRIBE_MAIN_LIST_URL = CommonParams.apiHost + "/api/v1/csg.index.follow.getlist?userId=%s&page=%d&offset=%d&source=%d";
    /**
     * Same path and placeholders as RECOMMEND_MAIN_LIST_URL.
     */
    private static String RECOMMEND_MAIN_LIST_NEW_URL = CommonParams.apiHost + "/api/v1/csg.index.recommend.list?userId=%s&page=%d";
}
