/*
 * A do-nothing handler for composite search list items, for places that require a (ListDataBean,
 * Int) -> Unit callback but want no action.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.searchnew.request.CompositeSearchResult

internal object CompositeItemClickNoOp :
    Function2<ListDataBean<CompositeSearchResult>, Int, Unit> {
    override fun invoke(listData: ListDataBean<CompositeSearchResult>, position: Int) {
    }
}
