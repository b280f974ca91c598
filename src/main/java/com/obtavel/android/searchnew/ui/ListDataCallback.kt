/*
 * Provides a do-nothing default for callbacks that take a composite search list result and an
 * integer, ignoring both.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.searchnew.request.CompositeSearchResult

val ListDataCallback: (ListDataBean<CompositeSearchResult>, Int) -> Unit =
    { _: ListDataBean<CompositeSearchResult>, _: Int -> }
