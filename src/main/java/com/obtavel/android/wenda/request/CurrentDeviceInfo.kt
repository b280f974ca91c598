/*
 * Holds an spuId, skuId and spuName together as three read-only strings.
 */
package com.obtavel.android.wenda.request

data class CurrentDeviceInfo(
    val spuId: String,
    val skuId: String,
    val spuName: String
)
