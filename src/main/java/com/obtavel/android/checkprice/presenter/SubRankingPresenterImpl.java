/*
 * Loads a sub-ranking for a series id and reports start, end or failure to the view. The model's
 * response string is parsed into a map by CheckPriceJsonParser. The map is then handled on the
 * Android main thread, where its "list" entry is shown as the ranking and its "qrcode" entry is
 * passed to showSubRankingError.
 */
package com.obtavel.android.checkprice.presenter;

import com.obtavel.android.product.contract.SubRankingContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class SubRankingPresenterImpl extends SubRankingContract.SubRankingPresenter {

    @Override
    public void loadSubRanking(String seriesId) {
        // Without both a view and a model no request starts, so onRequestStart is not called.
        if (view == null || model == null) {
            return;
        }
        view.onRequestStart();
        model.getSubRanking(seriesId)
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String s) throws Exception {
                        return CheckPriceJsonParser.parseSubRankMap(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // The view may be detached while the request runs, so it is checked again
                        // on the main thread.
                        if (view == null) return;
                        if (map == null) {
                            view.onRequestFailed();
                        } else {
                            view.onRequestEnd();
                            // A map holding neither key still ends the request, but nothing is
                            // shown.
                            if (map.containsKey("list"))
                                view.showSubRanking((ArrayList) map.get("list"));
                            if (map.containsKey("qrcode"))
                                view.showSubRankingError((String) map.get("qrcode"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view != null)
                            view.onRequestFailed();
                    }
                });
    }
}
