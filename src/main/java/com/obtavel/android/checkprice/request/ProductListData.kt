package com.obtavel.android.checkprice.request

import com.obtavel.android.checkprice.bean.CSGProductListItem

/**
 * One page of a product channel list, as rendered by the channel adapter.
 */
data class ProductListData(
    val list: List<CSGProductListItem>,
    val totalPage: Int
)
