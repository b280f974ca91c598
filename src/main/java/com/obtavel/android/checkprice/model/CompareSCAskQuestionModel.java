/*
 * Builds the three question-page requests: a GET for the question info, plus two signed form
 * POSTs, one casting a vote and one putting a new question. Each POST fills a map, passes it
 * through RequestSigner.sign, and sends it with NetContent.postFormRx. The GET instead appends
 * RequestSigner.getSignQuery to its URL. The session id is read from UserInfoStore on each call.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.product.contract.AskQuestionContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareSCAskQuestionModel implements AskQuestionContract.AskQuestionModel {
    @Override
    public Flowable<String> getQuestionInfo(String pkIds) {
        String url = "https://api.portal.example/PkSocial/PkQuestion/V1?ci=and700&pkIds=%s&version=1";
        // The sign query is appended after pkIds is formatted in, so it extends the query string
        // that the format left.
        url = String.format(url, pkIds) + RequestSigner.getSignQuery();
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> getSupport(String pkIds, String likeProId, String subCateId) {
        String url = "https://api.portal.example/PkSocial/Vote/V1";
        Map<String, String> params = new HashMap<>();
        String userId = UserInfoStore.getSsid();
        try {
            params.put("ci", "700");
            params.put("pkIds", pkIds);
            params.put("likeProId", likeProId);
            params.put("subcateId", subCateId);
            // userId is left out when no session id is stored, so a vote can go out without one.
            if (!TextUtils.isEmpty(userId)) {
                params.put("userId", UserInfoStore.getSsid());
            }
            params.put("client", "1");
            params = RequestSigner.sign(params);
        } catch (Exception e) {

        }
        return NetContent.postFormRx(url, params);
    }

    @Override
    public Flowable<String> post(String pkIds, String subCateId, String askTitle, String askContent, List<String> tag) {
        String url = "https://api.portal.example/PkSocial/PutQuestion/V1";
        Map<String, String> params = new HashMap<>();
        // Tags are joined with '-'; for example, [a, b, c] gives "a-b-c". A null or empty list
        // gives an empty string, which is still sent as askTags.
        StringBuilder tags = new StringBuilder();
        if (tag != null)
            for (int i = 0; i < tag.size(); i++) {
                if (i == 0) {
                    tags.append(tag.get(i));
                } else {
                    tags.append("-" + tag.get(i));
                }
            }

        try {
            params.put("ci", "700");
            params.put("pkIds", pkIds);
            params.put("subcateId", subCateId);
            // Unlike getSupport, this always puts userId, even when the session id is empty or
            // null.
            params.put("userId", UserInfoStore.getSsid());
            params.put("askTitle", askTitle);
            params.put("askContent", askContent);
            params.put("askTags", tags.toString());
            params.put("client", "1");
            // If sign throws, the catch keeps params as the unsigned map, and that map is what
            // gets posted.
            params = RequestSigner.sign(params);
        } catch (Exception e) {

        }
        return NetContent.postFormRx(url, params);
    }
}
