/*
 * Builds request URLs for the community endpoints. Each builder fills a base template with
 * String.format, then appends session and device values read from UserInfoStore and DeviceInfo at
 * call time, and ends with CommonParams.getVersionParams(). Because the values are read on each
 * call, a URL built while no user id is stored carries an empty userId. The presenters below call
 * these builders just before each request.
 */
package com.obtavel.android.community.api;

import android.text.TextUtils;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

public class CommunityApi {
    private static String allListUrl = CommonParams.baseUrl + "/api/v1/csg.community.subjectindex.Alllist?userId=%s&zolDeviceID=%s";
    public static String searchUrl = CommonParams.baseUrl + "/api/v1/csg.community.subject.search?searchKey=%s&page=%d";
    private static String shareUrl = CommonParams.baseUrl + "/api/v1/csg.community.share?id=%s&type=%s";
    private static String joinUrl = CommonParams.baseUrl + "/api/v1/csg.community.communitysubject.join?relId=%s&type=%d";
    private static String shareCallbackUrl = CommonParams.baseUrl + "/api/v1/csg.user.sharecallback?id=%s&type=%d";

    /**
     * For buildJoinUrl("42", 1) the template gives ...join?relId=42&type=1. Then userId,
     * loginToken and zolDeviceID (taken from the device channel) are appended in that order. A
     * null or empty user id becomes an empty value rather than the text null.
     */
    public static String buildJoinUrl(String id, int joinType) {
        return String.format(joinUrl, id, joinType)
                + "&userId=" + (!TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "")
                + "&loginToken=" + UserInfoStore.getSsid()
                + "&zolDeviceID=" + DeviceInfo.getInstance().channel
                + CommonParams.getVersionParams();
    }

    public static String buildAllListUrl() {
        return String.format(allListUrl, !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "",
                DeviceInfo.getInstance().channel) + "&loginToken=" + UserInfoStore.getSsid()
                + CommonParams.getVersionParams();
    }

    /**
     * Only the version parameters are appended here, with no user or device values, and key is
     * inserted exactly as given.
     */
    public static String buildSearchUrl(String key, int page) {
        return String.format(searchUrl, key, page) + CommonParams.getVersionParams();
    }

    public static String buildShareUrl(String id, String type) {
        return String.format(shareUrl, id, type) + "&userId=" + (!TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "")
                + CommonParams.getVersionParams();
    }

    public static String buildShareCallbackUrl(String id, int type) {
        return String.format(shareCallbackUrl, id, type)
                + "&userId=" + (!TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "")
                + "&loginToken=" + UserInfoStore.getSsid()
                + "&zolDeviceID=" + DeviceInfo.getInstance().channel
                + CommonParams.getVersionParams();
    }
}
