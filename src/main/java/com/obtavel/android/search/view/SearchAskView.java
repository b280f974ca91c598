/*
 * View contract that shows a SearchAsk result and gets the inherited load-state callbacks.
 */
package com.obtavel.android.search.view;

import com.obtavel.android.search.model.SearchAsk;

public interface SearchAskView extends SearchBaseView {

    void showAsk(SearchAsk ask);
}
