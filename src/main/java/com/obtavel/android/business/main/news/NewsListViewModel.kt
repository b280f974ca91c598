/*
 * Backs a news channel list: it requests pages for `channel`, passes raw results to observers
 * through listResult, and binds each item to one of three card layouts while reporting click and
 * exposure statistics. setItemLayout maps card types 100 to 103 onto layouts, and initAdapter
 * builds the adapter whose bind and click paths branch on the bean's cardType. loadList sends the
 * request with a refresh flag that comes from `refreshing` or is forced to true by onRefreshClick.
 * onDataNotify updates hasData for page 1, and an optional scroll listener passes the day of the
 * first visible item to dayCallback.
 */
package com.obtavel.android.business.main.news

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.databinding.NewsStyle1Binding
import com.obtavel.android.databinding.NewsStyle2Binding
import com.obtavel.android.databinding.NewsStyle3Binding
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.util.WebViewShouldUtil
import statistics.StatisticsReporter

/**
 * Uses dataList, adapter, currentPage, listBinding and layoutManager from BaseRefreshModel; this
 * class adds only the news request, card layouts and statistics.
 */
class NewsListViewModel : BaseRefreshModel<NewsRequest, NewsInfo>() {

    /**
     * Channel id sent with every list request and copied into the empty result posted on failure.
     */
    var channel: String = ""

    //请求列表时传入的刷新标记
    val refreshing = MutableLiveData<Boolean>(false)
    /**
     * Set only from page-1 notifications: true when that page's list is non-empty; later pages
     * leave it unchanged.
     */
    val hasData = MutableLiveData<Boolean>(false)

    //回调列表页面的数据
    val listResult = MutableLiveData<NewsListResult>()
    /**
     * Receives the cardDay of the first visible item on every scroll once attachScrollListener has
     * run; while null, the day is computed but goes nowhere.
     */
    var dayCallback: DayCallback? = null
    /**
     * Supplies page name and source page to every statistics event; when null, both fields are
     * sent as empty strings.
     */
    var pageInfo: EventHelper? = null

