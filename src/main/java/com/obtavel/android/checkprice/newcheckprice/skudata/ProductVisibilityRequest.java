/*
 * Posts a request that flips a product's shown/hidden flag and reports the resulting flag to a
 * VisibilityCallback. updateVisibility builds form parameters from the stored user session and
 * device details and sends the opposite of the current visibility as isShow. The Volley listeners
 * turn the response errcode into at most one onVisibilityChanged call, and a transport error into
 * onFail.
 */
package com.obtavel.android.checkprice.newcheckprice.skudata;

import android.text.TextUtils;

import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductVisibilityRequest extends BasePresenter {

    /**
     * The response listeners call this without a null check, so a non-null callback is needed for
     * every request.
     */
    private VisibilityCallback callback;

    public ProductVisibilityRequest(VisibilityCallback callback) {
        this.callback = callback;
    }

    public void updateVisibility(final String productId, final int visibility) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("productId", productId);
        // The request carries the opposite of the current state: 1 sends isShow "0", while 0 or
        // any other value sends "1".
        if (visibility == 1) {
            params.put("isShow", "0");
        } else {
            params.put("isShow", "1");
        }
        params.put("zolDeviceID", DeviceInfo.getInstance().channel);
        params.put("v", DeviceInfo.getInstance().appVersionCode);
        params.put("sa", "and");

        NetContent.postFormWithFreshHeaders(ProductApiUrls.collectUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("errcode") == 0) {
                        // On success the toggled value is reported: 0 becomes 1, and 1 or any
                        // other value becomes 0. An errcode other than 0, 40200 or 40201 triggers
                        // no callback, and neither does unparseable JSON, which is only printed.
                        callback.onVisibilityChanged(visibility == 0 ? 1 : 0);
                    } else if (object.optInt("errcode") == 40200) {
                        callback.onVisibilityChanged(1);
                    } else if (object.optInt("errcode") == 40201) {
                        callback.onVisibilityChanged(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFail();
            }
        }, params);
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(int visibility);

        void onFail();
    }
}
