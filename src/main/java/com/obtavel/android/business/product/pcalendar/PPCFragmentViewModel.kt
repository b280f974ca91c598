/*
 * Loads and shows a paged list of products for the selected calendar day. bind attaches an adapter
 * over the shared productList to a pull-to-refresh RecyclerView with a loading footer, and its
 * scroll callbacks call requestPage. requestPage asks CalendarApi for one page using the day's
 * date, filter and sort, then posts the list to productLiveData, or an empty list on failure.
 * onDataLoaded merges a delivered page into productList and updates the footer and status view.
 * requestPage does nothing until selectedDay is set, and bind must run before any list updates
 * reach the screen.
 */
package com.obtavel.android.business.product.pcalendar

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtavel.android.common.LoadType
import com.obtavel.android.R
import com.obtavel.android.business.product.calendar.CalendarApi
import com.obtavel.android.business.product.calendar.DayInfo
import com.obtavel.android.business.product.calendar.PPCProductBean
import com.obtavel.android.business.product.calendar.PPCProductListResult
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.PPCFragmentBinding
import com.obtavel.android.editor.nui.LogUtil
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter
import com.obtavel.android.ui.recyleview.view.LoadingFooter
import com.obtavel.android.view.DataStatusView
import helper.LoadingFooterHelper
import helper.RecyclerViewHelper

class PPCFragmentViewModel : GMVVMViewModel<CalendarApi>() {
    /**
     * 选择的日期
     */
    var selectedDay: DayInfo? = null

    /**
     * 页面布局
     */
    private var binding: PPCFragmentBinding? = null

    /**
     * 适配器
     */
    private var adapter: MultiTypeAdapter<PPCProductBean>? = null

    /**
     * 当前界面选择的筛选项
     */
    var filter: String = ""

    /**
     * 当前界面选择的排序
     */
    var sort: String = "0"

    /**
     * 当前页面列表数据
     */
    private val productList: ArrayList<PPCProductBean> = ArrayList<PPCProductBean>()

    /**
     * 当前加载页
     */
    var currentPage: Int = 1

    /**
     * 商品列表数据回调
     */
    val productLiveData: MutableLiveData<List<PPCProductBean>> = MutableLiveData<List<PPCProductBean>>()

    /**
     * Posts an empty list, so observers see a failed request as an empty page and still get an
     * update.
     */
    private fun onLoadError(throwable: Throwable) {
        productLiveData.setValue(ArrayList<PPCProductBean>())
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // The list is cleared even when the adapter already exists, so a second bind starts with
        // no items.
        productList.clear()
        // The adapter is built only once, and only if the binding's root has a context; if it
        // stays null, the adapter calls later on are skipped.
        if (adapter == null) {
            binding?.run {
                root?.context?.run {
                    adapter = PPCProductAdapter(this, productList).apply {
                        setDefaultLayout(R.layout.item_ppc_list_layout)
                    }
                }
            }
        }
    }

    private fun onRequestResult(baseResult: BaseResult<*>) {
        // Only errcode "0" counts as success; any other code posts an empty list.
        if (baseResult.errcode == "0") {
            val pcalendarProducts: PPCProductListResult =
                baseResult.data as PPCProductListResult
            productLiveData.setValue(pcalendarProducts.list)
        } else {
            productLiveData.setValue(ArrayList<PPCProductBean>())
        }
    }

    /**
     * 将RecyclerView至完成刷新
     */
    fun refreshComplete() {
        binding?.run {
            recyclerView.refreshComplete()
        }
    }

    /**
     * 更新加载更多状态
     */
    fun updateFooter(hasMore: Boolean, footerState: LoadingFooter.State = LoadingFooter.State.TheEnd) {
        binding?.run {
            // The RecyclerView's no-more flag is always the inverse of hasMore.
            recyclerView.setNoMore(!hasMore)
        }
        // Normal lets onBottom ask for the next page again; the default TheEnd makes onBottom
        // return early.
        if (hasMore) {
            setFooterViewState(LoadingFooter.State.Normal)
        } else {
            setFooterViewState(footerState)
        }
    }

