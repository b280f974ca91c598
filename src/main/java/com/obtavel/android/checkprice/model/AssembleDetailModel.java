/*
 * Builds the network calls for a saved assembly plan: collecting, reading the collect status,
 * fetching share info, getting a comment token, sending a reply and deleting. Each method picks an
 * endpoint, fills in any values it needs from the stored user, session or device, and returns the
 * NetContent Rx call unchanged. Nothing is stored between calls, so they can run in any order.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.product.contract.CollectContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class AssembleDetailModel implements CollectContract.CollectModel {
    @Override
    public Flowable<JSONObject> collect(JSONObject params) {
        // collect and deleteAssemble post to the same plan-edit endpoint, so the params the caller
        // passes are the only thing that tells the two apart.
        String url = ProductUrls.ZJ_EDIT_PLAN_URL;
        return NetContent.postJsonRx(url, params);
    }

    @Override
    public Flowable<String> getCollectStatus(String planId) {
        String userId = UserInfoStore.getUserId();
        // The format fills planId first and userId second, so the format string must take them in
        // that order.
        String url = String.format(ProductUrls.ZJ_STORE_URL_FMT, planId, userId);
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> getShareInfo(String planId) {
        String ssid = UserInfoStore.getSsid();
        // A null or empty session id is sent as an empty value, not as the text null that
        // String.format would write. The type is fixed at 30, and the device imei is read on each
        // call.
        String url = String.format("https://api.portal.example/Article/ClientShare/V1?ci=and781&id=%s&type=%s&ssid=%s&imei=%s", planId, "30", TextUtils.isEmpty(ssid) ? "" : ssid, DeviceInfo.getInstance().imei);
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> getToken() {
        String url = ProductUrls.PUB_COMMENT_TOKEN_URL;
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<JSONObject> sendReplyMessage(String data) {
        String url = "http://lib.portal.example/ipj/pubComment/index.php?v=6.0";
        // Unlike the other calls, the reply goes as a raw string through requestJsonObjectRx
        // rather than as a JSON object.
        return NetContent.requestJsonObjectRx(url, data);
    }

    @Override
    public Flowable<JSONObject> deleteAssemble(JSONObject param) {
        String url = ProductUrls.ZJ_EDIT_PLAN_URL;
        return NetContent.postJsonRx(url, param);
    }
}
