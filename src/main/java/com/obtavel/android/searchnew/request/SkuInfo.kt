/*
 * Holds the display data for one SKU in a search result. Its helpers turn the optional color, spec
 * and tag texts into View visibility constants for layout binding.
 */
package com.obtavel.android.searchnew.request

import android.view.View

data class SkuInfo(
    val skuId: String,
    val pic: String,
    val skuItemColorName: String?,
    val skuItemSpecName: String?,
    val tagName: String?,
    val navigateUrl: String,
    val dataSource: DataSourceInfo?,
) {
    /**
     * Null, empty or whitespace-only text gives GONE, and any other text gives VISIBLE.
     */
    fun showProductColor(): Int {
        return if (skuItemColorName.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun showSpec(): Int {
        return if (skuItemSpecName.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun showTagName(): Int {
        return if (tagName.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
