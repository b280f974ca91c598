/*
 * Loads the explain article. KnowledgeParser turns the model's raw string into a map, delivery
 * moves to the Android main thread, and the map's "list" and "names" entries go to the view.
 * Errors from the stream, the parsing or the casts reach the view's error callback when a view is
 * attached.
 */
package com.obtavel.android.knowledge.presenter;

import com.obtavel.android.knowledge.api.KnowledgeParser;
import com.obtavel.android.knowledge.bean.ProductLine;
import com.obtavel.android.knowledge.contract.ExplainContract;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExplainPresenterImpl extends ExplainContract.ExplainPresenter {

  @Override
  public void loadExplainArticle() {
    // With no attached view or model there is nothing to request or report, so the call does
    // nothing.
    if (view == null || model == null) {
      return;
    }
    view.onRequestFailed();
    model.getEntity()
        .map(new Function<String, Map>() {
          @Override
          public Map apply(String s)
              throws Exception {
            // An exception thrown while parsing skips the success consumer and goes to the error
            // consumer below.
            return KnowledgeParser.parse(s);
          }
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Map>() {
          @Override
          public void accept(Map map) throws Exception {
            if (null != view && null != map) {
              List<ProductLine> explainAry;
              if (map.containsKey("list")) {
                // The cast checks only the raw List type; element types are not verified here.
                explainAry = (List<ProductLine>) map.get("list");
              } else {
                explainAry = null;
              }
              ArrayList<String> columnIds = null;
              if (map.containsKey("names")) {
                columnIds = (ArrayList<String>) map.get("names");
              }
              view.showExplainArticle(explainAry, columnIds);
              view.onRequestEmpty();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            if (view != null) {
              view.onRequestError();
            }
          }
        });
  }

}
