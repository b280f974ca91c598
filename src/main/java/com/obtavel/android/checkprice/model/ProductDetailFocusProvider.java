/*
 * Sends a live-reservation request for one product and reports the push and message statuses it
 * gets back to the OperaListener given at construction. The response is handled on the Android
 * main thread.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class ProductDetailFocusProvider {

    public OperaListener operaListener;

    public ProductDetailFocusProvider(OperaListener operaListener) {
        this.operaListener = operaListener;
    }

    // 预约直播，结果通过 OperaListener 回调推送与消息状态
    public void liveSubscribe(String proId) {
        // Each %s takes one argument in order: proId, then the current ssid, then the literal 1 as
        // reserveType.
        String url = String.format("https://api.example/Pro/Reserve/V1?ci=and710" +
                "&proId=%s&ssid=%s&reserveType=%s", proId, UserInfoStore.getSsid(), "1");
        // Signature parameters are appended after formatting, so their text never passes through
        // String.format.
        url = url + RequestSigner.getSignParams();
        NetContent.getStringRx(url).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // If data is missing or not an object, the listener is never called; inside it, a
                // missing key leaves that status null in the callback.
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String pushStatus = null;
                        String msgStatus = null;
                        if (data.has("pushStatus")) {
                            pushStatus = data.optString("pushStatus");
                        }
                        if (data.has("msgStatus")) {
                            msgStatus = data.optString("msgStatus");
                        }
                        if (operaListener != null) {
                            operaListener.liveSubscribeStaus(pushStatus, msgStatus);
                        }
                    }
                }
            }
        },new Consumer<Throwable>() {
            // Failures end here and are dropped, including a JSONException thrown in the success
            // handler, so the listener gets no call.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    public interface OperaListener {
        void liveSubscribeStaus(String pushStatus, String msgStatus);
    }
}
