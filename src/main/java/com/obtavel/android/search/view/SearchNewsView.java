/*
 * View contract that shows a SearchNews result and gets the inherited load-state callbacks.
 */
package com.obtavel.android.search.view;

import com.obtavel.android.search.model.SearchNews;

public interface SearchNewsView extends SearchBaseView {

    void showNews(SearchNews news);
}
