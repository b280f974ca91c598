/*
 * Wraps one content item from a list response and turns its contentStyle into a list layout type.
 */
package com.obtavel.android.business.main.news

import com.google.gson.annotations.SerializedName

data class CommonContentData(
    @SerializedName("contentId")  val contentId: String,
    @SerializedName("contentInfo") val contentInfo: ContentDetailInfo,
    @SerializedName("isTop") val isTop: Int
){

    /**
     * @Desc 获取指定的列表类型
     */
    fun getContentListType(): Int {
        // Style 7 gives type 2 and style 3 gives type 3; any other style, for example 1, falls
        // back to type 1.
        return  when( contentInfo.contentStyle){
           7 -> 2
           3 -> 3
           else ->  1
        }
    }

}
