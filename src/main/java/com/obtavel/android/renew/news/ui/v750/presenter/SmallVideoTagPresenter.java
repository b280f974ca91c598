/*
 * Loads short-video tags for a SmallVideoTagView, preferring the network and falling back to a
 * local cache. loadTags fetches the tag JSON and saves it when it holds a non-empty tag array;
 * otherwise it parses the cached copy instead. A request or parse error switches to
 * loadCachedTags, which reads the cache on an io thread. Both paths deliver on the main thread
 * through showData, and their subscriptions are added to rxManager.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.model.SmallVideoTagDataModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SmallVideoTagPresenter extends BasePresenter {

    private SmallVideoTagView view;

    public SmallVideoTagPresenter(SmallVideoTagView view) {
        this.view = view;
    }


    public void loadTags() {
        rxManager.add(NetContent.getJsonObjectRx("https://api.news.example/Article/ShortVideo/Tag/V2?ci=and760")
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String result;
                        // A reply without a usable data.tag array is not treated as an error; the
                        // cached copy is parsed in its place.
                        if (data != null && data.optJSONArray("tag") != null && data.optJSONArray("tag").length() > 0) {
                            //获取数据成功
                            result = jsonObject.toString();
                            // Only replies with at least one tag overwrite the cache, so an empty
                            // reply never erases earlier tags.
                            NewsCacheFiles.saveVideoTag(result);
                        } else {
                            result = NewsCacheFiles.readVideoTagCache();
                        }
                        return ModelParser.parseSmallVideoTag(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors and parse errors from either source land here, so the
                        // cache is read once more on a separate path.
                        throwable.printStackTrace();
                        //请求出现异常/解析出现异常，加载缓存
                        loadCachedTags();
                    }
                }));
    }


    private void loadCachedTags() {
        rxManager.add(Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    // Reads nothing once the subscriber has cancelled, and a read error is
                    // forwarded only while still subscribed.
                    if (!emitter.isCancelled()) {
                        String result = NewsCacheFiles.readVideoTagCache();
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                    }
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String libraryInfo) throws Exception {
                        return ModelParser.parseSmallVideoTag(libraryInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when reading or parsing the cache throws.
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }


    /**
     * A null map reports failure; a map without a tag key shows nothing and does not call onFail.
     */
    private void showData(Map map) {
        if (map != null) {
            if (view != null && map.containsKey("tag")) {
                view.showTags((List) map.get("tag"));
            }
        } else {
            if (view != null) {
                view.onFail();
            }
        }
    }


    public interface SmallVideoTagView {
        void showTags(List<SmallVideoTagDataModel> dataModels);

        void onFail();
    }

}
