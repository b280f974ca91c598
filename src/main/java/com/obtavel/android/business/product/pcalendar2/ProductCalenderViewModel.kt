/*
 * Wires a two-page calendar pager to a tab strip and sends an analytics event on each tab
 * selection; setupPager must run first, since it sets the binding and pageAdapter that the rest
 * relies on.
 */
package com.obtavel.android.business.product.pcalendar2

import androidx.fragment.app.FragmentManager
import com.obtavel.android.business.product.calendar.CalendarModel
import com.obtavel.android.common.CalendarPagerAdapter
import com.obtavel.android.mvvm.core.GMVVMViewModel
import unnamed.AnalyticsHelper
import unnamed.ProductCalendarBinding
import unnamed.TabSelectCallback

class ProductCalenderViewModel : GMVVMViewModel<CalendarModel>(), TabSelectCallback {

  /**
   * While null, onTabSelect reports nothing.
   */
  var viewBinding: ProductCalendarBinding? = null
  lateinit var pageAdapter: CalendarPagerAdapter

  // Builds the page for a zero-based adapter position; pages are numbered from 1
  private object PageFactory : (Int) -> CalendarPageFragment {
    override fun invoke(position: Int) = CalendarPageFragment.newInstance(position + 1)
  }

  override fun onTabReselect(position: Int) {}

  override fun onTabSelect(position: Int) {
    viewBinding?.let {
      AnalyticsHelper.report(
          it.root.context,
          AnalyticsHelper.createEvent(
              when (position) {
                // Position 0 selects the first tab's event name; every other position selects the
                // second.
                0 -> "已发布tab"
                else -> "即将发布tab"
              }
          )
              .apply { put("Keji_Key_PageName", "新品日历首页") }
      )

    }
  }

  fun setupPager(binding: ProductCalendarBinding, fm: FragmentManager) {
    viewBinding = binding
    pageAdapter = CalendarPagerAdapter(fm, 2, PageFactory).apply {
      // Pages 1 and 2 match what PageFactory builds for positions 0 and 1.
      pages = listOf(CalendarPageFragment.newInstance(1), CalendarPageFragment.newInstance(2))
    }
    binding.vpLayout.adapter = pageAdapter
    binding.tabLayout.setViewPager(binding.vpLayout, arrayOf("已发布", "即将发布"))
    // Both tab callbacks land here; reselecting a tab does nothing.
    binding.tabLayout.setOnTabSelectListener(this)
  }
}
