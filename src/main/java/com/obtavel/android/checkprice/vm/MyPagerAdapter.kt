package com.obtavel.android.checkprice.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager over the fragments given to [setData]; a position the list does not hold is built by
 * [createFragment].
 */
class MyPagerAdapter(
    fm: FragmentManager,
    private val createFragment: (Int) -> Fragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()

    val data: List<Fragment>
        get() = fragments

    fun setData(items: List<Fragment>) {
        fragments.clear()
        fragments.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment =
        fragments.getOrNull(position) ?: createFragment(position)
}
