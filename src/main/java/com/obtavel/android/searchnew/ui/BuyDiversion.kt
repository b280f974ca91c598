/*
 * Product entry data; only rankIndex is mutable, defaulting to "1".
 */
package com.obtavel.android.searchnew.ui

data class BuyDiversion(
    //产品ID
    val contentId: String,
    //产品名称
    val contentTitle:String,
    //商城跳转url
    val contentNavigateUrl:String,
    val exportNumber:String,
    var rankIndex : String? = "1"


)
