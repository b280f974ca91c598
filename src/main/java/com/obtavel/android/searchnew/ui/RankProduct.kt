/*
 * Ranked product item read through Gson, whose rankIndex comes from the JSON key "val"; helper
 * methods format the rank and score for display.
 */
package com.obtavel.android.searchnew.ui

import com.google.gson.annotations.SerializedName

data class RankProduct(
    val productId: String,
    val skuId: String,
    val skuName: String,
    val skuPic: String,
    val skuPrice: String,
    val formatStyle: Int,
    val skuScore: String,
    val skuStar: String,
    @SerializedName("val")
    val rankIndex: String,
    val typeFixed: Int,
    val typeStatus: Int,
    val praiseScore: String?,
    val praiseScoreFormat: String?,
    val navigateUrl: String,
    val viceTitle: List<String>? = null,
    val mark: String
) {

    fun getRankIndexStr(): String {
        // Round-trips through Int, so "07" becomes "7"; blank or non-numeric text throws.
        return rankIndex.toInt().toString()
    }

    fun getSkuStarStr(): String {
        return "${skuStar}分"
    }

    // skuStar is on a 10-point scale; the star rating uses half of it
    fun star(): Float {
        return if (skuStar.isNotBlank()) {
            // For example "8.6" gives 4.3; non-numeric text throws.
            skuStar.toFloat() / 2
        } else {
            0.0F
        }
    }
}
