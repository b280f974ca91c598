/*
 * Handles a row tap: only type 904 or 905 rows holding a CollectProductListBean with skuStatus 1
 * open their navigateUrl, and a fast repeat tap on the same row is skipped.
 */
package com.obtavel.android.follow.product

import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.databinding.ProductHistoryLayoutBinding
import com.obtavel.android.favorites.BuyPhoneBean
import com.obtavel.android.favorites.CollectProductListBean
import com.obtavel.android.util.WebViewShouldUtil

internal class ProductHistoryItemClickAction(private val binding: ProductHistoryLayoutBinding): (BuyPhoneBean, Int) -> Unit {
    override fun invoke(item: BuyPhoneBean, position: Int) {
        if ((item?.type == 904 || item?.type == 905) && item?.data is CollectProductListBean) {
            val data = item?.data as CollectProductListBean
            if (data.skuStatus == 1) {
                if (!DoubleUtils.isFastDoubleClick(computeViewId(binding, position))) {
                    WebViewShouldUtil(binding.root.context).handleUrl(data.navigateUrl)
                }
            }
        }
    }

    /**
     * The key is the list view id plus the position, e.g. 1000 and 2 give 1002, so each row gets
     * its own fast-tap check.
     */
    private fun computeViewId(binding: ProductHistoryLayoutBinding, position: Int): Int {
        return binding.historyList.id + position
    }
}
