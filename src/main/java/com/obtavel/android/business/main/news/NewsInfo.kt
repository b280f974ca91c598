/*
 * Holds the fields of one news card and derives display values from them: outline text by index,
 * the title color as an int, and a View visibility for each outline row. The helpers only read the
 * fields, so they can be called in any order, and a null or empty outline gives an empty string or
 * View.GONE.
 */
package com.obtavel.android.business.main.news

import android.graphics.Color
import android.view.View
import com.obtavel.android.checkprice.request.DataSourceInfo
import com.obtavel.android.common.AppLogger

data class NewsInfo(
    val cardId: Int = 0,//卡片id
    val cardDay: String = "",//消息日期
    val cardType: Int,//卡片类型
    val formatDate: String = "",//时间戳格式化后的时间
    val title: String = "",//标题
    val contentId: String = "",//文章ID
    val cardIcon: String? = "",//文章封面
    val navigateUrl: String? = "",//跳转落地页
    val cardDesc: String? = "",//文案摘要
    val outline: List<String>? = ArrayList<String>(),//文案大纲
    val content: String? = "",//短文章内容
    val iconText: String? = "",//角标文案
    val moreText: String? = "",//查看更多
    val titleColor: String? = "",//标题颜色
    val contentStyle: Int? = 0,//content文案的标签
    val dataSourceInfo: DataSourceInfo? = null,//车型数据
) {
    /**
     * 文案大纲可能好多
     */
    fun getContentLine(index: Int): String {
        // An out-of-range index, such as 2 on a two-entry outline or -1, returns an empty string
        // instead of throwing.
        if (!outline.isNullOrEmpty() && index >= 0 && index < outline!!.size) {
            return outline[index]
        }
        return ""
    }

    fun getTitleInfoColor(): Int {
        // A null or blank value, or one not starting with "#", falls back to the fixed default
        // color.
        return if (!titleColor.isNullOrBlank() && titleColor.startsWith("#")) {
            Color.parseColor(titleColor)
        } else {
            Color.parseColor("#040F29")
        }
    }


    /**
     * 判断是否显示行数
     */
    fun showLine(index: Int): Int {
        AppLogger.t("判断行是否应该显示 $index")
        //如果文案大纲个数大于index 文案不为空
        return if (!outline.isNullOrEmpty()) {
            // Row index shows only while outline has more than index entries.
            if (outline.size > index) {
                View.VISIBLE
            } else View.GONE
        } else {
            View.GONE
        }
    }
}
