package com.obtavel.android.db.bean

/**
 * One product kept for comparison (the PK list), stored by [com.obtavel.android.db.greendao.PkCacheDao]
 * under its subcategory. title is the short name a comparison pair shows, name the product name;
 * price is the formatted price text and mark its prefix when formatStyle is 1. isParamPk 0 means
 * the product cannot be compared. createTime orders the list, newest first.
 */
data class PkCacheBean(
    val subId: String,
    val spuId: String,
    val productId: String,
    val title: String,
    val skuId: String,
    val name: String,
    val pic: String,
    var mark: String,
    var price: String,
    var formatStyle: Int,
    val isHot: Boolean,
    val isParamPk: Int
) {
    var createTime: Long = 0
    var isChecked: Boolean = false
}
