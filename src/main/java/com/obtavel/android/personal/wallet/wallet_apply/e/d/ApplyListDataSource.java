/*
 * Loads the signed apply-history list for the current user and turns it into WalletInfoGroup
 * objects for a callback. load builds the request URL from the stored ssid, appends a signature,
 * and subscribes to the JSON response on the Android main thread. parseApplyList then maps each
 * list entry to a group and each readArr entry to a WalletInfo. Only a successful response reaches
 * the callback, because errors and completion are ignored.
 */
package com.obtavel.android.personal.wallet.wallet_apply.e.d;

import android.text.TextUtils;

import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.wallet.wallet_apply.ApiUrls;
import com.obtavel.android.personal.wallet.wallet_apply.e.DataSource2;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfo;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletInfoGroup;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.FlowableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返利-申请历史-数据源
 */

public class ApplyListDataSource implements DataSource2<List<WalletInfoGroup>> {

    public ApplyListDataSource() {
    }

    /**
     * Groups come from the list entries in order, each titled by its readTime. Missing string keys
     * become empty strings through optString. For example, a list holding one entry with readTime
     * a and readArr of one object and one null gives one group titled a with one WalletInfo, since
     * null entries are skipped.
     */
    private List<WalletInfoGroup> parseApplyList(JSONObject json) {
        Logger.logError("===返利-json", json.toString());

        List<WalletInfoGroup> list = null;
        if (json != null) {
            JSONArray jsonArray = json.optJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        // The list is created on the first object entry. A missing, empty or
                        // all-null list array therefore yields null rather than an empty list.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        WalletInfoGroup group = new WalletInfoGroup();
                        group.setGroupTitle(jsonObject.optString("readTime"));

                        JSONArray readArrJSONArray = jsonObject.optJSONArray("readArr");
                        if (readArrJSONArray != null) {
                            for (int j = 0; j < readArrJSONArray.length(); j++) {
                                JSONObject infoJSON = readArrJSONArray.optJSONObject(j);
                                if (infoJSON != null) {
                                    WalletInfo info = new WalletInfo();
                                    info.setLogId(infoJSON.optString("logId"));
                                    info.setSkuId(infoJSON.optString("skuId"));
                                    info.setSkuFrom(infoJSON.optString("skuFrom"));
                                    info.setProId(infoJSON.optString("proId"));
                                    info.setDocTitle(infoJSON.optString("docTitle"));
                                    info.setProPic(infoJSON.optString("proPic"));
                                    info.setProName(infoJSON.optString("proName"));
                                    info.setFanLiMsg(infoJSON.optString("fanLiMsg"));
                                    info.setFanLiPrice(infoJSON.optString("fanLiPrice"));
                                    info.setProPrice(infoJSON.optString("proPrice"));
                                    info.setDocId(infoJSON.optString("docId"));
                                    info.setDocType(infoJSON.optString("docType"));
                                    info.setStatus(infoJSON.optString("status"));
                                    group.getItems().add(info);
                                }
                            }
                        }

                        // A group is kept even when readArr is missing, in which case it has no
                        // items.
                        list.add(group);
                    }
                }

            }
        }

        return list;
    }

    @Override
    public void load(Callback2<List<WalletInfoGroup>> callback) {
        // Without a callback or a stored ssid, no request is made and nothing is ever delivered.
        if (callback == null || TextUtils.isEmpty(UserInfoStore.getSsid())) {

            return;
        }

        String uid = UserInfoStore.getSsid();
        // Fills uid and ci in the URL template. The signature string is appended after formatting,
        // so it follows the query parameters exactly as RequestSigner returns it.
        String url = String.format(ApiUrls.APPLY_LIST_URL, uid, "and642");

        String signature = RequestSigner.getSignature();
        url += signature;
        Logger.logError("===返利", url);
        // Results are observed on the main thread, so the callback can touch views directly.
        NetContent.getJsonObjectRx(url)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<JSONObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                        if (callback != null) {
                            // Requests exactly one item, which is enough for the single JSON
                            // response.
                            s.request(1L);
                        } else {
                            s.cancel();
                        }
                    }

                    @Override
                    public void onNext(JSONObject json) {

                        if (callback != null && json != null) {
                            // Parsing runs here on the main thread. The callback may receive null
                            // when the response has no usable list.
                            callback.onResult(parseApplyList(json));
                        }
                    }

                    // A failed request delivers nothing to the callback, so a caller waiting on a
                    // result gets none.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
