/*
 * Evaluation summary: score and defeat rate as strings, plus a click-through address.
 */
package com.obtavel.android.searchnew.request

data class EvaluationInfo(
    val navigateUrl: String,//点击跳转地址
    val score: String,//评分
    val defeatRate: String//击败率
)
