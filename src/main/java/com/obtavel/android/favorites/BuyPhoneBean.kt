package com.obtavel.android.favorites

/**
 * One row of the favorites and followed-product lists. type picks the row layout (for example 901
 * login prompt, 902/903 empty rows, 904/905 products, 906/907 list ends, 1008 equipment) and data
 * holds what that row shows. manging is true while the list is in manage (multi-select) mode.
 */
class BuyPhoneBean @JvmOverloads constructor(
    val type: Int,
    val data: Any?,
    var manging: Boolean? = false
)