    override fun initAdapter() {
        // Opens the item's navigateUrl first, then reports a click whose position field is the
        // zero-based index plus one followed by "01", so index 2 gives "301". Card types outside
        // 100 to 103 still navigate but report nothing, and a null bean does neither.
        val click: (ListDataBean<NewsInfo>, Int) -> Unit = { data, i ->
            data.bean?.let {
                WebViewShouldUtil(binding?.root?.context).handleUrl(it.navigateUrl)
                when(it.cardType){
                    100 ->{
                        StatisticsReporter.reportClick(binding?.root?.context, StatisticsReporter.buildClickEvent(pageInfo?.pageName ?:"",
                            pageInfo?.sourcePage ?:"",
                            "",
                            "",
                            ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                            "${i+1}01",
                            "${it.contentId}",
                            "置顶",
                            "站内",
                            it.dataSourceInfo?.alg?:""
                        ))
                    }
                    101,103 ->{
                        StatisticsReporter.reportClick(binding?.root?.context, StatisticsReporter.buildClickEvent(pageInfo?.pageName ?:"",
                            pageInfo?.sourcePage ?:"",
                            "",
                            "",
                            ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                            "${i+1}01",
                            "${it.contentId}",
                            "新闻早晚报卡片",
                            "站内",
                            it.dataSourceInfo?.alg?:""
                        ))
                    }
                    102 ->{
                        StatisticsReporter.reportClick(binding?.root?.context, StatisticsReporter.buildClickEvent(pageInfo?.pageName ?:"",
                            pageInfo?.sourcePage ?:"",
                            "",
                            "",
                            ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                            "${i+1}01",
                            "${it.contentId}",
                            "普通列表",
                            "站内",
                            it.dataSourceInfo?.alg?:""
                        ))

                    }
                }
            }

        }
        // The view type comes from ListDataBean.type through getType, while binding and statistics
        // branch on the bean's cardType. If the two disagree, the safe `as?` cast skips the
        // binding but the exposure is still reported.
        adapter = object : MultiTypeAdapter<ListDataBean<NewsInfo>>(dataList, click) {
            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                listData: ListDataBean<NewsInfo>
            ) {
                // An exposure is reported on every bind, so an item that RecyclerView binds again
                // after scrolling is reported again.
                listData.bean?.let {
                    when(it.cardType){
                        100 ->{
                            (holder.binding as? NewsStyle1Binding)?.bind(it)
                            holder.itemView.context.let { cxt ->
                                StatisticsReporter.reportExposure(cxt, StatisticsReporter.buildExposureEvent(pageInfo?.pageName ?:"",
                                    pageInfo?.sourcePage ?:"",
                                    "",
                                    "",
                                    ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                                    "${position+1}01",
                                    "${it.contentId}",
                                    "置顶",
                                    it.dataSourceInfo?.alg?:""
                                ))
                            }
                        }
                        // Types 101 and 103 share the style-2 binding and the same statistics
                        // label.
                        101,103 ->{
                            (holder.binding as? NewsStyle2Binding)?.bind(it)
                            holder.itemView.context.let { cxt ->
                                StatisticsReporter.reportExposure(cxt, StatisticsReporter.buildExposureEvent(pageInfo?.pageName ?:"",
                                    pageInfo?.sourcePage ?:"",
                                    "",
                                    "",
                                    ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                                    "${position+1}01",
                                    "${it.contentId}",
                                    "新闻早晚报卡片",
                                    it.dataSourceInfo?.alg?:""
                                ))
                            }
                        }
                        102 ->{
                            ((holder.binding as? NewsStyle3Binding)?.apply {
                                //连续的普通列表卡片只在第一张显示头部，列表首项不显示分割线
                                val bSame = position > 0 && this@NewsListViewModel.dataList[position - 1]?.getBean()?.cardType == 102
                                // For card types [100, 102, 102], position 1 follows a type 100
                                // item, so its header and divider show. Position 2 follows a 102,
                                // so both are hidden. A 102 at position 0 shows its header but no
                                // divider, and a negative position hides both.
                                if (position != 0 && (position < 0 || bSame)){
                                    groupHeader.visibility = View.GONE
                                    groupDivider.visibility = View.GONE
                                }else{
                                    groupHeader.visibility = View.VISIBLE
                                    if (position == 0){
                                        groupDivider.visibility = View.GONE
                                    }else{
                                        groupDivider.visibility = View.VISIBLE
                                    }
                                }
                            })?.bind(it)
                            holder.itemView.context.let { cxt ->
                                StatisticsReporter.reportExposure(cxt, StatisticsReporter.buildExposureEvent(pageInfo?.pageName ?:"",
                                    pageInfo?.sourcePage ?:"",
                                    "",
                                    "",
                                    ContentStatistics.getContentTypeName(it.contentStyle ?: 0),
                                    "${position+1}01",
                                    "${it.contentId}",
                                    "普通列表",
                                    it.dataSourceInfo?.alg?:""
                                ))
                            }
                        }
                    }

                }

            }

            // Returns the wrapper's type, which selects among the layouts registered in
            // setItemLayout.
            override fun getType(position: Int, listData: ListDataBean<NewsInfo>): Int {
                return listData.type
            }

        }
    }

    /**
     * Types 101 and 103 reuse the style-2 layout. Pull-to-refresh is turned off, so a refresh
     * comes only through onRefreshClick.
     */
    override fun setItemLayout() {
        adapter?.apply {
            addType(100, R.layout.item_news_list_style_1)
            addType(101, R.layout.item_news_list_style_2)
            addType(102, R.layout.item_news_list_style_3)
            addType(103, R.layout.item_news_list_style_2)
        }
        setEnablePullRefresh(false)
    }

    /**
     * Page loads started by the base class take the flag from `refreshing`. onRefreshClick leaves
     * it false, so those loads send 0.
     */
    override fun loadList(page: Int) {
        loadList(page, refreshing.value ?: false)
    }

    private fun loadList(page: Int, refreshing: Boolean) {
        // Sends 1 when refreshing and 0 otherwise; success goes to handleResult and any error to
        // handleError.
        this.observe(iRequest.getNewsList(channel, page, if (refreshing) 1 else 0))
            .subscribe({
                handleResult(it)
            }, {
                handleError(it)
            })
    }

    override fun onDataNotify(
        listBinding: IncludeListEmptyLayoutBinding?,
        page: Int,
        newList: MutableList<ListDataBean<NewsInfo>>?,
        totalPage: Int?
    ) {
        super.onDataNotify(listBinding, page, newList, totalPage)
        // Only the first page decides hasData, so an empty later page does not mark the list as
        // empty.
        if (page == 1) {
            hasData.value = !newList.isNullOrEmpty()
        }
    }

    private fun handleResult(result: BaseResult) {
        // Only errcode "0" counts as success, and a null data field then gives a null listResult
        // value. Any other code posts an empty list for this channel, the same value handleError
        // posts, so observers cannot tell a server error from a request failure.
        listResult.value = if (result.errcode == "0") {
            result.data as NewsListResult?
        } else {
            NewsListResult(arrayListOf(), this.channel, "channel")
        }
    }

    private fun handleError(e: Throwable) {
        listResult.value = NewsListResult(arrayListOf(), this.channel, "channel")
    }

    fun attachScrollListener() {
        // Only a LinearLayoutManager gets the listener. Each call adds another listener, so
        // repeated calls report each scroll more than once.
        layoutManager.apply {
            if (this is LinearLayoutManager) {
                listBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        //回调第一个可见条目的日期
                        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                            // When nothing is visible, findFirstVisibleItemPosition returns -1,
                            // getOrNull yields null, and the callback receives an empty string.
                            dayCallback?.onDayChanged(
                                dataList.getOrNull(findFirstVisibleItemPosition())?.getBean()?.cardDay ?: ""
                            )
                        }
                    }

                })
            }
        }
    }

    fun scrollToTop() {
        // Scrolls only while currentPage is 1; once later pages have been loaded, the call does
        // nothing.
        if (currentPage == 1) {
            listBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    fun onRefreshClick(view: View) {
        // Each click sends the refresh flag as 1; later page loads send 0.
        refreshing.value = false
        // Paging restarts at 1, so the refreshed request asks for the first page, and scrollToTop
        // will scroll again afterwards.
        currentPage = 1
        this.loadList(currentPage, true)
    }
}
