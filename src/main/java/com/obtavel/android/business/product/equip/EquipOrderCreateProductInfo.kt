/*
 * Carries a SKU's id, review score and text, purchase flag and status.
 */
package com.obtavel.android.business.product.equip

data class EquipOrderCreateProductInfo(
    val skuId: Int,
    val reviewScore: String,
    val reviewContent: String,
    val isBought: Int,
    val useContentId: Int?,
    val skuStatus: Int

)
