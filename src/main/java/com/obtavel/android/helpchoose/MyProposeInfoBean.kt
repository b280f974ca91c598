/*
 * Carries a list of MyProposeListBean plus nullable total count and page count.
 */
package com.obtavel.android.helpchoose

data class MyProposeInfoBean(
    val list: ArrayList<MyProposeListBean>,
    val totalNumber: Int?,
    val totalPage: Int?
)
