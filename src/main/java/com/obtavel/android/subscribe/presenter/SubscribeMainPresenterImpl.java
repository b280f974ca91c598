/*
 * Loads a page of the subscription home feed and passes its three parts, myFollow, mainList and
 * num, from the map to the view on the main thread. A map without mainList is ignored. On error,
 * page 2 and later only switch the footer to a network error. Page 1 instead retries from the
 * cached JSON and shows the request error only if the cache also yields no mainList.
 */
package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.subscribe.model.MyFollowBean;
import com.obtavel.android.subscribe.model.SubscribeMainBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class SubscribeMainPresenterImpl extends SubscribeMainContract.Presenter {

    @Override
    public void loadPage(final int page) {
        // Does nothing unless both the model and the view are attached.
        if (model != null && view != null) {
            Flowable<Map> articleList = model.fetchMainList(page);
            disposables.add(articleList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
                @Override
                public void accept(Map map) throws Exception {
                    if (view != null) {
                        if (map != null && map.containsKey("mainList")) {
                            view.showMainData((List<MyFollowBean>) map.get("myFollow"), (List<SubscribeMainBean>) map.get("mainList"), (String) map.get("num"));
                        }
                    }
                }
            },new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    if (view != null) {
                        if (page > 1) {
                            view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                        } else {
                            // Reads the same cache that MainModelImpl writes after a first page
                            // arrives, so a failed page 1 can still show the last stored feed.
                            Map map = ModelParser.parseSubscribeList(NewsCacheFiles.readSubscribeCache());
                            if (map != null && map.containsKey("mainList")) {
                                view.showMainData((List<MyFollowBean>) map.get("myFollow"), (List<SubscribeMainBean>) map.get("mainList"), (String) map.get("num"));
                            } else {
                                view.onRequestError();
                            }
                        }
                    }
                }
            }));
        }
    }
}
