/*
 * Drives one product channel's list: it sets up an LRecyclerView with a two-column staggered grid,
 * fetches pages through ProductHomeRequest, turns each response into CSGProductListItem rows and
 * publishes them on listMutableLiveData. initList must run before loadData, any scroll callback or
 * any click-driven load, because rvList is lateinit and is used on every load path. updateChannel
 * chooses the request: index 0 calls getProductRecommend, and any other index calls
 * getProductChannelData with channelInfo.channelId. renderList merges delivered rows into
 * itemList, which the PagerHost adapter and the span lookup both read. currentPage is shared
 * state: scroll callbacks and onRetry set it before a load, and failure paths step it back one
 * page so the next attempt asks for the same page again.
 */
package com.obtavel.android.checkprice.vm

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtavel.android.R
import com.obtavel.android.checkprice.adapter.product.PagerHost
import com.obtavel.android.checkprice.bean.CSGProductListItem
import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity
import com.obtavel.android.checkprice.newBean.ProductClassicTypeBean
import com.obtavel.android.checkprice.request.ProductHomeRequest
import com.obtavel.android.checkprice.request.ProductListData
import com.obtavel.android.checkprice.request.ProductRecommendData
import com.obtavel.android.checkprice.request.RecommendInfo
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity
import com.obtavel.android.common.EnvConfigHolder
import com.obtavel.android.editor.nui.logLifecycle
import com.obtavel.android.editor.nui.logNoOp
import com.obtavel.android.follow.api.NewCalendarLauncher
import com.obtavel.android.hotSale.ui.HotSaleMainActivity
import com.obtavel.android.load.RefreshType
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.ListViewModel
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.ui.XBWebViewActivity
import com.obtavel.android.ui.recycler.LoadingFooterHelper
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter
import com.obtavel.android.ui.recyleview.view.LoadingFooter
import com.obtavel.android.util.ActivityUtil
import com.obtavel.android.util.ToastUtils
import com.obtavel.android.view.DataStatusView
import io.reactivex.rxjava3.functions.Consumer

/**
 * 产品页频道模板
 */
open class CSGProductChannelViewModel : ListViewModel<ProductHomeRequest>() {
    /**
     * Stored by initList and passed to the PagerHost built there.
     */
    lateinit var childFragmentManager: FragmentManager
    /**
     * Built in initList over itemList; renderList uses it to bind data and notify item changes.
     */
    private lateinit var adapter: PagerHost

    //频道请求数据监听
    var listMutableLiveData = MutableLiveData<ProductListData>()
    /**
     * True only when updateChannel receives a non-negative index and non-null info; no other code
     * in this class reads it.
     */
    private val channelEnable = MutableLiveData(false)

    //频道信息
    var channelIndex: Int = -1

    /**
     * When this is null, both load paths show the ERROR status view and send no request.
     */
    var channelInfo: RecommendInfo? = null

    // 延迟初始化属性
    private val provider: ProductHomeRequest by lazy {
        // Created on first access, so no provider exists until the first load.
        ProductHomeRequestProvider()
    }

    /**
     * Assigned in initList; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rvList: LRecyclerView // 列表

    // 监听
    var scrollListener: LRecyclerView.ScrollListener = object : LRecyclerView.ScrollListener {
        override fun onScrolled(dx: Int, dy: Int) {}

        override fun onScrollUp() {}

        override fun onScrollDown() {}

        // Returns while the footer shows TheEnd or Loading, so a second bottom event cannot start
        // a duplicate request. Otherwise the page advances before the request (for example from 2
        // to 3), and the failure paths step it back to 2.
        override fun onBottom() {
            val loadingState = LoadingFooterHelper.getLoadingState(rvList)
            if (loadingState == LoadingFooter.State.TheEnd || loadingState == LoadingFooter.State.Loading) {
                return
            }
            currentPage++
            setFooterState(LoadingFooter.State.Loading)
            this@CSGProductChannelViewModel.logLifecycle("默认网络请求4")
            loadData(RefreshType.UP, currentPage)
        }

        override fun onHeaderStartPullDown(): Boolean {
            return false
        }

        // Resets to page 1 so that renderList replaces itemList instead of appending, and clears
        // any end or error footer.
        override fun onRefresh() {
            currentPage = 1
            setFooterState(LoadingFooter.State.Normal)
            this@CSGProductChannelViewModel.logLifecycle("默认网络请求3")
            loadData(RefreshType.REFRESH, currentPage)
        }
    }
    /**
     * Wraps the PagerHost adapter; it stays null until initList runs.
     */
    var mAdapter: LRecyclerViewAdapter? = null
    /**
     * Only renderList changes this list; the error paths check whether it is empty to decide
     * between a full-page status and a footer state.
     */
    private val itemList = arrayListOf<CSGProductListItem>() // 列表项数据

