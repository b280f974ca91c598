/*
 * Supplies news channels to a ChannelView. loadChannels fetches the channel JSON, passes a
 * non-empty array through mergeChannels and saves it to the channel cache, and otherwise uses the
 * cached JSON. The chosen string is parsed by ModelParser.parseNewestChannel and reaches showData
 * on the Android main thread. When that chain fails, loadCachedChannels parses the cache alone on
 * an io thread. Both chains are added to the inherited rxManager, while loadDefaultChannels
 * separately reads a bundled asset into beans.
 */
package com.obtavel.android.renew.news.ui.v750.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelPresenter extends BasePresenter {

    private ChannelView view;

    public interface ChannelView {
        /**
         * 加载频道成功
         */
        void onChannelsLoaded(List<NewestChannelBean> beanList);

        /**
         * 加载频道失败
         */
        void onFail();
    }

    public ChannelPresenter(ChannelView view) {
        this.view = view;
    }

    private NewestChannelBean buildChannel(String id, String channelName) {
        NewestChannelBean bean = new NewestChannelBean();
        bean.setChannel(id);
        bean.setName(channelName);
        return bean;
    }


    /**
     * Reads and parses the channel cache on an io thread; it runs only when the network chain in
     * loadChannels fails, and any error here ends in onFail.
     */
    private void loadCachedChannels() {
        rxManager.add(Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                try {
                    // Checking cancellation first skips the file read once the subscription is
                    // disposed.
                    if (!emitter.isCancelled()) {
                        String cachedJson = NewsCacheFiles.readChannelCache();
                        // If the cache read returns null, RxJava 2 refuses the value and signals a
                        // NullPointerException instead, which leads to onFail.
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
                        // RxJava 2 map rejects a null result, so a null parse reaches the error
                        // consumer, not showData.
                        return ModelParser.parseNewestChannel(cachedJson);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onFail();
                        }
                    }
                }));
    }


    /**
     * Reads the bundled news_default_channel asset and parses it into channel beans on the
     * caller's thread; it returns null if the asset cannot be read or parsed.
     */
    public static List<NewestChannelBean> loadDefaultChannels(Context context) {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("news_default_channel");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int c = 0;
            // Copies one byte at a time until read returns -1; toString then decodes with the
            // platform default charset.
            while ((c = inputStream.read()) != -1) {
                outputStream.write(c);
            }
            result = outputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A null string from a failed read yields a null list, since parseChannelList swallows
        // whatever null input causes.
        return parseChannelList(result);
    }

    /**
     * Parses a JSON array into NewestChannelBean objects with fastjson; any exception, from
     * malformed or null input, is printed and yields null.
     */
    private static List parseChannelList(String json) {
        List<NewestChannelBean> list = null;
        try {
            list = JSON.parseArray(json).toJavaList(NewestChannelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Returns the new channel array re-serialised by fastjson, or the cached channels when the new
     * array parses empty or not at all. Null input returns null, and any exception returns the
     * input unchanged. Example: a result holding channels A and B gives the JSON of [A, B],
     * whatever the cache holds.
     */
    private String mergeChannels(String result) {
        if (result == null) {
            return null;
        }

        try {
            String cached = NewsCacheFiles.readChannelCache();
            List<NewestChannelBean> cachedChannels = parseChannelList(cached);
            List<NewestChannelBean> newChannels = parseChannelList(result);
            List<NewestChannelBean> finalChannels = new ArrayList<>();
            // 新频道为空时使用缓存的频道
            if (newChannels == null || newChannels.size() == 0) {
                // If the cache is also missing or unparsable, cachedChannels is null, addAll
                // throws, and the catch returns result as it came.
                finalChannels.addAll(cachedChannels);
            } else {
                finalChannels.addAll(newChannels);
            }
            return JSON.toJSONString(finalChannels);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Hands the parsed list to the view, or calls onFail for a null map; a map without a "list"
     * key calls neither.
     */
    private void showData(Map map) {
        if (map != null) {
            if (view != null && map.containsKey("list")) {
                List channelList = (List) map.get("list");
                view.onChannelsLoaded(channelList);
            }
        } else {
            if (view != null) {
                view.onFail();
            }
        }
    }




    /**
     * Fetches the channel list, caches a fresh non-empty one and shows it; any error in the chain
     * falls back to loadCachedChannels.
     */
    public void loadChannels() {
        String url = NewsAccessor.GET_CHANNEL_URL;
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(
                        new Function<JSONObject, Map>() {
                            @Override
                            public Map apply(JSONObject object) throws Exception {
                                String jsonStr;
                                AppLog.INSTANCE.log(url + object
                                        .toString());
                                // Accepts "data" either as a bare array or as an object holding a
                                // "list" array; each shape is cached only when non-empty.
                                if (object.has("data") && ((object
                                        .get("data") instanceof JSONArray))) {
                                    JSONArray jsonArray = object.optJSONArray("data");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        // mergeChannels reads the old cache, so it must run before
                                        // saveChannelCache overwrites it.
                                        jsonStr = mergeChannels(object.optJSONArray("data").toString());
                                        NewsCacheFiles.saveChannelCache(jsonStr);
                                    } else {
                                        // An empty array leaves the cache untouched and shows its
                                        // previous contents.
                                        jsonStr = NewsCacheFiles.readChannelCache();
                                    }
                                } else {
                                    JSONObject jsonObject = object.optJSONObject("data");
                                    if (jsonObject != null && jsonObject.optJSONArray("list") != null && jsonObject
                                            .optJSONArray("list").length() > 0) {
                                        jsonStr = mergeChannels(jsonObject.getString("list"));
                                        NewsCacheFiles.saveChannelCache(jsonStr);
                                    } else {
                                        jsonStr = NewsCacheFiles.readChannelCache();
                                    }
                                }
                                return ModelParser.parseNewestChannel(jsonStr);
                            }
                        })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        showData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Retries from the cache only; the view gets onFail only if that path
                        // fails too.
                        loadCachedChannels();
                    }
                }));
    }


}
