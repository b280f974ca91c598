/*
 * Wraps a list of RelatedProductInfo entries, held in skuList, as one object.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.editor.bean.RelatedProductInfo

data class AskAnswerProductInfo(
    val skuList: List<RelatedProductInfo>
)
