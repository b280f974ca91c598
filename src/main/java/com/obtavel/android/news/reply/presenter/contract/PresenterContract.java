/*
 * Contract for presenters whose submit takes a model and a view bounded by MVPModel and
 * RequestView.
 */
package com.obtavel.android.news.reply.presenter.contract;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;

public interface PresenterContract<Model extends MVPModel, View extends RequestView> {
    void submit(Model model, View view);
}
