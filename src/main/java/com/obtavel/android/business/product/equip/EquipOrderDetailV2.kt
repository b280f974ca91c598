package com.obtavel.android.business.product.equip

import com.obtavel.android.equip.bean.CateBean

/**
 * Cover size is stored as strings, so parse it before doing arithmetic. The three cover fields are
 * mutable and count toward equals/hashCode, so changing them while the object is a map key breaks
 * lookups.
 */
data class EquipOrderDetailV2(
    var coverPicWidth: String, //尺寸
    var coverPic: String,
    var coverPicHeight: String, //尺寸
    val contentId: Int, //内容id
    val equipId: Int, //方案id
    val themeId: Int,//风格id
    val themeName: String,//风格名称
    val themeSubIds: String,//风格包含子类型
    val contentTitle: String,//方案名称
    val contentDesc: String,//方案描述
    val subjectId: Int,//专题id
    val subjectName: String,  //专题名称
    val subjectList: ArrayList<SubjectInfo>,//关联专辑
    val optionalSubList: List<OptionalSubInfo>, //可选子空间
    val productList: List<EquipProductInfo>, //硬件产品列表
    val subProductList: List<SubProductInfo>,//子空间产品列表
    val spaceSubProductList: List<SpaceSubProductInfo>,//主空间硬件
    val themeSceneList: ArrayList<ThemeSceneInfo>,//空间信息
    val recommendList: ArrayList<RecommendEquipData>,//相关方案
    val relSubjectList: ArrayList<CateBean>//关联专辑
)
