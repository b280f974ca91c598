package com.obtavel.android.business.product.pcalendar3

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import com.obtavel.android.R
import com.obtavel.android.business.product.calendar.ProductCalendarV2ViewModel
import com.obtavel.android.databinding.FragmentProductCalendarListLayoutV2Binding
import com.obtavel.android.mvvm.core.MVVMFragment

/**
 * The new-product calendar page of ProductCalendarV2Activity: the filter tabs and conference list
 * that [ProductCalendarV2ViewModel] runs. It asks for the first page when created; pulling the list
 * down refreshes it, reaching its end loads the next page.
 */
class ProductCalendarFragment :
    MVVMFragment<ProductCalendarV2ViewModel, FragmentProductCalendarListLayoutV2Binding>() {

    companion object {
        /** sourceName: the page the calendar was opened from. */
        @JvmStatic
        fun create(sourceName: String): ProductCalendarFragment = ProductCalendarFragment().apply {
            arguments = Bundle().apply { putString("sourceName", sourceName) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_product_calendar_list_layout_v2

    override fun initFragViewModel(): ProductCalendarV2ViewModel = ProductCalendarV2ViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.attachBinding(binding)
        viewModel.initView()
        val list = binding.layoutList
        list.refreshLayout.setOnRefreshListener { viewModel.onRefresh() }
        list.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.ivBackTop.setOnClickListener {
            list.rvConference.scrollToPosition(0)
            it.visibility = View.GONE
        }
        viewModel.conferenceListLiveData.observe(this) { viewModel.showConferenceList(it) }
        viewModel.subjectLiveData.observe(this) { viewModel.onReserveResult(it) }
        viewModel.filterLiveData.observe(this) { viewModel.showFilterPanel() }
        viewModel.categoryLiveData.observe(this) { viewModel.showFilterPanel() }
        viewModel.dateFilterLiveData.observe(this) { viewModel.showFilterPanel() }
        viewModel.loadMore()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.reportPageDuration(requireContext(), "新品日历首页",
            arguments?.getString("sourceName").orEmpty(), System.currentTimeMillis() - openTime)
    }
}
