package com.obtavel.android.favorites

/**
 * The price shown in the price input when it opens.
 */
data class EditPriceBean(var price: String?)
