package com.obtavel.android.searchnew.ui

/**
 * data has type Any, so readers must cast it according to type.
 */
class SearchListData(
    val type: Int,//1:比价 2：问答
    val data: Any//根据类型，不同的搜索结果
) {
}
