/*
 * Builds a four-tab pager and handles an activity result. initViewPager fills fragments once from
 * initFragment, which maps each tab index to its fragment and passes the tab title along. It then
 * wires the adapter, view pager and tab layout together. On RESULT_OK, catchLoginResult opens a
 * pending clickNavigateUrl through WebViewShouldUtil, and it clears the last clicked view on any
 * result.
 */
package com.obtavel.android.personal.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.PersonalContentMainBinding
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.ui.BrowseHistoryFragment
import com.obtavel.android.personal.ui.CollectFragment
import com.obtavel.android.personal.ui.FollowFragment
import com.obtavel.android.personal.ui.WorksFragment
import com.obtavel.android.util.WebViewShouldUtil

class PersonalContentMainViewModel(
    val supportFragmentManager: FragmentManager,
    val fragment: Fragment,
    val eventHelper: EventHelper,
    val binding: PersonalContentMainBinding
) : GMVVMViewModel<PersonalCenterRequest>() {

    private var webViewShouldUtil = WebViewShouldUtil(fragment.requireContext())
    /**
     * The order of these titles fixes which fragment initFragment builds for each index, and each
     * title is also handed to its fragment.
     */
    val tabs = arrayOf("作品", "收藏", "关注", "浏览历史")

    /**
     * An empty value means no navigation is pending. catchLoginResult opens a non-empty value once
     * and then resets it to empty.
     */
    var clickNavigateUrl = "";

    lateinit var adapter: PersonalPagerAdapter
    val fragments: MutableList<Fragment> = ArrayList()

    private fun initFragment(position: Int): Fragment {
        // Index 3 and any index outside 0..2 fall to the else branch, so an out-of-range index
        // still yields a BrowseHistoryFragment.
        when (position) {
            0 -> {
                // Only the first tab passes its title in a Bundle under "sourcePage". The others
                // receive it through newInstance.
                val arg = Bundle()
                arg.putString("sourcePage", tabs[position])
                return WorksFragment().withArguments(arg)
            }
            1 -> return CollectFragment.newInstance(tabs[position])
            2 -> return FollowFragment.newInstance(tabs[position])
            else -> return BrowseHistoryFragment.newInstance(tabs[position])
        }

    }

    @SuppressLint("StaticFieldLeak")
    var lastClickView: View? = null

    private fun setLastView(view: View?) {
        if (lastClickView != view)
            lastClickView = view
    }

    fun catchLoginResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (lastClickView == null) {
                binding.root
            } else {
                lastClickView!!
            }
            // The URL is cleared after navigating, so a later RESULT_OK does not open it again.
            if (clickNavigateUrl.isNotEmpty()) {
                webViewShouldUtil.navigate(clickNavigateUrl)
                clickNavigateUrl = ""
            }
        }
        // This reset happens on every result, successful or not.
        lastClickView = null
    }

    fun initViewPager(supportFragmentManager: FragmentManager) {
        // Builds the pager only once; later calls do nothing while fragments is not empty.
        if (fragments.size == 0) {
            for (i in tabs.indices) {
                // A fragment that fails to build is skipped, so fragments can hold fewer than tabs.size
                // entries.
                try {
                    fragments.add(initFragment(i))
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
            }

            // The adapter gets tabs.size as its count and initFragment as a factory, in addition
            // to the prebuilt list set on it below.
            adapter =
                PersonalPagerAdapter(supportFragmentManager, tabs.size) {
                    initFragment(it)
                }
            showLog("初始化个人主页 adapter")
            adapter.setFragments(fragments)

            binding.viewPager.adapter = adapter
            binding.tabLayout.setViewPager(binding.viewPager, tabs)
            binding.viewPager.offscreenPageLimit = 1
            binding.tabLayout.apply {
                // Both calls start the pager on the first tab.
                setCurrentTab(0)
                selectTab(0)
            }
            binding.viewPager.setScanScroll(true)
            binding.viewPager.setCanHorizontalScroll(true)
        }
    }
}
