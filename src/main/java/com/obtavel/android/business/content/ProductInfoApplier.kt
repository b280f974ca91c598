/*
 * Copies a fetched product's score-name rule and sku info into the view model; a null result is
 * only logged.
 */
package com.obtavel.android.business.content

internal class ProductInfoApplier(private val model: CommentPublishViewModel) {
    suspend operator fun invoke(productInfo: CommentPublishInfo?) {
        model.showLog("获取产品信息 完成${productInfo}")
        if (productInfo != null) {
            model.scoreList.value = productInfo.starScoreNameRule
            model.productInfo.value = productInfo.skuInfo
        }
    }
}
