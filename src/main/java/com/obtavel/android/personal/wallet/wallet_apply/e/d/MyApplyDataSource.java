/*
 * Loads the current user's cashback applications for one OrderStatus and delivers them to a
 * callback as MyApplyItem objects. load formats the request with the ssid and the status code as
 * transType, appends a signature and subscribes on the main thread. parseMyApplyList then maps
 * each list entry to an item.
 */
package com.obtavel.android.personal.wallet.wallet_apply.e.d;

import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.wallet.wallet_apply.ApiUrls;
import com.obtavel.android.personal.wallet.wallet_apply.OrderStatus;
import com.obtavel.android.personal.wallet.wallet_apply.e.DataSource2;
import com.obtavel.android.personal.wallet.wallet_apply.model.MyApplyItem;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.FlowableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返利-我的申请-数据源
 */

public class MyApplyDataSource  implements DataSource2<List<MyApplyItem>> {

    /**
     * Set at construction. Its code selects which applications are requested; for example,
     * ORDER_OVER sends transType 2.
     */
    private OrderStatus status;


    public MyApplyDataSource(OrderStatus status){
        this.status = status;
    }

    /**
     * Returns an empty list, not null, for a non-null response without entries. Null entries are
     * skipped, and absent keys read as empty strings. Several response keys are renamed, for
     * example transId becomes applyId, proName becomes title and couponsPrice becomes couponPrice.
     */
    private List<MyApplyItem> parseMyApplyList(JSONObject json) {
        ArrayList<MyApplyItem> list = null;
        if (json != null) {
            list = new ArrayList<>();
            JSONArray jsonArray = json.optJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject itemJSON = jsonArray.optJSONObject(i);
                    if(itemJSON!=null){
                        MyApplyItem item = new MyApplyItem();
                        item.setApplyId(itemJSON.optString("transId"));
                        item.setTime(itemJSON.optString("time"));
                        item.setImageUrl(itemJSON.optString("proPic"));
                        item.setTitle(itemJSON.optString("proName"));
                        item.setArticle(itemJSON.optString("docTitle"));
                        item.setStatus(itemJSON.optString("status"));
                        item.setOriginalPrice(itemJSON.optString("proPrice"));
                        item.setRebatePrice(itemJSON.optString("fanLiPrice"));
                        item.setCouponPrice(itemJSON.optString("couponsPrice"));
                        item.setHintMsg(itemJSON.optString("hintMsg"));
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void load(Callback2<List<MyApplyItem>> callback) {
        // A null status stops the request. Unlike the apply-list source, an empty ssid does not.
        if (callback == null || status == null) {
            return;
        }

        String uid = UserInfoStore.getSsid();
        String transType = status.getCode();

        // The ci value is fixed, and transType carries the status code as a string.
        String url = String.format(ApiUrls.MY_APPLICATION_URL, uid, "and642", transType);

        String signature = RequestSigner.getSignature();
        url += signature;

        NetContent.getJsonObjectRx(url)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<JSONObject>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        if(callback != null){
                            // One item is requested for the single JSON response.
                            s.request(1L);
                        } else {
                            s.cancel();
                        }
                    }

                    @Override
                    public void onNext(JSONObject json) {

                        if (callback != null && json != null) {
                            // Results are delivered only for a non-null response. Errors go to the
                            // empty onError below, so the callback is not called for them.
                            callback.onResult(parseMyApplyList(json));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
