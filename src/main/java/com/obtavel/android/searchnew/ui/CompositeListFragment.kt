/*
 * Shows one search tab's mixed result list and reports page-view and search-result statistics for
 * it. newInstance packs the keyword, position and param data into arguments. initObserver reads
 * them back, hands them to CompositeListViewModel, observes its results and starts the first
 * refresh. Each result batch is filtered into ListDataBean rows, then either shown at once or
 * passed to firstDataToCache depending on autoRefreshEnable, and notifyDataChanged shows the
 * cached rows. openTime, isResume and lastUserHintState are shared by the lifecycle and visibility
 * callbacks, so a page view is reported when the page stops being seen.
 */
package com.obtavel.android.searchnew.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.obtavel.android.business.main.news.BaseListFragment
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.util.DensityUtil
import statistics.PageEventStatistics
import kotlin.jvm.JvmStatic
import searchroute.SearchIntentKeys
import callbacks.KeywordUpdatable

class CompositeListFragment :
    BaseListFragment<CompositeListViewModel, IncludeListEmptyLayoutBinding>(),
    EventHelper, KeywordUpdatable {

    var isResume = false //设置页面可见状态之后判断pageviewevent
    var searchKeyWord: String = ""
    var paramData: String = ""
    /**
     * Starts true, so a pause that comes before any visibility change still reports a page view.
     */
    var lastUserHintState = true //上次页面可视状态

    override val pageName: String
        get() = currentPageName

    override var sourcePage: String
        get() = currentSourceName
        set(sourcePage) {
            currentSourceName = sourcePage
        }

    companion object {
        @JvmStatic
        fun newInstance(
            searchKeyWord: String,
            position: Int, paramData: String?
        ): CompositeListFragment {
            val args = Bundle()
            args.putString("searchKeyWord", searchKeyWord)
            args.putInt("position", position)
            args.putString(SearchIntentKeys.PARAM_DATA, paramData)
            val frag = CompositeListFragment()
            // Set on the instance before it is returned, because pageName reads this value.
            frag.currentPageName = "搜索综合列表页"
            frag.arguments = args
            return frag
        }
    }

    override fun initFragViewModel(): CompositeListViewModel {
        return CompositeListViewModel()
    }

    private fun sendPageShowEvent() {
        //pageView打点
        val duration = System.currentTimeMillis() - openTime
        PageEventStatistics.reportPageView(
            context, pageName, sourcePage,
            searchKeyWord ?: "", duration.toString()
        )
    }

    override fun initObserver() {
        // 调整空布局的高度
        binding?.emptyLayout?.let {
            // Only FrameLayout params are resized, so any other parent layout keeps its own
            // height.
            if (it.layoutParams is FrameLayout.LayoutParams) {
                val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = DensityUtil.dpToPx(7F)
                it.layoutParams = layoutParams
            }
        }
        binding?.emptyLayout?.visibility = View.VISIBLE
        // Requires the keyword argument written by newInstance; a missing value throws
        // NullPointerException here.
        searchKeyWord = arguments?.getString("searchKeyWord")!!
        paramData = arguments?.getString(SearchIntentKeys.PARAM_DATA) ?: ""
        // initManager is called before onRefresh further down, so the view model has the keyword
        // and paramData before the first search starts.
        viewModel?.initManager(
            arguments?.getString("searchKeyWord") ?: "",
            this, paramData
        )
        viewModel?.totastInfo?.observe(this) {
            showToast(it)
        }
        viewModel?.searchResult?.observe(this) {
            val mList = ArrayList<ListDataBean<CompositeSearchResult>>()
            // Rows of type "10006" are kept only when productCollectionItemInfo is non-empty, and
            // every other row is kept. A dataType that is null or not a number becomes row type 0,
            // so "abc" gives 0 and "10006" gives 10006.
            it?.list?.forEach { item ->
                // 去除 空的数据
                if (item.dataType == "10006") {
                    if (item.productCollectionItemInfo?.isNotEmpty() == true) {
                        mList.add(ListDataBean(item.dataType?.toIntOrNull() ?: 0, item))
                    }
                } else {
                    mList.add(ListDataBean(item.dataType?.toIntOrNull() ?: 0, item))
                }
            }
            // With auto refresh on, the batch is shown now; otherwise it goes to firstDataToCache,
            // and notifyDataChanged shows cacheList instead.
            if (autoRefreshEnable) {
                showCompositeList(mList)
            } else {
                firstDataToCache(mList as ArrayList<ListDataBean<CompositeSearchListResult>>)
            }
        }
        // 初始化
        binding?.dataStatusView?.setmErrorText("抱歉，没有找到相关内容")
        viewModel?.onRefresh()
        // Each category product batch is stored, and the banner is rebuilt from the current subId
        // converted with toString.
        viewModel?.manuProductData?.observe(this) {
            AppLogger.log("==CSG  获取了分类下产品数据.....")
            viewModel.setManuData(it)
            viewModel.updateBanner(viewModel.subId.value.toString())
        }
    }

    override fun notifyDataChanged() {
        // 展示缓存的数据
        showCompositeList(cacheList as List<ListDataBean<CompositeSearchResult>>)
    }

    //显示搜索综合信息
    private fun showCompositeList(mList: List<ListDataBean<CompositeSearchResult>>) {
        // Taken from the last searchResult value, so it is null when searchResult holds no value
        // yet.
        val totalPage = viewModel?.searchResult?.value?.totalPage
        viewModel.updateList(mList, totalPage)
        // Only page 1 reports a search result, so later pages loaded into the same list add no
        // further report.
        if (viewModel.page == 1) {
            PageEventStatistics.reportSearchResult(
                context, viewModel.keyword, pageName,
                sourcePage,
                if (mList.isEmpty()) "无结果" else "有结果"
            )
        }
    }

    //切换标签时更新搜索词到对应列表
    override fun onKeywordUpdate(newKeyword: String) {
        showLog("切换标签时更新搜索词到对应列表 0")
        // 不更新相同词汇；
        if (newKeyword.isBlank() || searchKeyWord == newKeyword) {

        } else {
            searchKeyWord = newKeyword
            viewModel?.searchKeyWord = newKeyword
            viewModel?.onRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        // A page view is reported only if the page was last marked visible, so a hidden tab that
        // pauses sends nothing.
        if (lastUserHintState) sendPageShowEvent()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the page-view timer.
        openTime = System.currentTimeMillis()
        isResume = true
    }

    override fun setFirstLoad(
        isFirstLoad: Boolean
    ) {
        // 反向
        setAutoRefreshState(!isFirstLoad)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible restarts the timer. Becoming hidden while resumed and previously
        // visible reports the page view, while hiding an already hidden or paused page reports
        // nothing.
        when {
            isVisibleToUser -> openTime = System.currentTimeMillis()
            isResume && lastUserHintState -> sendPageShowEvent()
        }
        lastUserHintState = isVisibleToUser
    }
}
