/*
 * Holds a product's identifiers, price display and review-star fields, which are read through two
 * getters that supply default values.
 */
package com.obtavel.android.business.content

/**
 * 产品信息数据类
 */
data class CommentProductInfo(
    val spuId: String,
    val productId: String,
    val skuId: String,
    val skuName: String,
    val skuPicUrl: String,
    val formatPrice: String,
    val formatStyle: Int,
    val mark: String,
    val priceTag: Int,
    val priceTagName: String,
    var reviewScoreStarsNumber: String?=null,
    var reviewSpuStarsNumberText: String?=null,
) {
    fun getStar():Int{
        // A null or non-integer string gives 0; "4" gives 4, but "4.5" gives 0.
        return reviewScoreStarsNumber?.toIntOrNull() ?: 0
    }
    fun getStarInfo():String{
        // Null star text becomes an empty string.
        return reviewSpuStarsNumberText ?: ""
    }

}