    private var currentPage: Int = 1 // 当前页码

    /**
     * Swallows ActivityNotFoundException, so a target that cannot be resolved makes the click do
     * nothing.
     */
    private fun startTargetActivity(context: Context, clazz: Class<*>) {
        val intent = Intent(context, clazz)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * Used for every index except 0. It requests by channelId and maps the reply through
     * convertRecommendResult, then tracks the subscription in compositeDisposable.
     */
    private fun loadChannelData(operate: RefreshType, page: Int) {
        val recommend = channelInfo
        if (recommend != null) {
            compositeDisposable.add(
                observe(provider.getProductChannelData(recommend.channelId, page))
                    .map { convertRecommendResult(page, it) }
                    .subscribe(createSuccessConsumer(operate), createErrorConsumer(operate))
            )
        } else {
            dataStatuses.value = DataStatusView.Status.ERROR
            dataStatusVisible.value = View.VISIBLE
        }
    }

    /**
     * Used for index 0. channelInfo is only checked for null, because the request takes just the
     * page. The reply is mapped through convertChannelResult.
     */
    private fun loadRecommendData(operate: RefreshType, page: Int) {
        if (channelInfo != null) {
            compositeDisposable.add(
                observe(provider.getProductRecommend(page))
                    .map { convertChannelResult(page, it) }
                    .subscribe(createSuccessConsumer(operate), createErrorConsumer(operate))
            )
        } else {
            dataStatuses.value = DataStatusView.Status.ERROR
            dataStatusVisible.value = View.VISIBLE
        }
    }

    /**
     * Steps the page back, ends the refresh and footer spinners, then picks the feedback. A
     * DEFAULT or REFRESH failure shows the full-page error only if no rows are on screen. A
     * load-more failure sets a NetWorkError footer. A toast always follows, and an UP failure
     * reports the event with an empty page string.
     */
    private fun createErrorConsumer(operate: RefreshType) = Consumer<Throwable> {
        if (currentPage > 1) {
            currentPage--
        }
        finishLoading()
        if (operate == RefreshType.DEFAULT || operate == RefreshType.REFRESH) {
            // initial error
            if (itemList.isNullOrEmpty()) {
                dataStatuses.value = DataStatusView.Status.ERROR
                dataStatusVisible.value = View.VISIBLE
            }
        } else {
            // load more error
            updateFooter(false, LoadingFooter.State.NetWorkError)
        }
        showErrorToast(it)
        if (::rvList.isInitialized && operate == RefreshType.UP) {
            ProductEvents.reportProductHome(rvList.context, "", "上拉加载")
        }
    }

    private fun createSuccessConsumer(operate: RefreshType) =
        Consumer<BaseResult<ProductListData>> {
            // Success is the string errcode "0". Any other code takes the same rollback and status
            // steps as a thrown error, but shows no toast.
            if ("0" == it.errcode) { //success data
                if (operate == RefreshType.DEFAULT || operate == RefreshType.REFRESH) {
                    // initial
                    if (!it.data.list.isNullOrEmpty()) {
                        // No refreshComplete here: renderList ends with finishLoading once the
                        // observer delivers the data.
                        dataStatusVisible.value = View.GONE
                        listMutableLiveData.value = it.data
                    } else {
                        // An empty first page shows NO_DATA only when nothing is already listed;
                        // otherwise the existing rows stay visible.
                        if (itemList.isNullOrEmpty()) {
                            dataStatuses.value = DataStatusView.Status.NO_DATA
                            dataStatusVisible.value = View.VISIBLE
                        } else {
                            dataStatusVisible.value = View.GONE
                        }
                        rvList.refreshComplete()
                    }
                    // More pages exist only if currentPage is below totalPage and this page had
                    // rows. For example, page 1 of 3 gives a Normal footer with setNoMore(false),
                    // while page 1 of 1 gives TheEnd.
                    updateFooter(
                        currentPage < it.data.totalPage && it.data.list.isNullOrEmpty()
                            .not(), LoadingFooter.State.TheEnd
                    )
                } else {
                    // more
                    if (!it.data.list.isNullOrEmpty()) {
                        // The next page is appended by renderList; the footer reopens while pages
                        // remain, e.g. page 2 of 3 stays Normal and page 3 of 3 shows TheEnd.
                        listMutableLiveData.value = it.data
                        // update footer
                        updateFooter(
                            currentPage < it.data.totalPage,
                            LoadingFooter.State.TheEnd
                        )
                    } else {
                        // A successful but empty extra page ends paging even if totalPage says
                        // more pages remain.
                        updateFooter(false, LoadingFooter.State.TheEnd)
                    }
                }
            } else {
                //error data
                if (currentPage > 1) {
                    // Keeps the failed page number, so the next bottom event requests it again.
                    currentPage--
                }
                finishLoading()
                if (operate == RefreshType.DEFAULT || operate == RefreshType.REFRESH) {
                    // initial error
                    if (itemList.isNullOrEmpty()) {
                        dataStatuses.value = DataStatusView.Status.ERROR
                        dataStatusVisible.value = View.VISIBLE
                    }
                } else {
                    // load more error
                    updateFooter(false, LoadingFooter.State.NetWorkError)
                }
            }
            // Runs after any rollback, so a failed load-more reports the page number after it has
            // been stepped back.
            if (::rvList.isInitialized && operate == RefreshType.UP) {
                ProductEvents.reportProductHome(
                    rvList.context,
                    currentPage.toString(),
                    "上拉加载"
                )
            }
        }

    /**
     * Uses rvList.context, so it also depends on initList having run.
     */
    private fun showErrorToast(it: Throwable) {
        // A null or blank message falls back to the generic no-network tip.
        if (it.message.isNullOrBlank()) {
            ToastUtils.showToastRes(
                rvList.context,
                R.string.net_no_found_tip,
                Toast.LENGTH_SHORT
            ) // 显示无网络提示
        } else {
            ToastUtils.showToastText(rvList.context, it.message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Resets the footer to Normal and ends the pull-to-refresh animation; updateFooter may then
     * replace the footer state.
     */
    private fun finishLoading() {
        setFooterState(LoadingFooter.State.Normal)
        rvList.refreshComplete() // 刷新完成
    }

    /**
     * A true status reopens paging. A false status shows the given state, and setNoMore is true
     * only for TheEnd, so a NetWorkError footer still allows another bottom load.
     */
    private fun updateFooter(
        status: Boolean,
        state: LoadingFooter.State
    ) {
        if (status) {
            rvList.setNoMore(false) // 有更多数据
            setFooterState(LoadingFooter.State.Normal) // 设置初始状态
        } else {
            rvList.setNoMore(state == LoadingFooter.State.TheEnd) // 没有更多数据
            setFooterState(state) // 设置相应状态
        }
    }


    /**
     * Copies errcode and errmsg, and builds rows only for a "0" code with data. Page 1 first adds
     * header rows in a fixed order: banner as type 1, classification as type 0 if it has at most
     * 10 entries (else type 5), bannerManual as type 6 and bannerManu as type 9. Product rows on
     * every page follow: type 10 when isRankData, otherwise type 4. For example, 12 classification
     * entries give one type 5 row.
     */
    private fun convertRecommendResult(
        currentPage: Int,
        result: BaseResult<ProductRecommendData>
    ): BaseResult<ProductListData> {
        val target = BaseResult<ProductListData>()
        target.errcode = result.errcode
        target.errmsg = result.errmsg
        val list = arrayListOf<CSGProductListItem>()
        if ("0" == target.errcode && result.data != null) {
            if (currentPage == 1) {
                if (!result.data.banner.isNullOrEmpty()) {
                    list.add(
                        CSGProductListItem(
                            1,
                            result.data.banner
                        )
                    )
                }
                if (result.data.classification.isNullOrEmpty().not()) {

                    val converList = result.data
                        .classification!!
                        .map {
                            // Copies each classification entry field by field into a new
                            // ProductClassicTypeBean.
                            ProductClassicTypeBean().apply {
                                icon = it.icon
                                name = it.name
                                subId = it.subId
                                navigateUrl = it.navigateUrl
                            }
                        }.toList()
                    list.add(
                        CSGProductListItem(
                            if (converList.size <= 10)
                                0
                            else
                                5,
                            converList
                        )
                    )
                }
                if (!result.data.bannerManual.isNullOrEmpty()) {
                    list.add(
                        CSGProductListItem(
                            6,
                            result.data.bannerManual
                        )
                    )
                }

                if (result.data.bannerManu.isNullOrEmpty().not()) {
                    list.add(
                        CSGProductListItem(
                            9,
                            result.data.bannerManu
                        )
                    )
                }
            }
            if (!result.data.productList.isNullOrEmpty()) {
                val productList = result.data.productList
                    ?.map {
                        if (it.isRankData) CSGProductListItem(
                            10,
                            it
                        ) else CSGProductListItem(
                            4,
                            it
                        )
                    }?.toList()

                if (productList.isNullOrEmpty().not()) {

                    list.addAll(productList!!)
                }
            }
        }
        // A reply without data still yields an empty list and zero pages, so callers always get
        // non-null data.
        val pageCount = result.data?.totalPage ?: 0
        target.data = ProductListData(list, pageCount)
        return target
    }

    /**
     * Page 1 adds a banner row (type 1) when a banner is present, then a type 2 row with no
     * payload every time. It then adds a type 3 row holding the first four activities only when at
     * least four exist, so 6 activities keep 4 and 3 activities add none. Next comes bannerManual
     * as type 6. Product rows are type 4 whether or not isRankData is set.
     */
    private fun convertChannelResult(
        currentPage: Int,
        result: BaseResult<ProductRecommendData>
    ): BaseResult<ProductListData> {
        val target = BaseResult<ProductListData>()
        target.errcode = result.errcode
        target.errmsg = result.errmsg
        val list = arrayListOf<CSGProductListItem>()
        if ("0" == target.errcode && result.data != null) {

            if (currentPage == 1) {
                if (!result.data.banner.isNullOrEmpty()) {
                    list.add(
                        CSGProductListItem(
                            1,
                            result.data.banner
                        )
                    )
                }
                list.add(
                    CSGProductListItem(
                        2,
                    )
                )
                if (result.data.activity.isNullOrEmpty().not() && result.data
                        .activity!!.size >= 4
                ) {

                    val activityList = result.data.activity!!.subList(0, 4)
                    list.add(
                        CSGProductListItem(
                            3,
                            activityList
                        )
                    )
                }

                if (!result.data.bannerManual.isNullOrEmpty()) {
                    list.add(
                        CSGProductListItem(
                            6,
                            result.data.bannerManual
                        )
                    )
                }
            }
            if (!result.data.productList.isNullOrEmpty()) {
                val productList = result.data.productList
                    ?.map {
                        if (it.isRankData) CSGProductListItem(
                            4,
                            it
                        ) else CSGProductListItem(
                            4,
                            it
                        )
                    }?.toList()

                if (productList.isNullOrEmpty().not()) {

                    list.addAll(productList!!)
                }
            }
        }
        val pageCount = result.data?.totalPage ?: 0
        target.data = ProductListData(list, pageCount)
        return target
    }

    /**
     * The default page is read from currentPage at call time. With no network, no request is sent
     * and the offline status, footer and toast are set here instead.
     */
    fun loadData(operate: RefreshType = RefreshType.DEFAULT, page: Int = currentPage) {
        if (ActivityUtil.isNetworkAvailable(rvList.context)) {
            if (channelIndex == 0) {
                loadRecommendData(operate, page)
            } else
                loadChannelData(operate, page)
        } else {
            // Load-more failures leave the status view alone; other operations show NOCONTENT only
            // when the list is empty.
            if (operate != RefreshType.UP) {
                if (itemList.isNullOrEmpty()) {
                    dataStatuses.value = DataStatusView.Status.NOCONTENT
                    dataStatusVisible.value = View.VISIBLE
                }
            }
            // Beyond page 1 the footer shows NetWorkError so the list can retry, and currentPage
            // is rolled back on this path.
            if (page > 1) {
                // Steps back the page the scroll listener already advanced, and the NetWorkError
                // footer keeps paging possible for a retry.
                if (currentPage > 1) {
                    currentPage--
                }

                rvList.refreshComplete()
                updateFooter(false, LoadingFooter.State.NetWorkError)
            } else {
                finishLoading()

                // On page 1 this runs after the NOCONTENT assignment above, so the status left
                // showing is ERROR, which onRetry accepts.
                setDataStatus(DataStatusView.Status.ERROR)
            }
            // 显示无网络提示
            ToastUtils.showToastRes(rvList.context, R.string.net_no_found_tip, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Must run before loadData; otherwise channelIndex stays -1 and the channel request path is
     * used.
     */
    fun updateChannel(channelIndex: Int, channelInfo: RecommendInfo?) {
        this.channelIndex = channelIndex
        this.channelInfo = channelInfo

        channelEnable.value = channelIndex >= 0 && channelInfo != null
    }


    /**
     * Must be called before any loading; it assigns rvList, which every load, toast and footer
     * path uses.
     */
    fun initList(childFragmentManager: FragmentManager, rvList: LRecyclerView, channelName: String) {
        this.rvList = rvList
        this.childFragmentManager = childFragmentManager

        rvList.clipToPadding = false
        rvList.setPullRefreshEnabled(true) // 启用下拉刷新
        // Paging stays closed until the first successful response calls updateFooter.
        rvList.setNoMore(true) // 禁用更多数据加载
        rvList.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        adapter = PagerHost(itemList, childFragmentManager, channelName)
        adapter.setListener(this)

        mAdapter =
            LRecyclerViewAdapter(
                rvList.context, adapter
            )

        // Type 4 and type 10 rows take one of the two columns, and every other row spans both.
        // Positions at or past itemList.size get one span.
        mAdapter!!.setSpanSizeLookup(object : LRecyclerViewAdapter.SpanSizeLookup {
            override fun getSpanSize(position: Int): Int {
                return if (position < itemList.size) {
                    if (itemList[position].type == 4
                        || itemList[position].type == 10
                    ) 1 else 2
                } else {
                    1
                }
            }
        })
        rvList.adapter = mAdapter
    }

    fun setFooterState(state: LoadingFooter.State) {
        LoadingFooterHelper.setFooterState(rvList, state)
    }

    private fun setDataStatus(status: DataStatusView.Status = DataStatusView.Status.ERROR) {
        dataStatuses.value = status
        dataStatusVisible.value = View.VISIBLE
    }

    /**
     * Page 1 replaces all rows and redraws. A later page appends and notifies only the new range;
     * for example, 20 rows plus 10 new ones insert at position 20 with a count of 10. The call
     * always ends with finishLoading.
     */
    fun renderList(data: ProductListData) {
        adapter.bindData(data, currentPage)

        if (currentPage == 1) {
            itemList.clear()

            if (!data.list.isNullOrEmpty()) {
                itemList.addAll(data.list)
            }
            adapter.notifyDataSetChanged()
        } else {
            if (!data.list.isNullOrEmpty()) {
                val insertPosition = itemList.size
                itemList.addAll(data.list)
                adapter.notifyItemRangeInserted(insertPosition, itemList.size - insertPosition)
            }
        }
        finishLoading()
    }

    /**
     * Shows the loading status before the first request.
     */
    override fun create() {
        "product channel viewModel creating ".logNoOp()
        setDataStatus(DataStatusView.Status.LOADING)
    }


    /**
     * Dispatches by view id. The ranking entry builds its URL from the configured base URL, diy
     * and hot_sale go through startTargetActivity, and pk ignores any exception thrown while
     * starting.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.ranking -> { //热门榜单
                val intent = Intent(view.context, XBWebViewActivity::class.java)
                intent.putExtra("sourcePage", "产品推荐页")
                intent.putExtra("url", EnvConfigHolder.getInstance().getBaseUrl() + "/products/zolhotlist.html")
                view.context.startActivity(intent)
            }

            R.id.diy -> {
                startTargetActivity(view.context, ProductAssembleSquareActivity::class.java)
            }

            R.id.calendar -> { //日历
                NewCalendarLauncher.startCalendar(view.context)
            }

            R.id.hot_sale -> { //热销排行榜
                startTargetActivity(view.context, HotSaleMainActivity::class.java)
            }

            R.id.pk -> {
                try {
                    val intent = Intent(view.context, ProductCompareMainActivity::class.java)
                    intent.putExtra("sourcePage", "产品推荐页")
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * Acts only on ERROR or NO_DATA, so a tap during LOADING or NOCONTENT does nothing. It
     * restarts from page 1 with a DEFAULT load.
     */
    fun onRetry(view: View?) {
        if (dataStatuses.value == DataStatusView.Status.ERROR || dataStatuses.value == DataStatusView.Status.NO_DATA) {
            setDataStatus(DataStatusView.Status.LOADING)
            currentPage = 1
            this.logLifecycle("默认网络请求2")
            loadData(RefreshType.DEFAULT, currentPage)
        }
    }
}
