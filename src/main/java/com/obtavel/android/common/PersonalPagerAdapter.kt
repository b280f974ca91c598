package com.obtavel.android.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter over [count] fragment pages. A page comes from the list given to [setFragments]
 * when it holds one for that position, else [mCreateFragment] builds it.
 */
class PersonalPagerAdapter(
    fm: FragmentManager,
    private val count: Int,
    private val mCreateFragment: (Int) -> Fragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private var fragments: List<Fragment>? = null

    fun setFragments(list: List<Fragment>?) {
        fragments = list
    }

    fun setFragmentList(list: List<Fragment>?) = setFragments(list)

    override fun getCount(): Int = count

    override fun getItem(position: Int): Fragment {
        val list = fragments
        if (list != null && position in list.indices) {
            return list[position]
        }
        return mCreateFragment(position)
    }
}
