package com.obtavel.android.db.bean

/**
 * One searched keyword of the search history that the search screens list.
 */
data class SearchHistoryBean(val keyword: String)
