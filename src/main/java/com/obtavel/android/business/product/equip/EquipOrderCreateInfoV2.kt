package com.obtavel.android.business.product.equip

/**
 * 新版晒装备的请求体
 * @property equipId Int
 * @property contentId Int
 * @property contentTitle String
 * @property contentTitleChange String
 * @property contentDesc String
 * @property coverPic String
 * @property isDraft Int
 * @property productList List<EquipSaveProductInfo>
 * @property spaceList List<EquipSaveSpaceInfo>
 * @property subjectList List<SubjectInfo>
 * @constructor
 */
data class EquipOrderCreateInfoV2(
    var useContentId: String,
    var coverPicWidth: String,
    var coverPicHeight: String,
    val contentTitleChange: String,
    val coverPic: String,
    val equipId: Int,
    val contentId: Int,
    val contentTitle: String,
    val contentDesc: String,
    val isDraft: Int,
    val themeId: Int = 0,
    val themeSubIds: String,
    val productList: List<EquipSaveProductInfo>? = null,
    val spaceList: List<EquipSaveSpaceInfo>? = null,
    var subjectList: List<SubjectInfo>? = null
)
