/*
 * A do-nothing click handler for rank page data entries.
 */
package com.obtavel.android.searchnew.ui

internal object RankPageClickNoOp :
    Function2<CompositeListViewModel.RankPageData, Int, Unit> {
    override fun invoke(data: CompositeListViewModel.RankPageData, position: Int) {

    }
}
