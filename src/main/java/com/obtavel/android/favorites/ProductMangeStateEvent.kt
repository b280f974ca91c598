package com.obtavel.android.favorites

/**
 * Tells the favorites screen whether the list of tab type (1 bought, 2 collected, 3 albums) can be
 * managed, with its counts.
 */
data class ProductMangeStateEvent(val type: Int, val show: Boolean = false, val map: HashMap<Int, Int>)
