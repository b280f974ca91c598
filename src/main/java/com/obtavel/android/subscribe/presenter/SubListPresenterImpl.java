/*
 * Loads one page of the tag list through the model and delivers it to the view on the Android main
 * thread. A map with theEnd set moves the footer to TheEnd; otherwise its list goes to
 * showSubList. Errors show a footer network error for page 2 and later, and a full request error
 * for page 1.
 */
package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.subscribe.model.MySubBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class SubListPresenterImpl extends SubListContract.Presenter {

    @Override
    public void loadPage(final int page, final int ztype, int ztag) {
        // Returns silently when the presenter is not attached, so calls made before binding or
        // after detach do nothing.
        if (view == null || model == null)
            return;
        Flowable<Map> activityList = model.fetchSubList(page, ztype, ztag);
        if (activityList == null)
            return;
        disposables.add(activityList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                // TagListModelImpl sets theEnd only when the server status is "1", and that map
                // has no list, so returning here skips showSubList.
                if (map.containsKey("theEnd") && ((Boolean) map.get("theEnd")).booleanValue() == true) {
                    //没有更多了
                    view.onFooterStateChanged(LoadingFooter.State.TheEnd);
                    return;
                }
                if (view != null) {
                    if (map != null && map.containsKey("list")) {
                        view.showSubList((List<MySubBean>) map.get("list"));
                    }
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    if (page > 1) {
                        view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                    } else {
                        view.onRequestError();
                    }
                }
            }
        }));
    }
}
