/*
 * Loads one page of a user's videos. It requests the URL built by UserApi.buildMyVideoUrl and
 * converts the JSON into a Map with ModelParser.parsePersonalData inside the stream's map step.
 * The result is then delivered on the main thread to Callback2 as onEnd, onSuccess, or onFail.
 * Stream errors go straight to onFail, and the subscription is added to rxManager for later
 * disposal.
 */
package com.obtavel.android.personal.v760.loader;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.model.VideoDataModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ArticleLoader extends BasePresenter {

    private Callback2 listener;

    public ArticleLoader() {
    }

    public ArticleLoader(Callback2 listener) {
        this.listener = listener;
    }

    public void requestPage(final RefreshType refreshType, int page,String userId) {
        String url = UserApi.buildMyVideoUrl(page,userId);
        Flowable<Map> videosObservable = NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject json) throws Exception {
                        String jsonStr = null;
                        // A response counts only if "data" is a non-empty array. For example,
                        // {"data":[]} leaves jsonStr null, and null is what the parser receives.
                        if (json.optJSONArray("data")!=null && json.optJSONArray("data").length()>0) {
                            jsonStr = json.toString();
                        }
                        Map page = ModelParser.parsePersonalData(jsonStr);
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

        // Parsing stays before observeOn, so only the callbacks move to the main thread.
        Disposable disposable = videosObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableRxConsumer);
        rxManager.add(disposable);
    }

    private void dispatchResult(final RefreshType refreshType, final Map map) {
        // A null map goes to onFail. Otherwise "theEnd" is checked before "list", so onEnd comes
        // before onSuccess when both keys apply.
        if(map != null){
            if (listener != null && map.containsKey("theEnd") && (boolean)map.get("theEnd")) {
                listener.onEnd();
            }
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
     * Callbacks are invoked on the main thread from the subscription consumers.
     */
    public interface Callback2 {
        void onEnd();

        void onSuccess(RefreshType refreshType, List<VideoDataModel> dataModels);

        void onFail(RefreshType refreshType);
    }
}
