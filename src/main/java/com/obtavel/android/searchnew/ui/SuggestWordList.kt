package com.obtavel.android.searchnew.ui

/**
 * 产品搜索联想词
 */
data class SuggestWordList(val list: List<SuggestProductWordInfo>)
