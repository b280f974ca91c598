/*
 * Loads a string for a search id through ProductMainData and reads it as a JSON object. The
 * non-empty "word" value is passed to the ShareCallback view. The load finishes through this
 * presenter's onSuccess.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.DetailPresenter;
import com.obtavel.android.checkprice.presenter.ShareCallback;
import com.obtavel.android.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSearchPresenter implements DetailPresenter, ProductOperationData.OnFinishedListener {
    private ShareCallback view;
    private ProductMainData data;

    /**
     * The data object is created once per presenter and performs the load.
     */
    public ProductSearchPresenter(ShareCallback callback) {
        view = callback;
        data = new ProductMainData();
    }

    @Override
    public void detachView() {
        // Only the view is cleared, so loadDetail still works after detaching and onSuccess then
        // returns early.
        view = null;
    }

    @Override
    public void loadDetail(String searchId) {
        data.loadMoreDataString(searchId, this);
    }

    @Override
    public void onSuccess(Object o) {
        // The view is checked before parsing, so a detached presenter does no JSON work.
        if (view == null) {
            return;
        }
        String result = (String) o;
        // No callback fires for a blank result, invalid JSON, a missing "word" key or an empty
        // word. JSON errors are only printed.
        if (StringUtils.isNotBlank(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.has("word")) {
                    String share_info = obj.optString("word");
                    if (!TextUtils.isEmpty(share_info)) {
                        view.onResult(share_info);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onTheEnd() {

    }
}
