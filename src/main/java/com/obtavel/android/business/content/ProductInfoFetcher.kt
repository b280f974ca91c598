/*
 * Fetches publish info for the product id captured at construction and returns the response as it
 * is.
 */
package com.obtavel.android.business.content

import com.obtavel.android.util.nettools.MHttpResponse

internal class ProductInfoFetcher(private val productId: String) {
    suspend operator fun invoke(api: CommentResponse): MHttpResponse<CommentPublishInfo> {
        return api.fetchProductInfo(productId)
    }
}
