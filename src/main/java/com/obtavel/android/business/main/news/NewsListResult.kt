/*
 * Holds one page of news cards, its page name and type, and an optional totalPage.
 */
package com.obtavel.android.business.main.news

data class NewsListResult(
    val list: MutableList<NewsInfo>,
    val pageName: String,
    val pageType: String,
    val totalPage: Int? = null
)
