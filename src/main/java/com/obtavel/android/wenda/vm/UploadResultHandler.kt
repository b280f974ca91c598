/*
 * Applies a crop upload result to the view model; a null result is only logged.
 */
package com.obtavel.android.wenda.vm

import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.editor.bean.RelatedProductInfo

class UploadResultHandler(private val viewModel: AskContentViewModel, private val softwareType: Int) {
    suspend fun invoke(cropResult: SoftCropResult?) {
        viewModel.log("上传文件完成 $cropResult")
        if (cropResult != null) {
            // A product is set only when none is selected and both spuId and spuName are
            // non-blank.
            if(viewModel.selectedProduct.value == null && cropResult.spuName != null && cropResult.spuName.isNotBlank() && cropResult.spuId != null && cropResult.spuId.isNotBlank()){
                viewModel.selectedProduct.value = RelatedProductInfo("","","","","","","",cropResult.spuId,cropResult.spuName)
            }
            // Existing entries are copied into a new map, then the entry for softwareType is
            // replaced; for example, {1:A} with type 2 and result B gives {1:A, 2:B}.
            val arrayMap = HashMap<Int, SoftCropResult>()
            if (viewModel.softCropResults.value != null && viewModel.softCropResults.value!!.isNotEmpty()) {
                arrayMap.putAll(viewModel.softCropResults.value!!)
            }
            arrayMap[softwareType] = cropResult
            viewModel.softCropResults.value = arrayMap
        }
    }
}
