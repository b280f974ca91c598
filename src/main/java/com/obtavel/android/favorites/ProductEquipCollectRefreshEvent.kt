package com.obtavel.android.favorites

/**
 * Pairs an integer type with an optional payload, null unless given.
 */
data class ProductEquipCollectRefreshEvent(val type: Int, val data: Any? = null)
