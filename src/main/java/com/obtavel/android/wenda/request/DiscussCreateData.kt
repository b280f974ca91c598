/*
 * Holds a discussion-creation request body in which every field, picture and product lists
 * included, is a String, so lists are flattened before it is built.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.product.equip.BaseRequestBody
import com.obtavel.android.manager.DeviceInfoManager

/**
 * quoteType and options have no defaults but follow defaulted ones, so skipping skuId or videoInfo
 * needs named arguments; copy() keeps the brand and model read at construction.
 */
data class DiscussCreateData(
    var content: String, // 内容
    var quoteId: String,
    var picList: String,
    var productList: String,
    var equipmentIsNewCreat: String,
    var equipmentId: String,
    var pkProductList: String, //pk 产品
    var publishScene: String,
    var tianTiSkuId: String,
    var tianTiInfo: String,

    var skuId: String = "",
    var videoInfo: String = "",
    var quoteType: String,
    var options: String,
    var sourcePage: String = "",
    var userScore: String = "",
    // brand and model default to the current device's
    var brand: String = DeviceInfoManager.getInstance().brand,
    var model: String = DeviceInfoManager.getInstance().model,
) : BaseRequestBody()
