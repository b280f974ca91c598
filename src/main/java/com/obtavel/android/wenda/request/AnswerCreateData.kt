/*
 * Carries the fields for creating an answer to a question as a BaseRequestBody, each one a string;
 * only skuId and content have defaults, both empty, so callers may leave them out.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.product.equip.BaseRequestBody

data class AnswerCreateData(
    var questionId: String,
    var answerContent: String,
    var quoteId: String,
    var picList: String,
    var productList: String,
    var equipmentIsNewCreat: String,
    var equipmentId: String,
    var pkProductList: String,
    var publishScene: String,
    var tianTiSpuId: String,
    var tianTiScores: String,
    var skuId: String = "",
    var content: String = ""
) : BaseRequestBody()
