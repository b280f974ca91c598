/*
 * View contract with two result methods: an untyped rank list and a typed list of SearchRankPro.
 */
package com.obtavel.android.search.view;

import com.obtavel.android.search.model.SearchRankPro;

import java.util.ArrayList;

public interface SearchRankView extends SearchBaseView {

    void showRanks(ArrayList arrayList);
    void showRankPro(ArrayList<SearchRankPro> rankPros);
}
