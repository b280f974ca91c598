/*
 * Shows one search tab's content result list, built the same way as the composite list but backed
 * by ContentListViewModel. initObserver reads the arguments written by newInstance, initializes
 * the view model and triggers the first refresh. Each result batch is filtered into ListDataBean
 * rows. It then either goes straight to updateList along with the first-page search-result report,
 * or goes to firstDataToCache when autoRefreshEnable is false. notifyDataChanged replays cacheList
 * through the same update and report. openTime is reset on resume and on becoming visible, and
 * pageViewEvent reports the time elapsed since then.
 */
package com.obtavel.android.searchnew.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.obtavel.android.business.main.news.BaseListFragment
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.util.DensityUtil
import statistics.PageEventStatistics
import kotlin.jvm.JvmStatic
import searchroute.SearchIntentKeys
import callbacks.KeywordUpdatable

class ContentListNewFragment :
    BaseListFragment<ContentListViewModel, IncludeListEmptyLayoutBinding>(), EventHelper, KeywordUpdatable {

    var isResume = false //设置页面可见状态之后判断pageviewevent
    var searchKeyWord: String = ""
    var paramData: String = ""
    var lastUserHintState = true //上次页面可视状态

    override val pageName: String
        get() = currentPageName

    override var sourcePage: String
        get() = currentSourceName
        set(sourcePage) {
            showLog(">>>> update page source $sourcePage")
            currentSourceName = sourcePage
        }

    companion object {
        @JvmStatic
        fun newInstance(
            searchKeyWord: String,
            position: Int, paramData: String?
        ): ContentListNewFragment {
            val args = Bundle()
            args.putString("searchKeyWord", searchKeyWord)
            args.putInt("position", position)
            args.putString(SearchIntentKeys.PARAM_DATA, paramData)
            val frag = ContentListNewFragment()
            // Set on the instance before it is returned, because pageName reads this value.
            frag.currentPageName = "搜索内容列表页"
            frag.arguments = args
            return frag
        }
    }

    override fun initFragViewModel(): ContentListViewModel {
        return ContentListViewModel()
    }

    override fun pageViewEvent() {
        // Elapsed time since openTime, sent as a string; for example, 2000 ms after onResume sends
        // "2000". The keyword sent is the current one, so after onKeywordUpdate it is the new
        // keyword.
        val duration = System.currentTimeMillis() - openTime
        PageEventStatistics.reportPageView(
            context, pageName, sourcePage,
            searchKeyWord, duration.toString()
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
            // every other row is kept. A dataType that is null or not a number becomes row type 0.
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
            // 不自动刷新时先缓存数据
            if (autoRefreshEnable){
                // totalPage comes from this batch itself, unlike the replay in notifyDataChanged,
                // which falls back to 1.
                viewModel.updateList(mList, it?.totalPage)
                // From here the first page is reported, even when it is empty.
                if (viewModel.page == 1) {
                    PageEventStatistics.reportSearchResult(
                        context, viewModel.keyword, pageName,
                        sourcePage,
                        if (mList.isNullOrEmpty()) "无结果" else "有结果"
                    )
                }
            }else{
                firstDataToCache(mList as ArrayList<ListDataBean<CompositeSearchListResult>>)
            }



        }
        // 初始化
        binding?.dataStatusView?.setmErrorText("抱歉，没有找到相关内容")
        viewModel?.onRefresh()

    }

    override fun notifyDataChanged() {
        // 展示缓存的数据
        val cacheList = cacheList as ArrayList<ListDataBean<CompositeSearchResult>>
        // When searchResult holds no value or no totalPage, 1 is passed as the page count.
        viewModel.updateList(cacheList, viewModel?.searchResult?.value?.totalPage ?: 1)
        // As on the live path, a cached first page is reported even when it is empty.
        if (viewModel.page == 1) {
            PageEventStatistics.reportSearchResult(
                context, viewModel.keyword, pageName,
                sourcePage,
                if (cacheList.isNullOrEmpty()) "无结果" else "有结果"
            )
        }
    }

    //切换标签时更新搜索词到对应列表
    override fun onKeywordUpdate(newKeyword: String) {
        showLog("切换标签时更新搜索词到对应列表 2")
        // 不更新相同词汇；
        if (newKeyword.isBlank() || searchKeyWord == newKeyword) {

        } else {
            searchKeyWord = newKeyword
            viewModel?.searchKeyWord = newKeyword
            viewModel?.onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer that pageViewEvent measures from.
        openTime = System.currentTimeMillis()
        isResume = true
    }

    private var isFirstLoad = true
    override fun setFirstLoad(
        isFirstLoad: Boolean
    ) {
        // The raw value is kept in isFirstLoad while auto refresh gets the inverse, so true means
        // the first batch is cached rather than shown.
        this.isFirstLoad = isFirstLoad
        // 反向
        setAutoRefreshState(!isFirstLoad)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        when {
            // Only becoming visible has an effect here, restarting the timer, while
            // lastUserHintState still records every change.
            isVisibleToUser -> openTime = System.currentTimeMillis()
        }
        lastUserHintState = isVisibleToUser
    }
}
