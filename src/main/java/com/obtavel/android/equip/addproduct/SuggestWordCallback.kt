package com.obtavel.android.equip.addproduct

import com.obtavel.android.searchnew.ui.SuggestProductWordInfo

/** Takes the product words suggested for what the user types (SearchModel.searchProductWords). */
interface SuggestWordCallback {
    fun onSuggestWords(words: List<SuggestProductWordInfo>)
}
