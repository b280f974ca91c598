/*
 * Keeps a SpuList pager in step with its tab bar: choosing a tab turns the pager to the same
 * index, then hands that index to the result callback.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.databinding.SpuListBinding
import com.flyco.tablayout.listener.OnTabSelectListener

class CompositeSpuTabSelectListener(
    private val binding: SpuListBinding,
    private val result: (Int) -> Unit,
) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        binding.contentPager.setCurrentPage(position)
        result(position)
    }

    /**
     * Tapping the current tab again does nothing.
     */
    override fun onTabReselect(position: Int) {
    }
}
