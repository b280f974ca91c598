/*
 * View role for search screens, receiving the search result as a URL string.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.mvpframe.RequestView;

public interface SearchResultView extends RequestView{
    void showSearchResult(String url);
}
