/*
 * Returns the fragment from ProductChannelFragment.get(), so callers can use it as a no-argument
 * supplier, as ProductBannerFactory does.
 */
package com.obtavel.android.checkprice.adapter.product

import com.obtavel.android.checkprice.ui.channel.ProductChannelFragment

object ProductBannerSupplier : () -> ProductChannelFragment {
    override fun invoke(): ProductChannelFragment = create()

    fun create(): ProductChannelFragment {
        return ProductChannelFragment.get()
    }
}
