/*
 * Keeps the pager indicator in step with the banner pager by selecting the indicator item at each
 * newly selected page position.
 */
package com.obtavel.android.checkprice.adapter.product

import androidx.viewpager.widget.ViewPager
import com.obtavel.android.databinding.CsgProductClassRootV2BannerBinding

/**
 * Banner 指示器更新监听器。
 */
internal class PageSelectListener(
    private val binding: CsgProductClassRootV2BannerBinding
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.pagerIndicator.selectItem(position)
    }
}
