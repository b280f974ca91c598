/*
 * Holds a list of OnlineViewPointInfo entries and an optional totalPage count.
 */
package com.obtavel.android.business.main.news

data class OnlineViewPointResult(
    val list: MutableList<OnlineViewPointInfo>,
    val totalPage: Int? = null
)
