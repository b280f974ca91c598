/*
 * Drives the product browsing history screen. loadPage fetches one page of mine or followed
 * history, chosen by pageMode; buildHistoryList turns the reply into BuyPhoneBean rows tagged with
 * type codes, and onHistoryLoaded publishes them through collectList. updateList rebuilds the
 * items list that a single MultiTypeAdapter shows on both historyList and hotList, adding header,
 * empty and footer rows. The first page decides hotMode, which picks the visible refresh layout
 * and the row type that is built. initView has to run first, since it sets the lateinit binding,
 * fragment and adapter that the other calls use; a successful swipe-delete reloads page one.
 */
package com.obtavel.android.follow.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsUtil
import com.luck.picture.lib.tools.DoubleUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.obtavel.android.R
import com.obtavel.android.common.AppConfig
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.FollowNofollowLayoutBinding
import com.obtavel.android.databinding.ItemFollowHotListEmptyBinding
import com.obtavel.android.databinding.ItemFollowMineListEmptyBinding
import com.obtavel.android.databinding.ItemFollowProductHotListLayoutBinding
import com.obtavel.android.databinding.ItemProductHistoryListLayoutBinding
import com.obtavel.android.databinding.ProductHistoryLayoutBinding
import com.obtavel.android.editor.nui.LogUtil
import com.obtavel.android.favorites.BuyPhoneBean
import com.obtavel.android.favorites.CollectProductListBean
import com.obtavel.android.favorites.FollowProductHistoryResult
import com.obtavel.android.favorites.MyFavoriteRequest
import com.obtavel.android.favorites.ProductSelectActivity
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.view.DataStatusView
import events.ScrollTopEvent
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ProductHistoryListViewModel: GMVVMViewModel<MyFavoriteRequest>() {

    lateinit var binding: ProductHistoryLayoutBinding

    /**
     * Both are created in initView with the root view's context; checkBackToTop casts
     * layoutManager to LinearLayoutManager.
     */
    var layoutManager : RecyclerView.LayoutManager? = null
    var secondLayoutManager : RecyclerView.LayoutManager? = null

    lateinit var adapter: MultiTypeAdapter<BuyPhoneBean>

    var sourcePage: String? = null
    var pageMode: String? = null // 页面状态 mineProduct 我的产品

    var priceChangeType = 0

    var currentPage = 1 // 页码默认第一页

    private var previousPage = 1 // 请求前的页码

    /**
     * Recomputed only when page one arrives: true when the history list is empty, forced false in
     * mineProduct mode; updateList uses it to pick the layout and header rows.
     */
    var hotMode = false // 是否处于热门模式

    /**
     * Set from totalPage > currentPage for each loaded page; updateList passes it to the active
     * refresh layout, and a false value adds the end footer row.
     */
    var enableLoadMore = false // 是否下一页

    /**
     * Raised when page one flips hotMode; updateList scrolls the active list to position 0 once
     * and then clears it.
     */
    var needScrollToTop = false // 是否需要返回顶部

    var filter:String? = "全部" // 默认为全部

    var pageName = "我关注产品浏览历史"

    val manageState = MutableLiveData<Boolean>(false) // 管理状态

    /**
     * Backing list handed to the adapter in initView; rebuilt by updateList and cleared after a
     * delete, and both the swipe menu and the delete click index into it by position.
     */
    private val items = ArrayList<BuyPhoneBean>()

    val pageState = MutableLiveData<DataStatusView.Status>(DataStatusView.Status.LOADING)

    val footerVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * Called for each row to build its swipe menu; see buildSwipeMenu.
     */
    private val swipeMenuCreator: SwipeMenuCreator =
        SwipeMenuCreator { leftMenu, rightMenu, position ->  buildSwipeMenu(leftMenu, rightMenu, position)}

    // 侧滑菜单 点击监听器
    private val swipeMenuItemClickListener =
        OnItemMenuClickListener { menuBridge, position -> onSwipeMenuItemClick(menuBridge, position) }

    /**
     * Holds only the rows built from the latest reply, not the accumulated list; changePageState
     * reads it to decide NO_DATA.
     */
    val collectList = MutableLiveData<ArrayList<BuyPhoneBean>>(ArrayList())

    private lateinit var fragment: Fragment

    /**
     * 删除回调
     */
    private fun onDeleteResult(result: BaseResult<*>) {
        // On success the list is emptied at once and page one is reloaded, so the deleted row is
        // gone before the new reply arrives; errmsg is toasted whatever errcode is.
        if (result.errcode == "0") {
            items.clear()
            adapter.notifyDataSetChanged()
            loadPage(type = 4)
        }
        totastInfo.value = result.errmsg
    }

    private fun onDeleteError(error: Throwable) {
        totastInfo.value = "删除失败"
    }

    /**
     * 无限滚动监听 【上拉加载更多】
     */
    private fun onPullUpLoadMore(it: RefreshLayout) {
        // The next page follows currentPage, which loadPage set to the last requested page, e.g.
        // after page 2 loads this asks for page 3.
        loadPage(page = currentPage + 1, type = 2)
    }

    /**
     * 无限滚动监听 【下拉 刷新页面】
     */
    private fun onPullDownRefresh(it: RefreshLayout) {
        // Page 1 resets currentPage; the type value only appears in loadPage's log line, so these
        // four handlers differ only in the page number they ask for.
        loadPage(type = 2, page = 1)
    }

    /**
     * Bound to hotRefreshLayout; the request still follows pageMode, not which layout was pulled.
     */
    private fun onMineRefresh(it: RefreshLayout) {
        loadPage(page = 1, type = 5)
    }

    private fun onMineLoadMore(it: RefreshLayout) {
        loadPage(page = currentPage + 1, type = 3)
    }

    /**
     * Turns a reply into rows: 904 for history products, 905 for hot products, and a 906 end
     * footer when no further page exists. A non-zero errcode toasts errmsg and returns an empty
     * list.
     */
    private fun buildHistoryList(page: Int, result: BaseResult<*>): ArrayList<BuyPhoneBean>{
        val temp = ArrayList<BuyPhoneBean>()
        if (result.errcode == "0") {
            val body = result.data as FollowProductHistoryResult
            // 测试模式下 浏览历史数据作为热门数据展示
            if (AppConfig.getInstance().isTestMode()) {
                showLog("测试 未 浏览")
                if (body.hotProductInfo != null) {
                    if (body.hotProductInfo?.list.isNullOrEmpty()) {
                        body.hotProductInfo = body.historyProductInfo
                    }
                }else {
                    body.hotProductInfo = body.historyProductInfo
                }
                body.historyProductInfo = null
            }
            // Only page one can switch mode; later pages keep the mode and row type from page one.
            // E.g. an empty history list while hotMode is false gives firstModel true, so hotMode
            // flips and needScrollToTop is raised.
            if (page == 1) {
                val firstModel = if (body.historyProductInfo?.list.isNullOrEmpty()) true else false
                if (firstModel != hotMode) {
                    needScrollToTop = true
                    hotMode = firstModel
                }

                // This runs after the flip check, so needScrollToTop may already be raised even
                // though mineProduct stays in history mode.
                if (pageMode == "mineProduct")  hotMode = false
            }
            if (hotMode) {
                if (body.hotProductInfo != null && !body.hotProductInfo?.list.isNullOrEmpty()) {
                    val itemsResult = body.hotProductInfo
                    showLog("当前热门产品 记录更新 currentPage = ${currentPage}, totalPage = ${itemsResult?.totalPage}")
                    itemsResult?.let {
                        // Compared with the requested page, e.g. totalPage 3 and currentPage 3
                        // give false, so the 906 footer closes the list.
                        enableLoadMore = it.totalPage > currentPage
                        if (!it.list.isNullOrEmpty()) {
                            val items = it.list.map {
                                BuyPhoneBean(905, it)
                            }
                            temp.addAll(items)
                        }
                        showLog("当前浏览历史 热门产品 记录更新 添加末尾判断 $enableLoadMore")
                        if (!enableLoadMore) {
                            showLog("当前浏览历史 热门产品 记录更新 添加末尾 $enableLoadMore")
                            temp.add(BuyPhoneBean(906, ""))
                        }
                    }
                }
            } else {
                // 浏览历史更新 数据更新
                val itemsResult = body.historyProductInfo
                // A null or empty history list adds nothing, not even the footer, and leaves
                // enableLoadMore as it was; the hot branch above behaves the same way.
                if (itemsResult != null && !itemsResult.list.isNullOrEmpty()) {
                    showLog("当前浏览历史 记录更新 currentPage = ${currentPage}, totalPage = ${itemsResult.totalPage}")
                    itemsResult.let {
                        enableLoadMore = it.totalPage > currentPage
                        if (!it.list.isNullOrEmpty()) {
                            val items = it.list.map {
                                BuyPhoneBean(
                                    904,
                                    it
                                )
                            }
                            temp.addAll(items)
                        }
                        showLog("当前浏览历史 记录更新 添加末尾判断 $enableLoadMore")
                        if (!enableLoadMore) {
                            showLog("当前浏览历史 记录更新 添加末尾 $enableLoadMore")
                            temp.add(BuyPhoneBean(906, ""))
                        }
                    }
                }
            }
        }else {
            totastInfo.value = result.errmsg
        }
        return temp
    }

    private fun onHistoryLoaded(items: ArrayList<BuyPhoneBean>) {
        LogUtil.e("浏览历史数据长度：${items.size}", "我关注 浏览历史")
        // Only publishes the built rows; items and the refresh layouts are not touched here.
        collectList.value = items
    }

    private fun onHistoryLoadError(error: Throwable) {
        LogUtil.e("浏览历史数据 失败 ${error.message}", "我关注 浏览历史")
        totastInfo.value = "获取失败"
        // loadPage already set currentPage to the requested page. Restoring the page held before
        // the request means a retried load-more asks for the same page again, e.g. a failed load
        // of page 3 returns to 2.
        currentPage = previousPage
        // Both refresh layouts get the same calls whichever one is visible; changePageState then
        // sets NO_DATA only if collectList is empty.
        binding.historyRefreshLayout.m()
        binding.historyRefreshLayout.e0()
        binding.hotRefreshLayout.m()
        binding.hotRefreshLayout.e0()
        changePageState()
    }

    private fun onSwipeMenuItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        menuBridge.a() // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        val direction = menuBridge.b() // 左侧还是右侧菜单。
        val menuPosition = menuBridge.c() // 菜单在RecyclerView的Item中的Position。

        // -1 为右侧菜单
        if (direction == -1) {
            onMenuClick(adapterPosition, menuPosition)
        }
    }

    /**
     * 构建菜单
     */
    private fun buildSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        viewType: Int
    ) {

        // viewType is used as an index into items, so only history rows (904 with a
        // CollectProductListBean) get the delete item, sized by the dp_66 dimension; hot, header,
        // empty and footer rows get no menu.
        val context = fragment.requireContext()
        val width = context.resources.getDimensionPixelSize(R.dimen.dp_66)

        val view = items[viewType]
        if (view.type == 904 && view.data is CollectProductListBean) {
            rightMenu.a(SwipeMenuItem(context)
                .k(R.color.color_ff5252_90)
                .s("删除")
                .u(Color.WHITE)
                .x(Typeface.defaultFromStyle(Typeface.BOLD))
                .w(12) // 文字字体大小
                .z(width)  // 每个Item的宽
                .o(ViewGroup.LayoutParams.MATCH_PARENT)
            ) // 选填
        }
    }

    /**
     * Relies on initView having set layoutManager. Posts true once the first visible row is past
     * index 2, e.g. index 3 posts true and index 2 posts false; it posts on every scroll callback,
     * not only when the answer changes.
     */
    fun checkBackToTop() {
        val firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisiblePosition > 2) {
            EventBus.getDefault().post(ScrollTopEvent(true))
        }else {
            EventBus.getDefault().post(ScrollTopEvent(false))
        }
    }

    /**
     * Reattaches the fragment tagged hotProductHistory if it exists, otherwise adds a new one from
     * EmptyHintFragmentFactory into container; commitAllowingStateLoss lets the commit run even
     * after state has been saved.
     */
    private fun attachHotFragment(supportFragmentManager: FragmentManager, container: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        supportFragmentManager.findFragmentByTag("hotProductHistory")?.let {
            transaction.attach(it)
        } ?: run {
            val factoryFragment = EmptyHintFragmentFactory.create(3, "您还未浏览产品", sourcePage)
            transaction.add(container, factoryFragment,"hotProductHistory")
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Deletes only this row's skuId, and menuPosition does not change what is deleted; a row whose
     * data is null returns without sending a request.
     */
    private fun onMenuClick(adapterPosition: Int, menuPosition: Int) {
        val bean = items[adapterPosition].data as CollectProductListBean? ?: return
        deleteProducts(setOf(bean.skuId))
    }

    /**
     * Null or empty ids toast a hint and send nothing; otherwise the ids are joined with commas in
     * one request, e.g. {A, B} becomes "A,B".
     */
    private fun deleteProducts(favIds: Set<String>?) {
        if (favIds.isNullOrEmpty()) {
            totastInfo.value = "请先选择产品"
            return
        }
        observeV2(
            iRequest.deleteHistoryProductList(favIds.joinToString(",")),
            { onDeleteResult(it) },
            {onDeleteError(it)}
        )
    }

    /**
     * Must run before any load result arrives, since it sets the lateinit fragment, binding and
     * adapter. One adapter over items serves both historyList and hotList, and updateList shows
     * only one of their refresh layouts at a time.
     */
    fun initView(fragment: Fragment, binding: ProductHistoryLayoutBinding) {
        this.fragment = fragment
        this.binding = binding
        binding.setViewModel(this)
        layoutManager = LinearLayoutManager(binding.root.context)
        secondLayoutManager = LinearLayoutManager(binding.root.context)
        // getType returns each row's type code, so the addType calls below decide which layout
        // each code inflates.
        adapter = object : MultiTypeAdapter<BuyPhoneBean>(items, ProductHistoryItemClickAction(binding)) {

            override fun getType(position: Int, t: BuyPhoneBean): Int {
                return t.type
            }

            override fun bindData(holder: BindingViewHolder, position: Int, item: BuyPhoneBean) {
                // Tags on productLayout and buyButton carry the bean so goAndBuy can read it from
                // the clicked view; types with no branch here, such as the 906 footer and 907, are
                // only inflated.
                when(val binding = holder.binding) {
                    is ItemProductHistoryListLayoutBinding -> {
                        if (item.type == 904 && item.data is CollectProductListBean) {
                            val bean = item.data as CollectProductListBean
                            binding.setData(bean)
                            binding.productLayout.setTag(bean)
                            binding.buyButton.setTag(bean)
                            binding.setViewModel(this@ProductHistoryListViewModel)
                        }
                    }
                    is ItemFollowProductHotListLayoutBinding -> {
                        if (item.type == 905 && item.data is CollectProductListBean){
                            val bean = item.data as CollectProductListBean
                            binding.setData(bean)
                            binding.productLayout.setTag(bean)
                            binding.buyButton.setTag(bean)
                            // Hot rows wire the buy button here; history rows get the view model
                            // through setViewModel instead.
                            binding.buyButton.setOnClickListener {
                                onSelect(this@ProductHistoryListViewModel, it)
                            }
                        }
                    }
                    is FollowNofollowLayoutBinding -> {
                        binding.setEmptyText("您还未浏览产品")
                        binding.setHotTitle("热门产品")
                    }
                    is ItemFollowHotListEmptyBinding -> {
                        binding.retryButton.setOnClickListener {
                            onHotEmptyClick(this@ProductHistoryListViewModel, it)
                        }
                    }
                    is ItemFollowMineListEmptyBinding -> {
                        binding.retryButton.setOnClickListener {
                            onMineEmptyClick(this@ProductHistoryListViewModel, it)
                        }
                    }
                }
            }
        }
        // Codes: 904 history, 905 hot, 906 end footer, 902 no-history header, 903 empty with
        // retry, 907 not logged in; they match the rows built in buildHistoryList and updateList.
        adapter.addType(904 , R.layout.item_product_history_list_layout)
        adapter.addType(905, R.layout.item_follow_product_hot_list_layout)
        adapter.addType(906, R.layout.layout_recyclerview_list_footer_end_v2)
        adapter.addType(902, R.layout.follow_nofollow_layout)
        adapter.addType(903, R.layout.item_follow_hot_list_empty)
        if (pageMode == "mineProduct") adapter.addType(903, R.layout.item_follow_mine_list_empty)
        adapter.addType(907, R.layout.item_follow_mine_list_no_login)

        val dividerItemDecoration = DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.divider_inset_v2)
        dividerItemDecoration.setDrawable(drawable!!)
        binding.historyList.addItemDecoration(dividerItemDecoration)
        // The adapter is detached, the swipe settings are applied, and then the adapter is
        // attached again at the end of this block.
        binding.historyList.adapter = null
        binding.historyList.setSwipeMenuCreator(swipeMenuCreator)
        binding.historyList.setOnItemMenuClickListener(swipeMenuItemClickListener)
        binding.historyList.setLongPressDragEnabled(false) // 拖拽开关
        binding.historyList.setItemViewSwipeEnabled(false)
        binding.historyList.adapter = adapter
        binding.historyRefreshLayout.F(true)
        binding.historyRefreshLayout.d0(false)
        binding.historyRefreshLayout.u(false)
        binding.historyRefreshLayout.s(false)
        // historyRefreshLayout pulls go to the followed-history handlers and hotRefreshLayout
        // pulls go to the mine handlers; both paths end in loadPage.
        binding.historyRefreshLayout.Q {
            onPullUpLoadMore(it)
        }

        binding.historyRefreshLayout.K {
            onPullDownRefresh(it)
        }

        binding.hotList.adapter = adapter
        binding.hotRefreshLayout.F(true)
        binding.hotRefreshLayout.d0(false)
        binding.hotRefreshLayout.u(false)
        binding.hotRefreshLayout.s(false)
        binding.hotRefreshLayout.K {
            onMineRefresh(it)
        }
        binding.hotRefreshLayout.Q {
            onMineLoadMore(it)
        }
        // Only historyList scrolls drive checkBackToTop.
        binding.historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkBackToTop()
            }
        })
    }

    private fun onSelect(historyViewModel: ProductHistoryListViewModel, it: View) {
        historyViewModel.goAndBuy(it)
    }

    private fun onHotEmptyClick(historyViewModel: ProductHistoryListViewModel, it: View?) {
        historyViewModel.loadPage()
    }

    private fun onMineEmptyClick(historyViewModel: ProductHistoryListViewModel, it: View?) {
        historyViewModel.loadPage()
    }

    /**
     * Stores the old page in previousPage and sets currentPage to the request before sending, so
     * buildHistoryList compares totalPage with the page being asked for. The reply is mapped
     * through buildHistoryList and then passed to onHistoryLoaded, or to onHistoryLoadError on
     * failure; type is only logged.
     */
    fun loadPage(page: Int = 1, type: Int = 0) {
        showLog("当前历史列表 记录更新 page= $page type = $type")
        previousPage = currentPage
        currentPage = page
        val request =
            if (pageMode == "mineProduct") {
                iRequest.getMineProductHistory(currentPage)
            }else {
                iRequest.getFollowProductHistory(currentPage)
            }

        doRequest(
            observe(request)
                .map {
                    buildHistoryList(page, it)
                }
                .subscribe(
                    { onHistoryLoaded(it) },
                    { onHistoryLoadError(it) })
        )
    }

    /**
     * Same as loading page one; the type value is only logged.
     */
    fun refresh() {
        loadPage(type = 9)
    }

    /**
     * Sets NO_DATA when collectList is null or empty and otherwise leaves pageState unchanged.
     */
    fun changePageState() {
        if (collectList.value.isNullOrEmpty()) {
            pageState.value = DataStatusView.Status.NO_DATA
        }
    }

    /**
     * Reads the bean from the tag set in bindData and opens shopNavigateUrl, skipping a fast
     * repeat tap; a view without such a tag does nothing.
     */
    fun goAndBuy(view: View) {
        if (view.tag != null && view.tag is CollectProductListBean) {
            val bean = view.tag as CollectProductListBean
            if (!DoubleUtils.isFastDoubleClick() ){
                WebViewShouldUtil(view.context).handleUrl(bean.shopNavigateUrl)
            }
        }
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 11001 is the request code that selectProduct uses, so picking a product there reloads
        // page one.
        if (requestCode == 11001 && resultCode == Activity.RESULT_OK) {
            loadPage(type = 6)
        }
    }


    /**
     * Page one rebuilds items from scratch with a header or empty row, and later pages append to
     * what is already there. E.g. hot mode, page one, two products and totalPage 1 give items 902,
     * 905, 905, 906.
     */
    fun updateList(result: ArrayList<BuyPhoneBean>?) {

        if (currentPage == 1) {
            items.clear()

            // Hot mode shows hotRefreshLayout, hides historyRefreshLayout, always puts the 902
            // header first, and adds 903 only when result has no rows.
            if (hotMode) {
                //展示 无关注提示
                if (binding.historyRefreshLayout.visibility != View.GONE) binding.historyRefreshLayout.visibility = View.GONE
                if (binding.hotRefreshLayout.visibility != View.VISIBLE) binding.hotRefreshLayout.visibility = View.VISIBLE
                binding.hotRefreshLayout.m() // 刷新完成
                items.add(BuyPhoneBean(902, ""))
                if (result.isNullOrEmpty()) {
                    items.add(BuyPhoneBean(903, ""))
                }
            }
            else {
                if (binding.hotRefreshLayout.visibility != View.GONE) binding.hotRefreshLayout.visibility = View.GONE
                if (binding.historyRefreshLayout.visibility != View.VISIBLE) binding.historyRefreshLayout.visibility = View.VISIBLE
                binding.historyRefreshLayout.m()
                // History mode with no rows shows 903 for a logged-in user and 907 otherwise.
                if (result.isNullOrEmpty()) {
                    // 登录根据登录状态改变
                    if (LoginUtil.isLogin()) {
                        items.add(BuyPhoneBean(903, ""))
                    }else {
                        items.add(BuyPhoneBean(907, ""))
                    }
                }
            }
        }else {
            // Later pages only touch the layout of the current mode before appending.
            if (hotMode) binding.hotRefreshLayout.e0()
            else binding.historyRefreshLayout.e0()
        }

        if (!result.isNullOrEmpty()) {
            items.addAll(result)
        }

        // enableLoadMore goes to the layout of the active mode; needScrollToTop scrolls that list
        // to the top once and is then cleared.
        if (hotMode) {
            binding.hotRefreshLayout.d0(enableLoadMore)
            if (needScrollToTop) {
                binding.hotList.scrollToPosition(0)
            }
        }else {
            binding.historyRefreshLayout.d0(enableLoadMore)
            if (needScrollToTop) {
                binding.historyList.scrollToPosition(0)
            }
        }

        needScrollToTop = false

        // A full notify is used because page one may replace every row.
        adapter.notifyDataSetChanged()
        changePageState()
    }

    fun pauseEvent(requireContext: Context, item: String?) {
        // Time is measured from openTime to now; when sourcePage is null or blank, a fixed tab
        // label is sent in its place, and item is appended as an item query parameter.
        val duration = System.currentTimeMillis() - openTime
        // 事件处理
        if (sourcePage.isNullOrBlank()) AnalyticsUtil.sendPageEvent(
            requireContext, AnalyticsUtil.buildPageEvent(
                pageName, "收藏产品标签页", "&item=${item}", duration)
        )
        else {
            AnalyticsUtil.sendPageEvent(
                requireContext, AnalyticsUtil.buildPageEvent(
                    pageName, sourcePage, "&item=${item}", duration)
            )
        }
    }

    /**
     * Opens ProductSelectActivity with pageMode 2 under request code 11001, which onResult uses to
     * reload page one, and records two analytics events for the click.
     */
    fun selectProduct(it: View) {
        val intent = Intent(fragment.requireContext(), ProductSelectActivity::class.java)
        intent.putExtra("pageMode", 2)
        fragment.startActivityForResult(intent, 11001)
        AnalyticsUtil.onEvent(it.context, "添加产品按钮")
        // 事件处理
        AnalyticsUtil.sendClickEvent(it.context, AnalyticsUtil.buildClickEvent("收藏夹收藏列表", "点击添加产品"))
    }

}
