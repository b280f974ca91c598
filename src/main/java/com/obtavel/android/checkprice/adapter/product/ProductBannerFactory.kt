/*
 * Supplies the product channel fragment for a pager position. The position is ignored, so every
 * page gets whatever ProductBannerSupplier returns.
 */
package com.obtavel.android.checkprice.adapter.product

import com.obtavel.android.checkprice.ui.channel.ProductChannelFragment

object ProductBannerFactory : (Int) -> ProductChannelFragment {
    override fun invoke(position: Int): ProductChannelFragment = create(position)

    fun create(position: Int): ProductChannelFragment {
        return ProductBannerSupplier()
    }
}
