/*
 * Loads the recommend or evaluating article list, chosen by the evaluating flag fixed at
 * construction. With evaluating true, loadPage and reload both use the recommend URL and the
 * recommend cache; with it false, they use the evaluating URL and cache. loadPage parses the
 * chosen JSON with DataParser.parseRecommendData and reports it through deliverResult on the
 * Android main thread. An initial load (RefreshType.DEFAULT) that finds no "data" object, or whose
 * chain fails, falls back to the cache. reload reads the cache synchronously on the caller's
 * thread, with no Rx.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.api.NewsApi;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecommendPresenter extends BasePresenter {

    public interface RecommendView {
        void onSuccess(RefreshType refreshType, List list, int number);

        void onEmpty(RefreshType refreshType);

        void onFail();
    }

    /**
     * Holds the RecommendView that receives every result.
     */
    private RecommendView presenter;
    /**
     * Fixed at construction; it picks which URL and cache pair every load uses.
     */
    private boolean evaluating;


    public RecommendPresenter(RecommendView presenter, boolean evaluating) {
        this.presenter = presenter;
        this.evaluating = evaluating;
    }

    /**
     * Reads the evaluating cache and is used by reload when evaluating is false. A parsed "list"
     * is reported as a DEFAULT success with number 0, and a missing cache or list gives onFail.
     */
    private void loadCachedRecommend() {
        String cachedStr = NewsCacheFiles.readEvaluatingCache();
        if (cachedStr != null) {
            Map dataMap = DataParser.parseRecommendData(cachedStr);
            List list = (List) dataMap.get("list");
            if (list != null) {
                presenter.onSuccess(RefreshType.DEFAULT, list, 0);
            } else {
                if (presenter != null) {
                    presenter.onFail();
                }
            }
        } else {
            if (presenter != null) {
                presenter.onFail();
            }
        }
    }


    /**
     * Counterpart for evaluating true: reads the recommend cache and reports in the same way.
     */
    private void loadCachedEvaluating() {
        String cachedStr = NewsCacheFiles.readRecommendCache();
        if (cachedStr != null) {
            Map dataMap = DataParser.parseRecommendData(cachedStr);

            List<ArticleMoreTypeBean> list = (List<ArticleMoreTypeBean>) dataMap.get("list");
            if (list != null) {
                presenter.onSuccess(RefreshType.DEFAULT, list, 0);
            } else {
                if (presenter != null) {
                    presenter.onFail();
                }
            }
        } else {
            if (presenter != null) {
                presenter.onFail();
            }
        }
    }

    /**
     * A null map gives onFail, a map without "list" gives onEmpty, and a listed map gives
     * onSuccess with its newestNumber. Example: {list:[x], newestNumber:8} gives onSuccess(type,
     * [x], 8).
     */
    private void deliverResult(RefreshType refreshType, Map map) {
        if (map != null) {
            if (map.containsKey("list")) {
                if (presenter != null) {
                    List<ArticleMoreTypeBean> list = (List<ArticleMoreTypeBean>) map.get("list");
                    // Unboxing throws if newestNumber is missing or is not an Integer; the
                    // exception then reaches the error consumer.
                    int newestNumber = (Integer) map.get("newestNumber");
                    presenter.onSuccess(refreshType, list, newestNumber);
                    return;
                }
            }
            presenter.onEmpty(refreshType);
        } else {
            if (presenter != null) {
                presenter.onFail();
            }
        }
    }

    /**
     * Shows cached data only, with no network request.
     */
    public void reload() {
        if (evaluating) {
            loadCachedEvaluating();
        } else {
            loadCachedRecommend();
        }
    }

    /**
     * Requests one page: dataNum is 1, or 2 for an UP load, and the URL's flag is true only for
     * the initial DEFAULT load.
     */
    public void loadPage(final RefreshType refreshType) {
        int dataNum = 1;
        if (refreshType == RefreshType.UP) {
            dataNum = 2;
        }

        String url;
        if (evaluating) {
            url = NewsApi.getRecommendMainListUrl(dataNum, refreshType == RefreshType.DEFAULT);
        } else {
            url = NewsApi.getEvaluatingListUrl(dataNum, refreshType == RefreshType.DEFAULT);
        }

        rxManager.add(NetContent.getJsonObjectRx(url).map(
                new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject data) throws Exception {
                        String dataStr = null;
                        if (data == null && refreshType == RefreshType.DEFAULT) {
                            if (evaluating) {
                                dataStr = NewsCacheFiles
                                        .readRecommendCache();
                            } else {
                                dataStr = NewsCacheFiles
                                        .readEvaluatingCache();
                            }
                        } else {
                            JSONObject dataJson = data.optJSONObject("data");
                            if (dataJson != null) {
                                // The whole response is cached and parsed, not just its "data"
                                // object.
                                dataStr = data.toString();
                                if (evaluating) {
                                    NewsCacheFiles.saveRecommend(
                                            dataStr);
                                } else {
                                    NewsCacheFiles.saveEvaluatingCache(dataStr);
                                }
                            } else {
                                // Non-DEFAULT loads without "data" leave dataStr null for
                                // parseRecommendData.
                                if (refreshType == RefreshType.DEFAULT) {
                                    if (evaluating) {
                                        dataStr = NewsCacheFiles
                                                .readRecommendCache();
                                    } else {
                                        dataStr = NewsCacheFiles
                                                .readEvaluatingCache();
                                    }
                                }
                            }
                        }
                        return DataParser.parseRecommendData(dataStr);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        deliverResult(refreshType, map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only the initial load falls back to the cache, through reload on the
                        // main thread; other loads report onFail.
                        if (refreshType == RefreshType.DEFAULT) {
                            reload();
                            return;
                        }

                        if (presenter != null) {
                            presenter.onFail();
                        }
                    }
                }));
    }

}
