/*
 * Loads one page of a user's articles. It formats the request URL, fetches JSON through
 * NetContent's Flowable, and parses the response inside the map step into a Map that may hold the
 * keys "theEnd", "list" and "total_page". Results are delivered on the main thread to Callback2
 * through dispatchResult. Network or parsing errors thrown in the stream reach onFail. Each
 * subscription is added to rxManager from BasePresenter.
 */
package com.obtavel.android.personal.v760.loader;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.modle.ArticleDataModel;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListLoader extends BasePresenter {

    /**
     * Public and set by the constructor or later. While it is null, results and failures are
     * dropped silently.
     */
    public Callback2 listener;

    public ArticleListLoader() {
    }

    public ArticleListLoader(Callback2 listener) {
        this.listener = listener;
    }

    public void requestPage(final RefreshType refreshType, int page, String userId) {
        // page fills %d; userId fills %s as is, so a null id becomes the text "null".
        String url = String.format("https://apicloud.example//User/MyArticle/V1?ci=and766&userId=%s&page=%d", userId, page);
        Flowable<Map> articlesObservable = NetContent.getJsonObjectRx(url)
                .map(new Function<org.json.JSONObject, Map>() {
                    @Override
                    public Map apply(org.json.JSONObject json) throws Exception {
                        String jsonStr = null;
                        // Only a response that has a "data" object is passed on. Otherwise jsonStr
                        // stays null, and parseArticles returns a map with no list.
                        if (json.optJSONObject("data") != null) {
                            jsonStr = json.toString();
                        }
                        Map page = parseArticles(jsonStr);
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
        // Fetching and parsing happen before observeOn, so only the two consumers run on the main
        // thread.
        Disposable disposable = articlesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableRxConsumer);

        rxManager.add(disposable);
    }

    private void dispatchResult(final RefreshType refreshType, final Map map) {
        if(map != null){
            // onEnd is called before onLoaded when a map qualifies for both.
            if (listener != null && map.containsKey("theEnd") && (boolean)map.get("theEnd")) {
                listener.onEnd();
            }
            if (listener != null && map.containsKey("list")) {
                // total_page is unboxed here; parseArticles puts it right after "list", so the two
                // keys appear together.
                listener.onLoaded(refreshType, (List<ArticleDataModel>) map.get("list"), (int) map.get("total_page"));
            }
        }else{
            if (listener != null) {
                listener.onFail(refreshType);
            }
        }

    }
    /**
     * "theEnd" is put first, so it is present even for empty input or a failed parse. "list" and
     * "total_page" are put only after both values have been read. Example: data with a list of 3
     * items and pageCount 4 gives a list of size 3 and total_page 4. A missing list or pageCount
     * throws, the exception is printed, and the map is returned without either key.
     */
    private static Map parseArticles(String json) {
        Map map = new HashMap<>();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(json)) {
                return map;
            }

            JSONObject infoObject = JSON.parseObject(json);
            JSONObject data = infoObject.getJSONObject("data");
            List<ArticleDataModel> persons = data.getJSONArray("list").toJavaList(ArticleDataModel.class);
            int total_page = data.getInteger("pageCount");
            map.put("list", persons);
            map.put("total_page", total_page);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * All three callbacks run on the main thread, because they are called only from the observeOn
     * consumers.
     */
    public interface Callback2 {
        void onEnd();

        void onLoaded(RefreshType refreshType, List<ArticleDataModel> articleBeans, int total_page);

        void onFail(RefreshType refreshType);
    }
}