    /**
     * 列表数据加载回调
     */
    fun onDataLoaded(list: List<PPCProductBean>) {
        refreshComplete()
        // Page 1 replaces the list and later pages append to it. For example, page 1 with 10 items
        // and then an empty page 2 keeps those 10 items, hides the status view and sets the footer
        // to TheEnd.
        if (currentPage == 1) {
            productList.clear()
        }
        if (list.isEmpty()) {
            // The no-data status view appears only when the first page is empty.
            if (currentPage == 1) {
                dataStatusVisible.value = View.VISIBLE
                dataStatuses.value = DataStatusView.Status.NO_DATA
            } else {
                dataStatusVisible.value = View.GONE
            }
            updateFooter(hasMore = false)
        } else {
            dataStatusVisible.value = View.GONE
            productList.addAll(list)
            // Any non-empty page is taken to mean more may follow, so paging stops only after an
            // empty page.
            updateFooter(hasMore = true)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 释放资源
     */
    fun onDestroy() {
        // The view is cleared and notified before the adapter and binding references are dropped.
        productList.clear()
        adapter?.notifyDataSetChanged()
        adapter = null
        binding = null
    }

    /**
     * 重新请求数据
     */
    fun onReload(view: View) {
        // Reloads from page 1 with the default load type; the view argument is not used.
        requestPage()
    }

    /**
     * 修改RecyclerView 状态
     *
     * @param state 要更改的状态
     */
    fun setFooterViewState(state: LoadingFooter.State) {
        LoadingFooterHelper.setState(binding?.recyclerView, state)
    }

    fun bind(context: Context, binding: PPCFragmentBinding) {
        this.binding = binding
        initAdapter()
        binding.recyclerView.setLScrollListener(object :
            LRecyclerView.OnLScrollListener {
            override fun onBottom() {
                val state: LoadingFooter.State? =
                    LoadingFooterHelper.getState(binding.recyclerView)
                // Skips the request while a page is loading or after the end, so one scroll to the
                // bottom does not start duplicate requests.
                if (state === LoadingFooter.State.Loading) {
                    return
                }
                if (state === LoadingFooter.State.TheEnd) {
                    return
                }
                // The page advances before the request, for example from 1 to 2.
                currentPage++
                setFooterViewState(LoadingFooter.State.Loading)
                requestPage(currentPage, LoadType.UP)
            }

            override fun onRefresh() {
                // A refresh restarts at page 1 and resets the footer so paging can resume.
                currentPage = 1
                setFooterViewState(LoadingFooter.State.Normal)
                requestPage(currentPage, LoadType.REFRESH)
            }

            override fun onScrollDown() {

            }

            override fun onScrolled(distanceX: Int, distanceY: Int) {
                LogUtil.log("垂直滑动距离 $distanceY")
            }

            override fun onScrollUp() {

            }

            override fun onHeaderStartPullDown(): Boolean {
                return false
            }
        })
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.setPullRefreshEnabled(true)
        val footer = LoadingFooter(context.applicationContext)
        RecyclerViewHelper.addFooter(binding.recyclerView, footer)
        // Paging starts switched off until a loaded page calls updateFooter.
        binding.recyclerView.setNoMore(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        binding.recyclerView.adapter = LRecyclerViewAdapter(binding.root.context, adapter)
        binding.viewModel = this
    }

    /**
     * 加载数据
     *
     * @param page 需要加载的页面
     */
    fun requestPage(page: Int = 1, operate: LoadType = LoadType.DEFAULT) {
        // currentPage changes even when selectedDay is null and no request is sent.
        currentPage = page
        selectedDay?.run {
            // The request uses the selected day's date, the current page and the filter and sort
            // fields; onRequestResult and onLoadError handle the outcome, and doRequest receives
            // the disposable.
            val disposable = observe(iRequest.getProducts(date, currentPage, filter, sort))
                .H6({
                    onRequestResult(it)
                }, {
                    onLoadError(it)
                })
            doRequest(disposable)
        }
    }
}
