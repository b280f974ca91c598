/*
 * Loads one page of a knowledge column and routes the outcome to the view on the Android main
 * thread. A normal page is shown, a flagged page reports its title, and a failure marks either the
 * footer or the whole screen.
 */
package com.obtavel.android.knowledge.presenter;

import android.text.TextUtils;

import com.obtavel.android.knowledge.bean.ColumnPage;
import com.obtavel.android.knowledge.contract.KnowledgeContract;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public class KnowledgePresenterImpl extends KnowledgeContract.KnowledgePresenter {

  /**
   * The arguments are passed to the model in the same order, as column id, cursor and page.
   */
  @Override
  public void loadKnowledge(final String columnName, final String cursor,
      final int page, final RefreshType refreshType) {
    if (model == null || view == null) {
      return;
    }

    Flowable<ColumnPage> observable = model
        .requestKnowledge(columnName, cursor, page);
    // A null stream from the model ends the call with no view callback.
    if (observable == null) {
      return;
    }
    // Stored in the inherited disposables, so this subscription is held with the presenter's
    // others.
    disposables.add(observable
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ColumnPage>() {
          @Override
          public void accept(final ColumnPage columnPage) throws Exception {
            if (view == null) {
              return;
            }
            // A type of 0 or an empty title counts as success. Otherwise the title carries the
            // message; for example, type 1 with title "busy" shows "busy" as a network error.
            if (columnPage.getType() == 0 || TextUtils
                .isEmpty(columnPage.getTitle())) {
              view.showKnowledge(columnPage, refreshType);
              view.onRequestEmpty();
            } else {
              view.showNetError(columnPage.getTitle());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            if (view == null) {
              return;
            }
            // For page 2 or later, a failure only switches the loading footer to NetWorkError. For
            // page 1 or lower, the whole view switches to its error state.
            if (page > 1) {
              view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
            } else {
              view.onRequestError();
            }
          }
        }));
  }

}
