/*
 * Base presenter for detail screens that ties a DetailModel type to a DetailView type, and that
 * requires each subclass to load content by article id and to supply a page URL.
 */
package com.obtavel.android.renew.news.ui.detail;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.news.reply.presenter.contract.PresenterHost;

public abstract class DetailPresenter<M extends DetailModel, V extends DetailView>
        extends BasePresenter<M, V> implements PresenterHost {
    public abstract void loadContent(String articleId);

    public abstract String getUrl();
}
