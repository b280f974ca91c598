/*
 * Holds an evaluation's defeat rate, link and optional score for a product list entry.
 */
package com.obtavel.android.searchnew.request

data class KejiEvaluation(
    val defeatRate: String,
    val navigateUrl: String,
    val score: String?,//分数
)
