/*
 * Posts a reply to a question as a signed form. post gathers the fields into a map, signs the map
 * with RequestSigner, and hands the result to NetContent.postFormRx; nothing is kept between
 * calls.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.product.contract.ShareContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class CompareSCASKDetailModel implements ShareContract.ShareModel {
    @Override
    public Flowable<String> post(String subCateId, String pkIds, String answerIds, String answerContent, String sendUserId, String id) {
        String url = "https://api.portal.example/PkSocial/AskReply/V1";
        Map<String, String> params = new HashMap<>();
        try {
            params.put("ci", "700");
            params.put("pkIds", pkIds);
            params.put("subcateId", subCateId);
            // answerId and sendUserId are added only when both are non-empty. For example, id "12"
            // with an empty sendUserId sends neither key.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(sendUserId)) {
                params.put("answerId", id);
                params.put("sendUserId", sendUserId);
            }
            params.put("replyUserId", UserInfoStore.getSsid());
            params.put("answerContent", answerContent);
            params.put("askId", answerIds);
            params.put("client", "1");
            // Signing comes after every field is in the map, so a field added later would not be
            // covered. If sign throws, the catch leaves params as the unsigned map, and that map
            // is posted.
            params = RequestSigner.sign(params);
        } catch (Exception e) {

        }
        return NetContent.postFormRx(url, params);
    }
}
