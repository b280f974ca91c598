/*
 * Keeps binding.tabContent in step with the selected tab, then passes the selected index to the
 * result callback; reselecting a tab does nothing.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.databinding.SpuListBinding
import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener internal constructor(
    private val binding: SpuListBinding,
    private val result: (Int) -> Unit
) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        binding.tabContent.select(position)
        result.invoke(position)
    }

    override fun onTabReselect(position: Int) {

    }

}
