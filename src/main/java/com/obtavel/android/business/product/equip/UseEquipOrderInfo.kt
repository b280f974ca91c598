/*
 * Groups values about one piece of content, its products and related tags into a single immutable
 * record with no behaviour of its own.
 */
package com.obtavel.android.business.product.equip

/**
 * Every property is non-nullable and has no default, so each value must be supplied. The generated
 * equals, hashCode and copy cover all 27 properties, and copy shares the two lists rather than
 * duplicating them.
 */
data class UseEquipOrderInfo(
    val catePic: String,
    val collectNum: String,
    val collectNumStr: String,
    val commentNum: String,
    val contentDesc: String,
    val contentId: Int,
    val contentLabelType: Int,
    val contentTitle: String,
    val examineDesc: String,
    val examineStatus: Int,
    val followStatus: Int,
    val importNumStr: String,
    val isCollect: Int,
    val isCreativeTalent: Int,
    val isPraise: Int,
    val navigateUrl: String,
    val nickName: String,
    val photo: String,
    val praiseNum: String,
    val productList: List<EquipProductInfo>,
    val productNum: Int,
    val pvNum: String,
    val relatedTag: List<RelatedTag>,
    val saleProductNum: Int,
    val saleTotalPrice: Int,
    val userId: String,
    val userNavigateUrl: String
)
