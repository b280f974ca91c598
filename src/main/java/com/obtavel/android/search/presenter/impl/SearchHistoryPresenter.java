/*
 * Loads search keywords and ranked products for a SearchRankView from a SearchchHistortMode model.
 * loadMore starts two requests on the model, one for the keyword and one for the rank URL, with
 * this presenter listening to both. Keyword lists come back through onSuccess and onError, ranked
 * products through onRankProductData, while onRankProductError does nothing. Once detach nulls the
 * view, every callback does nothing.
 */
package com.obtavel.android.search.presenter.impl;

import com.obtavel.android.search.model.RankProductListener;
import com.obtavel.android.search.model.SearchOperationData;
import com.obtavel.android.search.model.SearchRankPro;
import com.obtavel.android.search.model.SearchchHistortMode;
import com.obtavel.android.search.view.SearchRankView;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.Map;

public class SearchHistoryPresenter implements SearchPresenter, SearchOperationData.OnFinishedListener, RankProductListener {

    private SearchRankView historyView;
    private SearchchHistortMode historyModel;

    public SearchHistoryPresenter(SearchRankView view) {
        this.historyView = view;
        historyModel = new SearchchHistortMode();
    }

    @Override
    public void detach() {
        this.historyView = null;

    }

    @Override
    public void loadMore(String word) {
        historyModel.loadMoreDataString(word,
                this);
        // This second request starts right after the first; the shown code fixes no order between
        // their replies.
        historyModel.loadRankProduct(SearchUtils.SEARCH_RANK_URL, this);

    }


    @Override
    public void onSuccess(Object result) {
        if (historyView != null) {
            Map<String, ArrayList<String>> map = (Map<String, ArrayList<String>>) result;
            if (map != null && map.size() > 0) {
                // Only the "keyword" entry is shown; if that key is missing, showRanks receives
                // null.
                ArrayList<String> list = map.get("keyword");
                historyView.showRanks(list);
            }
        }

    }

    @Override
    public void onError() {
        if (historyView != null) {
            historyView.onLoadFailed();
        }
    }

    @Override
    public void onRankProductData(ArrayList<SearchRankPro> data) {
        if(historyView != null) {
            historyView.showRankPro(data);
        }
    }

    @Override
    public void onRankProductError() {

    }
}
