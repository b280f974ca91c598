/*
 * Each call to requestPriceList sends one request through the model and parses the raw answer with
 * ActivityPriceParser.parseDataList. It then moves the result to the main thread and gives the
 * "data" entry of the map to the view. The subscription is added to the disposables held by
 * BasePresenter.
 */
package com.obtavel.android.mvp.presenter;

import com.obtavel.android.mvp.contract.ActivityPricePublishContract;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.network.api.ActivityPriceParser;
import com.obtavel.android.personal.bean.ActivityPricePublishBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the activities' winner lists and shows them (null when the answer held none); a failed
 * request shows the error status.
 */
public class DataListPresenter extends BasePresenter<ActivityPricePublishContract.Model, ActivityPricePublishContract.ActivityPricePublishView2> {

    public void requestPriceList() {
        // Nothing is requested while no model or view is attached, so calling this before
        // attachment does nothing.
        if (model == null || view == null) {
            return;
        }
        disposables.add(model.getEntity()
                .map(response -> {
                    Map map = ActivityPriceParser.parseDataList(response);
                    // An empty map stands in for null because RxJava 2 does not allow map to
                    // return null. In that case the view receives null from get("data").
                    return map == null ? new HashMap() : map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    // The view is checked again because it may have been detached while the
                    // request was running.
                    if (view != null) {
                        view.showPriceList((List<ActivityPricePublishBean>) map.get("data"));
                    }
                }, throwable -> {
                    // Only the error status is shown, and the list already on screen is left as it
                    // is.
                    if (view != null) {
                        view.onRequestError();
                    }
                }));
    }
}
