/*
 * Supplies the banner widget with its adapter: each call builds a new ProductBannerAdapter over
 * the given items and passes the banner's click listener through unchanged.
 */
package com.obtavel.android.checkprice.adapter.product

import android.content.Context
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBanner
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase

/**
 * 产品Banner工厂。
 */
internal object BannerFactory : RecyclerViewBanner.AdapterFactory {
    override fun createAdapter(
        context: Context,
        list: List<BannerItem>,
        listener: RecyclerViewBannerBase.OnBannerClickListener
    ): ProductBannerAdapter = ProductBannerAdapter(context, list, listener)
}
