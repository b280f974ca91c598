/*
 * Immutable value holding goodsName and navigateUrl, plus skuId and dataSourceInfo, both of which
 * may be null.
 */
package com.obtavel.android.searchnew.request

data class RelatedProductInfo(val goodsName: String,
                              val navigateUrl: String,
                              val skuId: String?,
                              val dataSourceInfo: DataSourceInfo?)
