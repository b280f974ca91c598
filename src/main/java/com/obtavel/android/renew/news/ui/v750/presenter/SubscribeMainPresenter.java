/*
 * Loads the subscription feed for a SubscribeView, with a disk cache as fallback.
 * loadSubscribeList requests one page and picks the text to parse from the reply or the cache,
 * depending on refreshType. The parsed map goes to handleResult on the main thread. A failed
 * DEFAULT load falls back to loadCache, which reads the cache synchronously. When nothing is
 * cached, loadCache starts a REFRESH load of tag type 1.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.api.NewsApi;
import com.obtavel.android.renew.news.model.newbean.SubscribeDataParser;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONObject;

public class SubscribeMainPresenter extends BasePresenter {

    private SubscribeView view;

    public SubscribeMainPresenter(SubscribeView view) {
        this.view = view;
    }


    public void loadSubscribeList(RefreshType refreshType, int tagType, int page, int lastId) {
        rxManager.add(NetContent.getJsonObjectRx(NewsApi.getSubscribeMainListUrl(tagType, page, lastId))
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        String result;
                        if (jsonObject == null && refreshType == RefreshType.DEFAULT) {
                            result = NewsCacheFiles.readSubscribeCache();
                        } else if (jsonObject.optJSONObject("data") != null) {
                            //获取数据成功,并且有数据
                            result = jsonObject.toString();
                            // Only a first-page reply with a data object replaces the cached
                            // copy, so the fallback never shows a later page.
                            if (refreshType != RefreshType.UP) {
                                NewsCacheFiles.saveSubscribe(result);
                            }
                        } else if (refreshType == RefreshType.DEFAULT) {
                            // Only DEFAULT loads read the cache; on other refresh types a reply
                            // without a data object is parsed as null.
                            result = NewsCacheFiles.readSubscribeCache();
                        } else {
                            result = null;
                        }
                        return SubscribeDataParser.parseSubscribeData(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        handleResult(refreshType, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only DEFAULT falls back to the cache; REFRESH and UP failures call
                        // onFail, so the reload started by loadCache cannot loop back here.
                        if (refreshType == RefreshType.DEFAULT) {
                            loadCache();
                        } else {
                            if (view != null) {
                                view.onFail();
                            }
                        }
                    }
                }));
    }

    /**
     * A list key shows data, any other parsed map counts as an empty page, and a null map reports
     * failure.
     */
    private void handleResult(RefreshType refreshType, Map map) {
        if (map != null) {
            if (map.containsKey("list") && view != null) {
                view.showData(refreshType, map);
            } else if (view != null) {
                view.showEmpty(refreshType);
            }
        } else {
            if (view != null) {
                view.onFail();
            }
        }
    }


    public void loadCache() {
        // Runs on the caller's thread, which is the main thread when reached from the error
        // consumer.
        String result = NewsCacheFiles.readSubscribeCache();
        // When nothing is cached, requests tag type 1, page 0, lastId 0 as a REFRESH. A cache that
        // parses to null shows nothing and reports no failure.
        if (result != null) {
            Map map = SubscribeDataParser.parseSubscribeData(result);
            if (map != null) {
                view.showData(RefreshType.DEFAULT, map);
            }
        } else {
            //无数据，则主动加载
            loadSubscribeList(RefreshType.REFRESH, 1, 0, 0);
        }
    }

    public interface SubscribeView {

        void showData(RefreshType refreshType, Map map);

        void onFail();

        void showEmpty(RefreshType refreshType);
    }


}
