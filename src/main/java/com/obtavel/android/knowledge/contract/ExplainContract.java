/*
 * Ties the explain-article screen together: the presenter asks the model for one raw string and
 * passes the parsed product lines and column ids to the view.
 */
package com.obtavel.android.knowledge.contract;

import com.obtavel.android.knowledge.bean.ProductLine;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface ExplainContract {

  interface ExplainView extends RequestView {

    /**
     * Either argument may be null when the parsed map lacks that entry.
     */
    void showExplainArticle(List<ProductLine> explainAry,
        ArrayList<String> columnIds);
  }

  interface ExplainModel extends MVPModel {

    Flowable<String> getEntity();
  }

  abstract class ExplainPresenter extends BasePresenter<ExplainModel, ExplainView> {

    public abstract void loadExplainArticle();
  }

}
