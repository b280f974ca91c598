/*
 * One page of composite search results: keyword, replaceable result list, page count and top
 * banner.
 */
package com.obtavel.android.searchnew.request

data class CompositeSearchListResult(
    val keyword: String,//搜索词
    var list: List<CompositeSearchResult>,//具体结果
    val totalPage: Int,//总页数
    val topBannerInfo: TopBannerInfo//顶部集团号信息

    )
