/*
 * Ties the knowledge list screen together: the presenter requests one page of a column from the
 * model and hands the resulting page back to the view, along with the refresh type that started
 * the load.
 */
package com.obtavel.android.knowledge.contract;

import com.obtavel.android.knowledge.bean.ColumnPage;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;

import io.reactivex.Flowable;

public interface KnowledgeContract {

  interface KnowledgeView extends com.obtavel.android.knowledge.mvpframe.KnowledgeView {

    void showKnowledge(ColumnPage columnPage, RefreshType refreshType);
  }

  interface KnowledgeModel extends MVPModel {

    Flowable<ColumnPage> requestKnowledge(String columnId, String cursor,
        int page);
  }

  abstract class KnowledgePresenter extends
      BasePresenter<KnowledgeModel, KnowledgeView> {

    public abstract void loadKnowledge(String columnId, String columnName,
        int page, RefreshType refreshType);
  }


}
