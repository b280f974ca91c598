package com.obtavel.android.business.product.calendar

/**
 * As a data class, equals and hashCode cover every property, including the var fields, so changing
 * yuYueStatus, startDate or isEnd changes equality. startTime defaults to 0 but can still be null.
 */
data class ProductConferenceInfo(
    val conferenceId:String,//	会议id
    val subjectTitle:String,//	会议名称
    val subjectPic:String,//会议主题图片
    val liveTypeName:String,//直播状态 未开始、直播中、已结束
    val manuName:String,//	厂商名称
    val joinNumStr:String,//参与人数
    val discussNumStr:String,//评论数
    val conferenceStatus:String,//会议状态(finish 已结束,live 直播中,yuyue 预约中)
    var liveYuyueShow:String,//会议动作的按钮(Begin 开始看，Reserve 预约)
    val conferenceStatusName:String,//直播状态名称(直播中、未开始、已结束)
    val spuId:String,//spuId
    val spuInfo: List<SpuInfo>,
    val startTime:Long?=0,//	开始时间（时间戳，毫秒）
    val startTimeStr:String,//	开始时间,后台格式化排版后给前端使用
    val startTimeDescStr:String,//	活动开始时间描述
    val backgroundPic:String,//	背景图片
    var yuYueStatus:Int,//预约状态(0未预约、1已预约)
    var isTop:Int,//是否头部 0不是 1是
    val conferenceNavigateUrl:String,
    val spuNavigateUrl:String, //跳转链接
    var startDate: String = "", // 按日期分组标识
    var isEnd: Boolean = false, // 所属日期分组中是否是最后
    var wantSeeUserList:List<WantSeeUserList>,//参与用户列表
    var wantSeeNumStr:String,//  已超过188人预约
    var overPercent:String,//  跟栏目页面一致百分比差值
    var activityIcon:String,//  活动标签icon
)
