/*
 * Immutable record of one item's ids, name, picture, price and mark, plus the Int fields
 * formatStyle and isParamPk.
 */
package com.obtavel.android.checkprice.pk

data class MostPkBean(
    val subId: String,
    val skuId: String,
    val productId: String,
    val name: String,
    val pic: String,
    val price: String,
    val mark: String,
    val formatStyle: Int,
    val isParamPk: Int
)
