/*
 * Holds one page of content list results parsed by Gson: the items, paging counts, page type and
 * display name.
 */
package com.obtavel.android.business.template

import com.google.gson.annotations.SerializedName

data class ContentListResult(
    @SerializedName("list")
    val list: List<CommonContentData>,
    @SerializedName("totalPage")
    val totalPage: Int? = 0,
    @SerializedName("totalNumber")
    val totalNumber: Int? = 0,
    @SerializedName("pageType")
    val pageType: String? = "",
    @SerializedName("pageNameCn")
    val pageNameCn: String? = "",
)
