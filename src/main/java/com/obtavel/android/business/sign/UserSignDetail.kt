package com.obtavel.android.business.sign

/**
 * 签到详情数据模型
 */
data class UserSignDetail(
    /** 签到积分 */
    var signIntegral: String,
    /** 连续签到天数 */
    val continuityDays: String,
    val seriesDays: String,
    /** 最近一次签到日期 */
    val lastSignDate: String,

    val isNotice: Int?
)
