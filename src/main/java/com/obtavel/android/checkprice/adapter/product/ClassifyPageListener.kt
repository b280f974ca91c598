/*
 * Keeps the classify pager indicator in step with the pager by marking the newly selected position
 * on each page change.
 */
package com.obtavel.android.checkprice.adapter.product

import androidx.viewpager.widget.ViewPager
import com.obtavel.android.databinding.ClassifyBannerBinding

class ClassifyPageListener(private val binding: ClassifyBannerBinding) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.pagerIndicator.selectPosition(position)
    }
}
