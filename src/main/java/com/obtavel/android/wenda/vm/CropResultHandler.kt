/*
 * Records a finished crop upload on the view model. It logs the result, fills in the related
 * product from the result's spu fields when none is selected yet, and stores the result under its
 * index.
 */
package com.obtavel.android.wenda.vm

import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.editor.bean.RelatedProductInfo

private fun handleCropResult(model: DiscussViewModel, integer: Int?, result: SoftCropResult?) {
    model.logMessage("上传文件完成 " + result)
    result?.let {
        if (model.selectedProduct.value == null && !it.spuName.isNullOrBlank() && !it.spuId.isNullOrBlank()) {
            model.selectedProduct.value = RelatedProductInfo(
                "", "", "", "", it.skuId, "", "", it.spuId, it.spuName
            )
        }
        // The existing results are copied into a new map before the new one is added, so a
        // repeated index replaces the older entry.
        val map: MutableMap<Int?, SoftCropResult> = HashMap()
        val value = model.softCropResults.value
        if (!value.isNullOrEmpty()) {
            map.putAll(value)
        }
        map[integer] = result
        model.softCropResults.value = map
    }
}
