/*
 * View contract that gets an untyped Map through showFilters, plus the load-state callbacks.
 */
package com.obtavel.android.search.view;

import java.util.Map;

public interface SearchFilterView extends SearchBaseView {

    void showFilters(Map map);
}
