/*
 * Pairs a product's info with its main review score result.
 */
package com.obtavel.android.business.content

data class CommentPublishInfoResult(
    val skuInfo: CommentProductInfo,
    val mainReviewInfo: ScoreInfoResult
)
