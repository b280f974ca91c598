/*
 * Holds a question-creation request body of seven required String fields, with pictures, products
 * and subject ids passed as flattened strings.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.product.equip.BaseRequestBody

data class QuestionCreateData(
    var questionContent: String,// 内容
    var subId: String,
    var picList: String,
    var productList: String, // 产品
    var subjectIds: String,
    var inviterSid: String,
    var pageOrigin: String,

) : BaseRequestBody()
