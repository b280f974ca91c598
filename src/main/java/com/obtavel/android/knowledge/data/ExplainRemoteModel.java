/*
 * Supplies the explain-article data as one raw string stream, fetched through NetContent from a
 * single fixed address whose query is built into the constant.
 */
package com.obtavel.android.knowledge.data;

import com.obtavel.android.knowledge.contract.ExplainContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ExplainRemoteModel implements ExplainContract.ExplainModel {

  @Override
  public Flowable<String> getEntity() {
    return NetContent.getStringRx(
        "https://apicloud.newsportal.example/Knowledge/ExplainArticle/V1?ci=and722");
  }
}
