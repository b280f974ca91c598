/*
 * Binds the search roles: SearchModel inherits getSearchString, SearchPresenter must supply
 * loadHotSearch, and SearchView inherits showSearchResult.
 */
package com.obtavel.android.product.contract;

public interface SearchContract {
    abstract class SearchPresenter extends BaseSearchPresenter<SearchModel, SearchView>{
    }

    abstract class SearchModel extends BaseSearchModel{

    }

    interface SearchView extends SearchResultView {

    }
}
