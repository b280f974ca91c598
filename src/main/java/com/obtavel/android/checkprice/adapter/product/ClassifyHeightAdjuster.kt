/*
 * Sizes the classify pager to two rows by measuring one inflated item layout, and runs only after
 * the root view has layout params.
 */
package com.obtavel.android.checkprice.adapter.product

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtavel.android.R
import com.obtavel.android.databinding.ClassifyBannerBinding

class ClassifyHeightAdjuster(private val binding: ClassifyBannerBinding) : Runnable {
    override fun run() {
        if (binding.root.layoutParams != null) {

            // the pager shows two rows of classify items
            val classifyView = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.csg_product_classify_v2, null)
            // Zero specs mean unspecified with no bound, so the item reports its natural size; for
            // example, a 120 px item gives a 240 px pager.
            classifyView.measure(0, 0)
            val params = binding.vpMain.layoutParams as LinearLayout.LayoutParams?
            params?.let {
                params.height = classifyView.measuredHeight * 2
                binding.vpMain.layoutParams = params

            }

        }

    }

}
