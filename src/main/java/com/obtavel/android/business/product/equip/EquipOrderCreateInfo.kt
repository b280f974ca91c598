package com.obtavel.android.business.product.equip

/**
 * productList defaults to null rather than an empty list, so readers must null-check it.
 */
data class EquipOrderCreateInfo(
    val contentTitle: String, // 内容标题
    val contentTitleChange: String, // 内容标题
    val coverPic: String,  // 封面图
    val contentDesc: String,// 内容描述
    val subjectId: String, // 专题ID
    val subjectName: String, // 专题名称
    val isDraft: Int, // 是否保存草稿
    val contentId: Int, // 内容ID
    val equipId: Int, // 装备ID
    val productList: List<EquipOrderCreateProductInfo>? = null, // 产品信息列表
)
