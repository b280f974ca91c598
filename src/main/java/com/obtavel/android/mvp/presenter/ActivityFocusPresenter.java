package com.obtavel.android.mvp.presenter;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvp.contract.NewsListContract;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.network.api.ActivityPriceParser;
import com.obtavel.android.renew.news.model.NewsItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads one page of the activity list and shows its activities and focus items with the refresh
 * type it was asked for; a failed request shows no items, and on the first page an error status.
 */
public class ActivityFocusPresenter extends BasePresenter<NewsListContract.NewsListModel, NewsListContract.NewsListView> {

    public void requestActivityList(final RefreshType type, final int page) {
        if (model == null || view == null) {
            return;
        }
        disposables.add(model.getEntity(page)
                .map(response -> {
                    Map map = ActivityPriceParser.parseActivityAndFocus(response);
                    return map == null ? new HashMap() : map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    if (view != null) {
                        view.showNewsList((List<NewsItem>) map.get("activity"), (List<NewsItem>) map.get("focus"), type);
                    }
                }, throwable -> {
                    if (view != null) {
                        if (page == 1) {
                            view.onRequestError();
                        }
                        view.showNewsList(null, null, type);
                    }
                }));
    }
}
