/*
 * Gson target for one page of content: the items, plus optional paging totals and page labels that
 * default to 0 or "" when built in Kotlin without them.
 */
package com.obtavel.android.business.main.news

import com.google.gson.annotations.SerializedName

data class ContentListResult(
    @SerializedName("list")
    val list: MutableList<CommonContentData>,
    @SerializedName("totalPage")
    val totalPage: Int? = 0,
    @SerializedName("totalNumber")
    val totalNumber: Int? = 0,
    @SerializedName("pageType")
    val pageType: String? = "",
    @SerializedName("pageNameCn")
    val pageNameCn: String? = "",
)
