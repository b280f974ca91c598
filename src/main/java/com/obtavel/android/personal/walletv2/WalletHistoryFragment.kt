/*
 * Base for a paged wallet history list: subclasses supply the row layout, row binding, observers
 * and the page fetch, while this class owns the shared list, adapter, page counter and footer
 * state. initView wires the recycler, calls initObserver, then starts the first loadData. loadData
 * hands the request to viewModel.loadData with two callbacks: one calls getData(currentPage), the
 * other shows the empty status on page 1 or a network error in the footer on later pages. Reaching
 * the bottom advances currentPage, while a status click or a withdrawal success event resets it to
 * 1.
 */
package com.obtavel.android.personal.walletv2

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.FragmentWalletIncomeBinding
import com.obtavel.android.common.AppLogger as LogUtil
import com.obtavel.android.mvvm.core.MVVMFragment
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter
import com.obtavel.android.ui.recyleview.view.LoadingFooter
import com.obtavel.android.view.DataStatusView
import com.obtavel.android.widget.DialogEvent
import com.obtavel.android.ui.recycler.LoadingFooterHelper
import com.obtavel.android.common.LoadType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class WalletHistoryFragment<T> :
    MVVMFragment<WalletViewModel, FragmentWalletIncomeBinding>(), EventHelper {

    /**
     * Shared with the adapter as its backing list; the emptiness checks here drive the empty
     * status, the top action and scroll-to-top.
     */
    protected val histories = ArrayList<T>()

    /**
     * Lazy, so the abstract itemLayout is first read in initViews, not while the base class is
     * being constructed.
     */
    protected val historyAdapter by lazy {
        object : MultiTypeAdapter<T>(histories, { _, _ -> }) {
            override fun bindData(holder: BindingViewHolder, position: Int, data: T) {
                onBind(holder, position, data)
            }
        }.apply {
            setDefaultLayout(itemLayout)
        }
    }

    /**
     * Holds a View visibility constant and is set only in refreshComplete.
     */
    val topActionVisible = MutableLiveData(View.GONE)

    /**
     * 1-based page index; callers set it before loadData, because getData is called with
     * currentPage rather than loadData's page argument.
     */
    protected var currentPage = 1

    private var sourcePageName = ""

    var lScrollListener: LRecyclerView.ScrollListener = object : LRecyclerView.ScrollListener {
        override fun onHeaderStartPullDown(): Boolean {
            return false
        }

        override fun onScrollUp() {

        }

        override fun onScrollDown() {
        }

        // Loads the next page only when the footer is neither Loading nor TheEnd, so repeated
        // bottom callbacks during a request don't fire duplicate requests; e.g. Normal with
        // currentPage 2 loads page 3 with LoadType.UP.
        override fun onBottom() {
            val state = LoadingFooterHelper.getLoadingState(binding.recyclerView)
            if (state != LoadingFooter.State.TheEnd && state != LoadingFooter.State.Loading) {
                currentPage++
                setFooterViewState(LoadingFooter.State.Loading)
                loadData(currentPage, LoadType.UP)
            }
        }

        override fun onScrolled(dx: Int, dy: Int) {
            LogUtil.log("垂直滑动距离 $dy")
        }

        // Resets to page 1 and clears the footer before reloading, although pull refresh is
        // switched off in initViews.
        override fun onRefresh() {
            currentPage = 1
            setFooterViewState(LoadingFooter.State.Normal)
            loadData(currentPage, LoadType.REFRESH)
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_wallet_income_layout

    override fun enableEvent(): Boolean = true

    override fun setFirstLoad(firstLoad: Boolean) {
    }

    private fun initViews() {
        binding.apply {
            recyclerView.apply {
                setLScrollListener(lScrollListener)

                setClipToPadding(false)
                setPullRefreshEnabled(false)
                // Starts with no-more set; setHasMore flips this flag once subclasses know whether
                // more pages exist.
                setNoMore(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = LRecyclerViewAdapter(root.context, historyAdapter)
            }

            viewModel = this@WalletHistoryFragment.viewModel
            setFragment(this@WalletHistoryFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initObserver()
        loadData()
    }

    abstract fun initObserver()

    abstract val itemLayout: Int
    abstract fun onBind(holder: BindingViewHolder, position: Int, data: T)
    protected fun loadData(page: Int = 1, operate: LoadType = LoadType.DEFAULT) {
        viewModel.loadData(requireContext(), page, {
            getData(currentPage)
        }, {
            // The first branch only shows NOCONTENT when nothing is listed yet, so a failed reload
            // keeps existing rows visible.
            if (page == 1) {
                if (histories.isEmpty()) {
                    viewModel.dataStatuses.value = DataStatusView.Status.NOCONTENT
                    viewModel.dataStatusVisible.value = View.VISIBLE
                }
            } else {
                setHasMore(false, LoadingFooter.State.NetWorkError)
            }
        })
    }

    abstract fun getData(page: Int)

    override fun initFragViewModel(): WalletViewModel {
        showLog("Thread id is ${Thread.currentThread().id}")
        return WalletViewModel()
    }

    /**
     * Retry from the status view: shows LOADING and restarts from page 1.
     */
    fun dataStatusClick(v: View) {
        currentPage = 1
        viewModel.dataStatuses.value = DataStatusView.Status.LOADING
        viewModel.dataStatusVisible.value = View.VISIBLE
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // Reports how long the page was open, together with the source page the host activity set
        // through setSourcePage.
        val duration = System.currentTimeMillis() - openTime
        AnalyticsTracker.reportPageDuration(requireContext(), pageName, getSourcePage(), duration)
    }

    /**
     * Delivered on the main thread, so the LiveData writes in loadData's callback path can use
     * value directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogEvent(event: DialogEvent) {
        when (event.type) {
            "withdrawal_success" -> {
                currentPage = 1
                loadData()
            }
        }
    }

    /**
     * Top action shows only for a non-empty list past page 1; e.g. currentPage 3 with rows gives
     * VISIBLE, while page 1 always gives GONE.
     */
    protected fun refreshComplete() {
        binding.recyclerView.refreshComplete()

        if (histories.isNotEmpty() && currentPage > 1) {
            topActionVisible.value = View.VISIBLE
        } else {
            topActionVisible.value = View.GONE
        }
    }

    override fun getAutoEventState(): Boolean = super<EventHelper>.getAutoEventState()

    override fun setSourcePage(sourcePage: String) {
        sourcePageName = sourcePage
    }

    override fun getSourcePage(): String = sourcePageName

    fun setFooterViewState(state: LoadingFooter.State) {
        LoadingFooterHelper.setFooterState(binding.recyclerView, state)
    }

    /**
     * errorState defaults to TheEnd, which also stops onBottom from loading further pages.
     */
    protected fun setHasMore(hasMore: Boolean, errorState: LoadingFooter.State = LoadingFooter.State.TheEnd) {
        binding.recyclerView.setNoMore(!hasMore)

        if (hasMore) {
            setFooterViewState(LoadingFooter.State.Normal)
        } else {
            setFooterViewState(errorState)
        }
    }

    fun toListTop(v: View) {
        if (histories.isNotEmpty()) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }
}
