package com.obtavel.android.equip.currency.cartlayoutlist

import com.obtavel.android.business.product.equip.SimilarProductInfo

/** Takes the products that others chose with the configuration (SearchModel.loadRecommendation). */
interface CartLayoutManager {
    fun setProducts(products: List<SimilarProductInfo>?)
}
