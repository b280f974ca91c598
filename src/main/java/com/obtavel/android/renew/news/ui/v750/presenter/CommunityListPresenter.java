/*
 * Loads pages of the community feed for an ArticleListView. loadCommunityList requests the page
 * built from channel, page and pageSize, and saves any response that has a "data" object to the
 * community cache. It parses the chosen JSON with DataParser.parseListData, and deliverResult
 * reports it on the Android main thread. An initial load (RefreshType.DEFAULT) that has no usable
 * data uses the cache; if its chain fails, loadCachedList reads the cache on an io thread. With
 * the no-argument constructor the view stays null, so requests still run and cache but report
 * nothing.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.api.NewsApi;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunityListPresenter extends BasePresenter {


    public interface ArticleListView {
        void onListLoaded(RefreshType type, List beanList, int totalPage,
                          int loadPos, int SDKFeedToUITime);

        void onEmpty(RefreshType type);

        void onFail(RefreshType type);
    }

    private ArticleListView view;

    /**
     * The view receives every result; each callback below checks it for null first.
     */
    public CommunityListPresenter(ArticleListView view) {
        this.view = view;
    }

    public CommunityListPresenter() {
    }

    /**
     * Cache-only load for a failed DEFAULT request; type is the channel passed to parseListData,
     * and any read or parse error ends in onFail.
     */
    private void loadCachedList(final RefreshType refreshType, final int type) {
        rxManager.add(Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    if (!emitter.isCancelled()) {
                        String cachedJson = NewsCacheFiles
                                .readCommunityCache();
                        // A null cache string is refused by RxJava 2 and arrives at the error
                        // consumer as a NullPointerException.
                        emitter.onNext(cachedJson);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                    }
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String cachedJson) throws Exception {
                        return DataParser.parseListData(cachedJson,
                                type);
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
                        if (view != null) {
                            view.onFail(refreshType);
                        }
                    }
                }));
    }

    /**
     * Maps a parsed result onto the view: a null map gives onFail, a map without "list" gives
     * onEmpty, and any other map gives onListLoaded. Example: {list:[a,b], totalPage:5, offset:20,
     * source:3} gives onListLoaded(type, [a,b], 5, 20, 3).
     */
    private void deliverResult(RefreshType refreshType, Map map) {
        if (map != null) {
            if (view == null) {
                return;
            }
            if (!map.containsKey("list")) {
                view.onEmpty(refreshType);
            } else {
                List articleList = (List) map.get("list");
                // These unboxings throw if a key is missing or is not an Integer; thrown inside
                // the subscribe consumer, the exception reaches the error consumer.
                int totalPage = (Integer) map.get("totalPage");
                int loadPos = (Integer) map.get("offset");
                int SDKFeedToUITime = (Integer) map.get("source");
                view.onListLoaded(refreshType, articleList, totalPage, loadPos,
                        SDKFeedToUITime);
            }
        } else {
            if (view != null) {
                view.onFail(refreshType);
            }
        }
    }


    public void loadCommunityList(final RefreshType refreshType, final int channel, final int page, final int
            pageSize) {
        String url = NewsApi.getCommunityMainListUrl(channel, page, pageSize);
        rxManager.add(NetContent.getJsonObjectRx(url).map(
                new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject data) throws Exception {
                        String dataStr = null;
                        if (data == null && refreshType == RefreshType.DEFAULT) {
                            dataStr = NewsCacheFiles
                                    .readCommunityCache();
                        } else {
                            // The whole response, not just "data", is cached and parsed.
                            JSONObject dataJson = data.optJSONObject("data");
                            if (dataJson != null) {
                                dataStr = data.toString();

                                // The cache has no channel or page key, so it holds whichever
                                // response was saved last.
                                NewsCacheFiles.saveCommunityCache(
                                        dataStr);
                            } else {
                                // Non-DEFAULT loads without "data" leave dataStr null for
                                // parseListData to handle.
                                if (refreshType == RefreshType.DEFAULT) {
                                    dataStr = NewsCacheFiles
                                            .readCommunityCache();
                                }
                            }
                        }
                        return DataParser.parseListData(dataStr, channel);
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
                        // Only the initial load retries from the cache; refreshes and page loads
                        // report onFail directly.
                        if (refreshType == RefreshType.DEFAULT) {
                            loadCachedList(refreshType, channel);
                            return;
                        }
                        if (view != null) {
                            view.onFail(refreshType);
                        }
                    }
                }));
    }
}
