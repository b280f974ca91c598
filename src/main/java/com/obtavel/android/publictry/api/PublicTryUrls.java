/*
 * Builds request URLs for the try feature: a paged index URL carrying the session id plus a
 * signature query, and a comment page URL for an item id. It also builds task-info and share-info
 * URLs on the shared config base, with user id, login token and try id as query parameters. User
 * values are read from UserInfoStore on every call, so each URL reflects the currently stored
 * user.
 */
package com.obtavel.android.publictry.api;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;

public class PublicTryUrls {

    public static final String BASE_URL = "https://apicloud.example/";
    public static final String TRY_INDEX_URL = BASE_URL + "Try/TryIndex/V1?ci=app_and_1.0&ssId=%s&page=%s&pageSize=10";
    public static final String COMMENT_URL = BASE_URL + "Web/Try/Comment/V1?ci=764&id=%s";

    public static String getCommentUrl(String id) {
        return String.format(COMMENT_URL, id);
    }

    public static String getTryIndexUrl(int page) {
        // Page 2 fills the second %s, giving "...&page=2&pageSize=10", and the signer's query text
        // is appended directly after it.
        return String.format(TRY_INDEX_URL, UserInfoStore.getSsid(), page) + RequestSigner.getSignatureQuery();
    }

    private static final String TASK_INFO_URL = CommonParams.sharedConfigA + "/api/v1/csg.trys.growthtask.gettaskinfo";
    private static final String SHARE_INFO_URL = CommonParams.sharedConfigA + "/api/v1/csg.trys.growthtask.getshareInfo";
    public static final String APPLY_URL = CommonParams.sharedConfigA + "/api/v1/csg.trys.growthtask.setapply";

    /**
     * 获取任务列表
     */
    public static String getTaskInfoUrl(String id) {
        StringBuilder builder = new StringBuilder(TASK_INFO_URL);
        return builder.append("?userId=").append(UserInfoStore.getUserId())
                .append("&loginToken=").append(UserInfoStore.getSsid())
                .append("&tryId=").append(id).toString();
    }

    /**
     * 获取分享参数
     */
    public static String getShareInfoUrl(String id) {
        StringBuilder builder = new StringBuilder(SHARE_INFO_URL);
        return builder.append("?userId=").append(UserInfoStore.getUserId())
                .append("&loginToken=").append(UserInfoStore.getSsid())
                .append("&tryId=").append(id).toString();
    }

}
