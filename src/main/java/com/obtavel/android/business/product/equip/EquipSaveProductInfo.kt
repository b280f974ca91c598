package com.obtavel.android.business.product.equip

/**
 * spaceId 装备空间Id，默认为0
 */
data class EquipSaveProductInfo(
    val reviewId: String,
    val skuId: Int,
    val reviewScore: String,
    val reviewContent: String,
    val isBought: Int,
    val useContentId: Int?,
    val skuStatus: Int,
    val skuNum: Int = 1,
    val spaceId: Int = 0
)
