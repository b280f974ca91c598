/*
 * Wraps one content list item parsed by Gson and derives its list type from the content style.
 */
package com.obtavel.android.business.template

import com.google.gson.annotations.SerializedName
import com.obtavel.android.business.main.news.PlayPhoneBean

data class CommonContentData(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentInfo")
    val contentInfo: ContentDetailInfo?,
    @SerializedName("isTop")
    val isTop: Int,
    var pb: PlayPhoneBean?
) {
    /**
     * Style 3 gives 3, style 7 gives 2; a null contentInfo or any other style gives 1.
     */
    fun getContentListType(): Int {
        var type = 1
        when (contentInfo?.contentStyle) {
            3 -> type = 3
            7 -> type = 2
        }
        return type
    }
}
