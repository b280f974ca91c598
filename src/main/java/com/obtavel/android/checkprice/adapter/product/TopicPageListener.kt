/*
 * Keeps the topic pager indicator in step with the pager by marking the newly selected position on
 * each page change.
 */
package com.obtavel.android.checkprice.adapter.product

import androidx.viewpager.widget.ViewPager
import com.obtavel.android.databinding.TopicBannerBinding

class TopicPageListener(private val binding: TopicBannerBinding) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.pagerIndicator.selectPosition(position)
    }
}
