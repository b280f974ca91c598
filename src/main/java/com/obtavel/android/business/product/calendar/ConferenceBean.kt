package com.obtavel.android.business.product.calendar

/**
 * conferenceType is a plain Int, so values other than 1, 2 or 3 are accepted.
 */
data class ConferenceBean(val conferenceType: Int,//发布会类型 1新品 2直播 3周刊
                          val icon: String,//栏目icon
                          val subTitle: String,//副标题
                          val title: String,//标题
                          val navigateUrl: String,//跳转url
                          val params: String )//参数
