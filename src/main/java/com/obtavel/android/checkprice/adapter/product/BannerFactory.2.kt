package com.obtavel.android.checkprice.adapter.product

import android.content.Context
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBanner
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase

/**
 * Lets RecyclerViewBanner build its pages with ProductBannerAdapter, passing list and listener
 * straight through.
 */
object BannerFactory : RecyclerViewBanner.AdapterFactory {
    override fun createAdapter(
        context: Context,
        list: List<BannerItem>,
        listener: RecyclerViewBannerBase.OnBannerClickListener
    ): ProductBannerAdapter {
        return ProductBannerAdapter(context, list, listener)
    }
}
