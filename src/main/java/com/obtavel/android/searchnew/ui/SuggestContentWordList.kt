package com.obtavel.android.searchnew.ui

/**
 * 热词
 */

data class SuggestContentWordList(val list: List<SuggestContentWordInfo>)
