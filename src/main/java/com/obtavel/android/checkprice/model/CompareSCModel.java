/*
 * Serves the share dialog. getShareInfo builds a signed GET for a comparison's share data, and
 * post sends a signed form reply to a comment. Both read the session id from UserInfoStore on each
 * call and return the NetContent Flowable unchanged.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.product.contract.ShareDialogContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class CompareSCModel implements ShareDialogContract.ShareDialogModel {
    @Override
    public Flowable<String> getShareInfo(String pkIds) {
        String url = ProductUrls.PK_SHARE_URL_FMT;
        // userId is appended after the sign query, and only when the session id is non-empty.
        url = String.format(url, pkIds) + RequestSigner.getSignQuery();
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            url += "&userId=" + UserInfoStore.getSsid();
        }
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> post(String subCateId, String pkIds, String answerContent, String sendUserId, String answerId) {
        String url = "https://api.portal.example/PkSocial/CommentReply/V1";
        Map<String, String> params = new HashMap<>();
        try {
            params.put("ci", "700");
            params.put("pkIds", pkIds);
            params.put("subcateId", subCateId);
            // cid and sendUserId go in together only when both are non-empty; otherwise neither
            // key is sent.
            if (!TextUtils.isEmpty(answerId) && !TextUtils.isEmpty(sendUserId)) {
                params.put("cid", answerId);
                params.put("sendUserId", sendUserId);
            }
            params.put("replyUserId", UserInfoStore.getSsid());
            // The content passed in as answerContent is sent under the key commentContent.
            params.put("commentContent", answerContent);
            params.put("client", "1");
            // If signing throws, the catch leaves params unsigned, and the form is still posted.
            params = RequestSigner.sign(params);
        } catch (Exception e) {

        }
        return NetContent.postFormRx(url, params);
    }

}
