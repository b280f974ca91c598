/*
 * View contract that shows a SearchBBS result and gets the inherited load-state callbacks.
 */
package com.obtavel.android.search.view;

import com.obtavel.android.search.model.SearchBBS;

public interface SearchBbsView extends SearchBaseView {

    void showBbs(SearchBBS bbs);
}
