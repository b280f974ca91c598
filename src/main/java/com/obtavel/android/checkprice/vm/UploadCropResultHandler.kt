/*
 * Records a crop upload result in the view model. If no product is selected yet, it sets
 * currentProduct from the result's spu fields, and it stores the result keyed by softwareType.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.editor.bean.RelatedProductInfo

fun DiscussViewModel.handleCropResult(result: SoftCropResult?, softwareType: Int?) {
    logMessage("上传文件完成 $result") // 打印输出
    if (result != null) {
        // 图文标签切割带出的产品
        if (currentProduct.value == null) {
            if (!result.spuName.isNullOrBlank() && !result.spuId.isNullOrBlank()) {
                // Runs only when spuName and spuId are both non-blank; every other field is an
                // empty string.
                currentProduct.value = RelatedProductInfo(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    result.spuId,
                    result.spuName
                )
            }
        }
        // Assigns a new map instead of changing the current one, so softCropResults gets a new
        // value; a result for the same softwareType, including null, replaces the older one.
        val map = hashMapOf<Int?, SoftCropResult>()
        if (!softCropResults.value.isNullOrEmpty()) {
            map.putAll(softCropResults.value!!)
        }
        map[softwareType] = result
        softCropResults.value = map
    }
}
