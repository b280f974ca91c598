/*
 * Loads one page of videos from the URL built by UserApi.buildMyVideoLikeUrl and parses the "data"
 * array with parseVideos inside the stream's map step. The outcome reaches Callback2 on the main
 * thread. A map with a list triggers onSuccess, while a null map or a stream error triggers
 * onFail. This loader has no end-of-list signal, and the subscription is kept in rxManager.
 */
package com.obtavel.android.personal.v760.loader;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.model.VideoDataModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoListLoader extends BasePresenter {

    private Callback2 listener;

    public VideoListLoader() {
    }

    public VideoListLoader(Callback2 listener) {
        this.listener = listener;
    }

    public void requestPage(final RefreshType refreshType, int page,String userId) {
        String url = UserApi.buildMyVideoLikeUrl(page,userId);
        Flowable<Map> videosObservable = NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject json) throws Exception {
                        String jsonStr = null;
                        // Example: {"data":[]} has no items, so jsonStr stays null, parseVideos
                        // returns null, and the listener gets onFail.
                        if (json.optJSONArray("data")!=null && json.optJSONArray("data").length()>0) {
                            jsonStr = json.toString();
                        }
                        Map page = parseVideos(jsonStr);
                        return page;
                    }
                });
        Consumer<Map> consumer = new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                dispatchResult(refreshType, map);
            }
        };
        Consumer<Throwable> throwableRxConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onFail(refreshType);
                }
            }
        };

        // The parse runs upstream of observeOn, so only the consumers run on the main thread.
        Disposable disposable = videosObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableRxConsumer);
        rxManager.add(disposable);
    }

    private void dispatchResult(final RefreshType refreshType, final Map map) {
        // A null map covers empty responses and parse errors, and both end in onFail.
        if(map != null){
            if (listener != null && map.containsKey("list")) {
                listener.onSuccess(refreshType, (List<VideoDataModel>) map.get("list"));
            }
        }else{
            if (listener != null) {
                listener.onFail(refreshType);
            }
        }
    }
    /**
     * Returns null for empty input or for any parse exception. Otherwise it returns a map whose
     * only key is "list". Example: {"data":[{...},{...}]} gives a list of two VideoDataModel
     * objects.
     */
    public static Map parseVideos(String json){
        try {
            if(TextUtils.isEmpty(json)){
                return null;
            }
            Map map = new HashMap();
            com.alibaba.fastjson.JSONObject infoObject = JSON.parseObject(json);
            List<VideoDataModel> persons = infoObject.getJSONArray("data").toJavaList(VideoDataModel.class);
            map.put("list", persons);
            return map;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both callbacks run on the main thread through the subscription's observeOn.
     */
    public interface Callback2 {
        void onSuccess(RefreshType refreshType, List<VideoDataModel> dataModels);

        void onFail(RefreshType refreshType);
    }
}
