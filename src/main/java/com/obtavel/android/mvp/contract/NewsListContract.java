package com.obtavel.android.mvp.contract;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.renew.news.model.NewsItem;

import java.util.List;

import io.reactivex.Flowable;

/**
 * A paged news list with focus items: the model reads one page of the raw answer, the view shows
 * its items and focus items for the refresh type that was asked for.
 */
public interface NewsListContract {

    interface NewsListModel extends MVPModel {
        Flowable<String> getEntity(int page);
    }

    interface NewsListView extends RequestView {
        void showNewsList(List<NewsItem> data, List<NewsItem> focus, RefreshType type);
    }
}
