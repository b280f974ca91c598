/*
 * Supplies a ProductHomeRequest on each call, created from the client that ApiClient.getInstance()
 * returns, exactly as ProductHomeRequestProvider does.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.checkprice.request.ProductHomeRequest
import com.obtavel.android.util.net.ApiClient

internal object ProductHomeRequestProviderV2 : () -> ProductHomeRequest {
    override fun invoke(): ProductHomeRequest {
        return ApiClient.getInstance().create(ProductHomeRequest::class.java)
    }
}
