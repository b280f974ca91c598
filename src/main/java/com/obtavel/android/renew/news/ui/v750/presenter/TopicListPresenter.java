/*
 * Loads pages of a document list for a class id and reports them to a TopicListView. loadTopics
 * requests 20 items per page. On DEFAULT and REFRESH loads it saves a response with a non-empty
 * data.list to the per-classId cache, and on an initial load (RefreshType.DEFAULT) without such a
 * list it reads that cache instead. The chosen JSON is parsed by ModelParser.parseTopicList and
 * passed to deliverResult on the Android main thread. If the chain fails on a DEFAULT load,
 * loadCachedTopics parses the cache on an io thread; parseTopics is a separate static fastjson
 * parser.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.personal.modle.ArticleDataModel;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListPresenter extends BasePresenter {

    /**
     * Public, and null after the no-argument constructor; every callback checks it first.
     */
    public TopicListView view;

    public interface TopicListView {
        void onEnd();

        void onFail(RefreshType refreshType);

        void onSuccess(RefreshType refreshType, List<ArticleMoreTypeBean> list);
    }

    public TopicListPresenter(TopicListView view) {
        this.view = view;
    }

    public TopicListPresenter() {
    }

    /**
     * Cache-only load for a failed DEFAULT request. It passes "4" to parseTopicList where the
     * network path passes "5", and any read or parse error ends in onFail.
     */
    private void loadCachedTopics(final RefreshType refreshType, final String classId) {
        rxManager.add(Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    if (!emitter.isCancelled()) {
                        String cachedJson = NewsCacheFiles.readChannelNew(classId);
                        // A null cache string is refused by RxJava 2 and reaches the error
                        // consumer as a NullPointerException.
                        emitter.onNext(cachedJson);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    if (!emitter.isCancelled())
                        emitter.onError(e);
                }

            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String cachedJson) throws Exception {
                        return ModelParser.parseTopicList(cachedJson, "4");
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
     * Builds a map with "theEnd" set to true, then adds "list" as ArticleDataModel objects and
     * "total_page" from data.pageCount. An empty or null result returns only theEnd, and on any
     * exception the entries added so far are kept. Example: data with two list items and pageCount
     * 7 gives theEnd true, a two-item list and total_page 7.
     */
    private static Map parseTopics(String result) {
        Map map = new HashMap();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(result))
                return map;
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(result);
            JSONObject obj = object.getJSONObject("data");
            List<ArticleDataModel> dataModelList = obj.getJSONArray("list").toJavaList(ArticleDataModel.class);
            // getInteger yields null for a missing pageCount, so unboxing throws here and the map
            // is left without list or total_page.
            int total_page = obj.getInteger("pageCount");
            map.put("list", dataModelList);
            map.put("total_page", total_page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * A "status" or "end" key means no more pages and takes precedence over any "list". A null map
     * gives onFail, and a map with none of these keys calls nothing.
     */
    private void deliverResult(RefreshType refreshType, Map map) {
        if (map != null) {
            if (map.containsKey("status") || map.containsKey("end")) {
                if (view != null) {
                    view.onEnd();
                }
            } else {
                if (view != null && map.containsKey("list")) {
                    view.onSuccess(refreshType, (List<ArticleMoreTypeBean>) map.get("list"));
                }
            }
        } else {
            if (view != null) {
                view.onFail(refreshType);
            }
        }
    }

    public void loadTopics(final RefreshType refreshType, int page, final String classId) {
        String url;
        // classId "74" uses the V2 endpoint and any other value the V1 endpoint; a null classId
        // also takes V1 and is formatted as the text null.
        if (!TextUtils.isEmpty(classId) && classId.equals("74")) {
            url = String.format("https://service.example/DocList/List/V2?ci=and783&classId=%s&page=%s", classId, page);
        } else {
            url = String.format("https://service.example/DocList/List/V1?ci=and761&classId=%s&page=%s", classId, page);
        }
        // Every request asks for 20 items; page and classId are inserted as text, so classId 12
        // and page 3 end in classId=12&page=3&num=20.
        url += "&num=20";
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(
                        new Function<org.json.JSONObject, Map>() {
                            @Override
                            public Map apply(org.json.JSONObject jsonObject) throws Exception {
                                String result;
                                if (jsonObject == null && refreshType == RefreshType.DEFAULT) {
                                    result = NewsCacheFiles.readChannelNew(classId);
                                } else {
                                    org.json.JSONObject dataObject = jsonObject.optJSONObject("data");
                                    if (dataObject == null || dataObject.optJSONArray("list") == null || dataObject
                                            .optJSONArray("list")
                                            .length() <= 0) {
                                        // With no usable list, the initial load shows the cache,
                                        // while other loads pass the response on as it came.
                                        if (refreshType == RefreshType.DEFAULT) {
                                            result = NewsCacheFiles.readChannelNew(classId);
                                        } else {
                                            result = jsonObject.toString();
                                        }
                                    } else {
                                        result = jsonObject.toString();
                                        // Only DEFAULT and REFRESH results are cached, so
                                        // responses from other load types never overwrite the
                                        // cached one.
                                        if (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH) {
                                            NewsCacheFiles.saveChannelNew(result, classId);
                                        }
                                    }
                                }
                                return ModelParser.parseTopicList(result, "5");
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
                        // Only the initial load falls back to the cache; other loads report
                        // onFail.
                        if (refreshType == RefreshType.DEFAULT) {
                            loadCachedTopics(refreshType, classId);
                            return;
                        }
                        if (view != null) {
                            view.onFail(refreshType);
                        }
                    }
                }));
    }


}
