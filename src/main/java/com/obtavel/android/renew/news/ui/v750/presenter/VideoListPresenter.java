/*
 * Loads a short-video list for a tag and reports it to a VideoListView. loadVideos requests the
 * URL from buildListUrl and caches a response with a non-empty data.list per tag. On an initial
 * load (RefreshType.DEFAULT) without such a list it reads that cache, and other loads pass null
 * on. ModelParser.parse turns the JSON into a map that deliverResult sends on the Android main
 * thread, first as the list and then as its ids. A DEFAULT load whose chain fails is retried from
 * the cache by loadCachedVideos on an io thread.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.model.VideoDataModel;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoListPresenter extends BasePresenter {

    public interface VideoListView {

        void onSuccess(RefreshType refreshType, List list, int page);

        void onError(RefreshType refreshType, int page);

        void onIdsLoaded(RefreshType refreshType, List ids);
    }

    /**
     * Null after the no-argument constructor; every callback checks it first.
     */
    private VideoListView view;

    public VideoListPresenter(VideoListView view) {
        this.view = view;
    }

    public VideoListPresenter() {
    }

    /**
     * Cache-only load for a failed DEFAULT request; page is passed through unchanged to the view,
     * and any read or parse error ends in onError.
     */
    private void loadCachedVideos(final RefreshType refreshType, final int page, final String tag) {
        rxManager.add(Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    if (!emitter.isCancelled()) {
                        String cachedJson = NewsCacheFiles.readVideoCache(tag);
                        // A null cache string is refused by RxJava 2 and reaches the error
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
                        return ModelParser.parse(cachedJson);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        deliverResult(refreshType, map, page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onError(refreshType, page);
                        }
                    }
                }));
    }

    /**
     * With a "list", the view first gets onSuccess and then onIdsLoaded with the ids of the same
     * items. A map without "list" gives onSuccess with a null list, and a null map gives onError.
     */
    private void deliverResult(RefreshType refreshType, Map map, int page) {
        if (map != null) {
            if (view != null && map.containsKey("list")) {
                List<ArticleMoreTypeBean> list = (List<ArticleMoreTypeBean>) map.get("list");
                view.onSuccess(refreshType, list, page);
                List<String> ids = new ArrayList<>();
                // The same list is read again as VideoDataModel items, and each element cast
                // happens inside the try, so items of another type are skipped. Example: three
                // items where the second is not a VideoDataModel give two ids.
                List<VideoDataModel> videos = (List<VideoDataModel>) map.get("list");
                for (int index = 0; index < videos.size(); index++) {
                    try {
                        ids.add(videos.get(index).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                view.onIdsLoaded(refreshType, ids);
            } else if (view != null) {//请求数据成功，但是数据为空
                view.onSuccess(refreshType, null, page);
            }
        } else {
            if (view != null) {
                view.onError(refreshType, page);
            }
        }
    }

    /**
     * pageSize only shapes the URL; page is also echoed back in onSuccess and onError.
     */
    public void loadVideos(final RefreshType refreshType, final String tag, final int page, int pageSize) {
        String url = buildListUrl(tag, page, pageSize);

        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        String result;
                        //如果是首次加载且数据为空，读取本地列表缓存
                        if (jsonObject == null && refreshType == RefreshType.DEFAULT) {
                            result = NewsCacheFiles.readVideoCache(tag);
                        } else {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            //如果数据不为空
                            if (dataObject != null && dataObject.optJSONArray("list") != null && dataObject
                                    .optJSONArray("list")
                                    .length() > 0) {
                                //将数据转化为字符串并存入缓存
                                result = jsonObject.toString();
                                // The cache key is the tag alone, so each tag keeps only its
                                // latest saved response, whatever the page.
                                NewsCacheFiles.saveVideoCache(result, tag);
                                //如果数据为空
                            } else {
                                //如果是第一次加载并且从网络返回的数据为空,则读取本地列表缓存
                                if (refreshType == RefreshType.DEFAULT) {
                                    result = NewsCacheFiles.readVideoCache(tag);
                                    //上提加载或者刷新，使用空逻辑,result为空
                                } else {
                                    result = null;
                                }
                            }
                        }
                        //解析数据
                        return ModelParser.parse(result);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                deliverResult(refreshType, map, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Only the initial load retries from the cache; other loads report onError with
                // the requested page.
                if (refreshType == RefreshType.DEFAULT) {
                    loadCachedVideos(refreshType, page, tag);
                    return;
                }

                if (view != null) {
                    view.onError(refreshType, page);
                }
            }
        }));


    }

    /**
     * Passes "1" for page 0 and "0" for any other page, with tag and pageSize unchanged. Example:
     * page 0 with size 10 calls getSmallVideoList(tag, "1", 10), and page 2 passes "0".
     */
    public String buildListUrl(String tag, int page, int pageSize) {
        return NewsAccessor.getSmallVideoList(tag, page == 0 ? "1" : "0", pageSize);
    }


}
