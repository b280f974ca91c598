/*
 * Runnable that sets the banner pager's height to two rows of a freshly inflated category item.
 */
package com.obtavel.android.checkprice.adapter.product

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtavel.android.R
import com.obtavel.android.databinding.CsgProductClassRootV2BannerBinding

/**
 * 将 vpMain 的高度设为两行分类条目的测量高度。
 */
internal class LayoutHeightAdjuster(
    private val binding: CsgProductClassRootV2BannerBinding
) : Runnable {
    override fun run() {
        if (binding.root.layoutParams != null) {
            val product = LayoutInflater.from(binding.root.context).inflate(R.layout.csg_product_classify_v2, null)
            // measure(0, 0) passes UNSPECIFIED specs, so an item measuring 120px makes the pager
            // 240px tall.
            product.measure(0, 0)
            val layoutParams = binding.bannerPager.layoutParams as LinearLayout.LayoutParams?
            if (layoutParams != null) {
                binding.bannerPager.layoutParams.height = product.measuredHeight * 2
                // Reassigning the same params object requests a new layout with the changed
                // height.
                binding.bannerPager.layoutParams = layoutParams
            }
        }
    }
}
