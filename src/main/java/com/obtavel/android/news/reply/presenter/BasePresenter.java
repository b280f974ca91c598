/*
 * Generic presenter whose submit accepts a DetailModel and a DetailView and does nothing. It
 * implements the contract fixed to those two types, whatever its own Model and View parameters
 * are.
 */
package com.obtavel.android.news.reply.presenter;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.ui.detail.DetailModel;
import com.obtavel.android.renew.news.ui.detail.DetailView;

public class BasePresenter<Model extends MVPModel, View extends RequestView> implements PresenterContract<DetailModel, DetailView> {
    @Override
    public void submit(DetailModel model, DetailView view) {

    }
}
