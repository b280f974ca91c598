/*
 * Provides a do-nothing default callback that ignores the rank page data and its integer argument.
 */
package com.obtavel.android.searchnew.ui

val RankPageDataCallback: (ContentListViewModel.RankPageData, Int) -> Unit =
    { _, _ ->

    }
