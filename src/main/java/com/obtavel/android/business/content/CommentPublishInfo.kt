/*
 * Pairs a product's info with its list of star-score naming rules.
 */
package com.obtavel.android.business.content

data class CommentPublishInfo(
    val skuInfo: CommentProductInfo,
    val starScoreNameRule: List<CommentScoreInfo>
)
