package com.obtavel.android.checkprice.pk

import android.view.View

/**
 * Taps on a row of the comparison lists: position is the action (0 select, 1 open the product),
 * data the row's item and pos the list it belongs to (0 products, 1 recommendations, 2 recently viewed).
 */
interface SuggestWordAdapter {
    fun onItemClick(view: View, position: Int, data: Any, pos: Int)
}
