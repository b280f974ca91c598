package com.obtavel.android.checkprice.request

import com.obtavel.android.checkprice.bean.CSGBanner
import com.obtavel.android.checkprice.bean.CSGProductClassify

/**
 * The body of the recommend and channel requests of the product home page.
 */
data class ProductRecommendData(
    val banner: List<CSGBanner>? = null,
    val classification: List<CSGProductClassify>? = null,
    val activity: List<ActivityBean>? = null,
    val bannerManual: List<ActivityBean>? = null,
    val bannerManu: List<BrandInfo>? = null,
    val productList: List<ProductInfo>? = null,
    val totalPage: Int = 0
)
