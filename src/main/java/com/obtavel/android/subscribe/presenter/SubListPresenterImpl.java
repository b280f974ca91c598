package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.subscribe.model.MySubBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import h.a.l_2;
import h.a.x0.g_2;

import java.util.List;
import java.util.Map;

public class SubListPresenterImpl extends SubListContract.Presenter {

    @Override
    public void loadPage(final int page, final int ztype, int ztag) {
        if (view == null || model == null)
            return;
        l_2<Map> activityList = model.fetchSubList(page, ztype, ztag);
        if (activityList == null)
            return;
        disposables.a(activityList.n4(h.a.s0.d.a.c()).i6(new g_2<Map>() {
            @Override
            public void accept(Map map) throws Exception {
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
        },new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    if (page > 1) {
                        view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                    } else {
                        view.showLoadFailed();
                    }
                }
            }
        }));
    }
}
