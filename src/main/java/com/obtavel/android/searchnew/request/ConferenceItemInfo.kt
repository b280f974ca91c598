/*
 * Conference entry data: conferenceBg maps the status code to one of four drawables from the
 * application resources, and showContent decides whether the description is shown.
 */
package com.obtavel.android.searchnew.request

import android.graphics.drawable.Drawable
import com.obtavel.android.MAppliction
import com.obtavel.android.R

/**发布会*/
data class ConferenceItemInfo(
    val backgroundPicUrl: String,//背景图
    val conferenceDate: String,//开展日期
    val conferenceDesc: String,//简介
    val conferenceStatus: Int,//发布会状态 0:预告 1:即将开始 2:直播中 3:回顾
    val conferenceStatusName: String,//活动状态名称
    val conferenceTitle: String,//活动名称
    val joinNum: String,//参与人数
    val navigateUrl: String,//跳转地址
    val conferenceId:String,
    val dataSourceInfo: DataSourceInfo,
) {
    /**
     * Statuses 0 to 3 each get their own drawable; for example, status 2 (live) gives
     * icon_composite_zhibozhong.
     */
    fun conferenceBg() = when (conferenceStatus) {
        0 -> {
            //预告
            MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_yugao)
        }
        1 -> {
            //即将开始
            MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_jijiangkaishi)
        }
        2 -> {
            //直播中
            MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_zhibozhong)
        }
        3 -> {
            //回顾
            MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_huigu)
        }
        else -> {
            // Any other status code yields null, so callers must handle a missing background.
            null
        }
    }

    /**
     * conferenceDesc is a non-null String, so this is true only when the description has at least
     * one character.
     */
    fun showContent() = !conferenceDesc.isNullOrEmpty()


}
