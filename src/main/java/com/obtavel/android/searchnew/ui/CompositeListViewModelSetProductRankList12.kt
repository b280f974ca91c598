package com.obtavel.android.searchnew.ui

internal object CompositeListViewModelSetProductRankList12 :
    Function2<CompositeListViewModel.RankPageData, Int, Unit> {
    /**
     * Does nothing for any rank data or position.
     */
    override fun invoke(data: CompositeListViewModel.RankPageData, position: Int) {

    }
}
