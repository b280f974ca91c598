/*
 * Holds a product identified from a link: five required mall fields, optional source and display
 * fields that can be set later, and a required card.
 */
package com.obtavel.android.editor.vm

import com.obtavel.android.editor.bean.CardInfo

data class LinkIdentifyInfo(
    val mallUrl: String,
    val mallSkuId: String,
    val mallSkuName: String,
    val mallPicUrl: String,
    val mallSkuPrice: String,
    var dataFrom: String? = null,
    var mallIcon: String? = null,
    var dataFromName: String? = null,
    var mallShopName: String? = null,
    var mallPriceTagText: String? = null,
    var mallMark: String? = null,
    var cardInfo: CardInfo
)
