/*
 * Drives a product favorites screen: it requests pages of saved products, or popular products when
 * nothing is saved, turns each response into typed rows, and feeds them to one multi-type adapter
 * shared by two refreshable lists. fetchPage moves the page counters and sends the request,
 * buildCollectList converts the result and picks saved or popular mode, onListLoaded publishes the
 * rows to collectList, and updateList rebuilds the adapter's backing list, shows the matching list
 * and sets load-more. Bulk-delete selection lives in selectedId and in each product's select flag,
 * and the manage and select handlers keep the two in step. initView must run first, after scene is
 * set, because binding, fragment and adapter are lateinit and the registered row layouts depend on
 * scene.
 */
package com.obtavel.android.follow.product

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.obtavel.android.databinding.ItemFollowMineListNoLoginBinding
import com.obtavel.android.databinding.ItemFollowProductHotListLayoutBinding
import com.obtavel.android.databinding.ItemProductCollectListLayoutBinding
import com.obtavel.android.databinding.ProductCollectFragmentBinding
import com.obtavel.android.favorites.BuyPhoneBean
import com.obtavel.android.favorites.CollectProductListBean
import com.obtavel.android.favorites.FollowProductHistoryResult
import com.obtavel.android.favorites.FollowProductMangeStateEvent
import com.obtavel.android.favorites.MyFavoriteRequest
import com.obtavel.android.favorites.ProductOrderListEvent
import com.obtavel.android.favorites.ProductSpecSelectEvent
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.view.DataStatusView
import event.ScrollTopEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import statistics.AnalyticsUtil

/**
 * Keeps all list state for one favorites screen. Most handlers touch binding, fragment or adapter,
 * so they may only run after initView.
 */
class ProductCollectListViewModel : GMVVMViewModel<MyFavoriteRequest>() {

    // 收藏列表 上下文
    private lateinit var fragment: Fragment

    /**
     * Set in initView. The filter labels, both refresh layouts, both recycler views and the
     * select-all views are all reached through it.
     */
    lateinit var binding: ProductCollectFragmentBinding

    /**
     * Created in initView. updateBackToTopState casts it to LinearLayoutManager, so it must be set
     * to a linear manager before any scroll event arrives.
     */
    var layoutManager: RecyclerView.LayoutManager? = null

    var secondLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * One adapter backs both collectRecyclerView and hotRecyclerView. Rows are keyed by
     * BuyPhoneBean.type: 904 is a saved product, 905 a popular product, 906 the end footer, 902
     * the popular header, 903 the empty/retry row and 907 the login prompt.
     */
    lateinit var adapter: MultiTypeAdapter<BuyPhoneBean>

    var priceType: Int = 0

    /**
     * When null or blank, pauseEvent reports a fixed tab label instead of this value.
     */
    var sourcePage: String? = null

    /**
     * Set by buildCollectList from totalPage versus currentPage, and by fetchPage when the login
     * prompt is shown. updateList hands it to the visible refresh layout, and checkSelectAllState
     * only runs when it is false.
     */
    var enableLoadMore: Boolean = false

    /**
     * This is the value sent to the server. The filter index and this value do not match for the
     * two price filters: filter 1 (price down) sends 2, and filter 2 (price up) sends 1.
     */
    var priceChangeType = 0

    /**
     * True when a first page holds no saved products, which switches the screen to popular rows.
     * It is always false in the mineProduct scene and when the user is logged out there.
     */
    var showHot = false

    /**
     * Raised when page 1 flips showHot. updateList scrolls the visible list to position 0 once and
     * then clears it.
     */
    var scrollToTop = false

    /**
     * Holds the product from the last spec-switch or add-to-list action, so a later callback can
     * refer to it.
     */
    private var selectedProduct: CollectProductListBean? = null

    /**
     * Only the value "mineProduct" is tested. It selects the album endpoint, keeps showHot off,
     * needs login, and registers the album empty layout for 903.
     */
    var scene: String = ""

    /**
     * The label of the active price tab. pauseEvent receives it before it is overwritten, so each
     * page event names the tab being left.
     */
    var filter: String? = "全部"

    /**
     * Used as the page name in click and page analytics events.
     */
    var pageName = "首页关注产品 收藏列表"

    /**
     * True while manage (multi-select) mode is on. updateList turns it off when popular rows
     * arrive or when page 1 comes back empty.
     */
    val manageState = MutableLiveData(false)

    // 多选 选择列表
    val selectedId = MutableLiveData<HashSet<String>>(HashSet())

    // 收藏 商品页面 列表
    private val items = arrayListOf<BuyPhoneBean>()

    /**
     * Starts at LOADING. Only changePageState changes it, and only to NO_DATA.
     */
    val pageState = MutableLiveData<DataStatusView.Status>(DataStatusView.Status.LOADING)

    /**
     * Forwards each swipe-menu build request to createSwipeMenu with the row position, so the menu
     * depends on the row's type.
     */
    private val swipeMenuCreator =
            SwipeMenuCreator { leftMenu, rightMenu, position ->
                createSwipeMenu(leftMenu, rightMenu, position)
            }

    /**
     * Forwards swipe-menu clicks to onSwipeMenuItemClick with the row position.
     */
    private val swipeMenuItemClickListener = OnItemMenuClickListener { bridge, position ->
        onSwipeMenuItemClick(bridge, position)
    }

    // 收藏 商品页面 列表
    val collectList = MutableLiveData<ArrayList<BuyPhoneBean>>(arrayListOf())

    // 总数 默认 全部 降价 涨价
    val totalNum = MutableLiveData<HashMap<Int, Int>>(hashMapOf())

    // 总数 全部 降价 涨价
    val allNumber = MutableLiveData<HashMap<Int, Int>>(hashMapOf())

    /**
     * The page currently requested or shown, starting at 1. fetchPage sets it before the request
     * completes, so buildCollectList already compares totalPage against the new page.
     */
    var currentPage = 1

    /**
     * Restored into currentPage by onLoadError, so a failed load-more does not skip a page.
     */
    private var previousPage = 1 // 请求前的页码

    /**
     * On errcode "0" it clears the selection and every row, then reloads page 1. The server
     * message is shown whether or not the delete succeeded.
     */
    private fun onDeleteResult(it: BaseResult<*>) {
        if (it.errcode == "0") {
            selectedId.value = hashSetOf()
            items.clear()
            adapter.notifyDataSetChanged()
            fetchPage(1, 8)
        }
        totastInfo.value = it.errmsg
    }

    /**
     * The failure only shows a toast. The selection and the rows stay as they were, so the user
     * can try again.
     */
    private fun onDeleteError(throwable: Throwable) {
        totastInfo.value = "删除失败"
    }

    /**
     * Load-more for the saved list asks for the page after currentPage, e.g. page 3 when 2 pages
     * are loaded.
     */
    private fun onLoadMore() {
        fetchPage(currentPage + 1, 3)
    }

    /**
     * Pull-to-refresh on the saved list starts again from page 1. The second argument only labels
     * the log line.
     */
    private fun onRefresh() {
        fetchPage(1, 3)
    }

    /**
     * Pull-to-refresh for the popular-products list. It uses the same endpoint as the saved list;
     * only the log tag differs.
     */
    private fun onRefreshSecond() {
        fetchPage(1, 13)
    }

    /**
     * Load-more for the popular list. Both lists share currentPage, so the next page follows
     * whichever list was last loaded.
     */
    private fun onLoadMoreSecond() {
        fetchPage(currentPage + 1, 4)
    }

    /**
     * Fast double-clicks are ignored. The order matters: the label is highlighted, the query type
     * is reset to 0 and page 1 is requested, then the time spent on the old tab is reported and
     * openTime restarts for the new one.
     */
    private fun onAllFilterClick(it: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        selectFilter(0)
        priceChangeType = 0
        showProgress.value = true
        fetchPage(1, 5)
        AnalyticsUtil.trackEvent(
                it.context,
                AnalyticsUtil.createEvent(pageName, "点击全部切换")
        )
        pauseEvent(it.context, filter)
        filter = "全部"
        openTime = System.currentTimeMillis()
    }

    /**
     * Highlights filter index 1 but sends priceChangeType 2. The page event still carries the
     * previous filter name, because filter is only replaced after pauseEvent.
     */
    private fun onPriceDownFilterClick(it: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        selectFilter(1)
        priceChangeType = 2
        showProgress.value = true
        fetchPage(1, 6)
        AnalyticsUtil.trackEvent(
                it.context,
                AnalyticsUtil.createEvent(pageName, "点击降价切换")
        )
        pauseEvent(it.context, filter)
        filter = "降价"
        openTime = System.currentTimeMillis()
    }

    /**
     * Highlights filter index 2 and sends priceChangeType 1, which is the reverse of the
     * price-down handler.
     */
    private fun onPriceUpFilterClick(it: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        selectFilter(2)
        priceChangeType = 1
        showProgress.value = true
        fetchPage(1, 7)
        AnalyticsUtil.trackEvent(
                it.context,
                AnalyticsUtil.createEvent(pageName, "点击涨价切换")
        )
        pauseEvent(it.context, filter)
        filter = "涨价"
        openTime = System.currentTimeMillis()
    }

    /**
     *  将数据 转换成list
     */
    private fun buildCollectList(
            page: Int,
            it: BaseResult<*>
    ): ArrayList<BuyPhoneBean> {
        // A fresh local list that shadows the adapter's items field. Nothing here changes what is
        // on screen until the result is applied elsewhere.
        val items = arrayListOf<BuyPhoneBean>()
        if (it.errcode == "0") {
            // Assumes data is a FollowProductHistoryResult whenever errcode is "0". A different
            // type would throw a ClassCastException inside the stream and end in onLoadError.
            val result: FollowProductHistoryResult =
                    it.data as FollowProductHistoryResult

            // 测试模式下 将收藏数据作为热门数据
            val showTest: Boolean =
                    AppConfig.getInstance().isTestMode()
            // In test mode the saved products are copied into the popular slot when that slot is
            // missing or empty, and the saved slot is then nulled. Page 1 therefore always
            // switches to popular mode, except in the mineProduct scene.
            if (showTest) {
                showLog("测试 未 收藏")
                if (result.hotProductInfo != null) {
                    result.hotProductInfo?.let {
                        if (it.list.isEmpty()) {
                            result.hotProductInfo = result.collectProductInfo
                        }
                    }
                } else {
                    result.hotProductInfo = result.collectProductInfo
                }
                result.collectProductInfo = null
            }

            // The mode is decided only on the first page, so later pages are never mixed. Example:
            // collectProductInfo with an empty list and allNumber 0 gives hot = true, and so does
            // a missing collectProductInfo.
            if (page == 1) {
                // 第一页 判断 是否 没有 收藏数据
                val hot = if (result.collectProductInfo != null) {
                    result.collectProductInfo?.let {
                        it.list.isEmpty() && it.allNumber == 0
                    } ?: true
                } else {
                    true
                }
                // When the mode flips, the old selection no longer applies, so it is cleared and
                // the list is marked to scroll to the top.
                if (hot != showHot) {
                    scrollToTop = true
                    selectedId.value?.clear()
                    showHot = hot
                }
                // 专辑 内产品 不显示热门
                if (scene == "mineProduct") {
                    // Album scenes always show saved rows, even when the hot test above said
                    // otherwise.
                    showHot = false
                }
            }
            showLog(
                    "收藏列表接口获取数据 showHotProduct=$showHot collectAllNumber=${result.collectProductInfo?.allNumber} collect=${result.collectProductInfo?.list?.size ?: 0} hot=${result.hotProductInfo?.list?.size ?: 0}"
            )
            // From here on only showHot matters. If it is false and the saved list is empty, no
            // rows are produced.
            if (!showHot) {
                // 显示收藏列表
                result.collectProductInfo?.let { collect ->
                    if (collect.list.isEmpty()) {
                        return@let
                    }
                    // The counts for all, down and up are published only when allNumber is
                    // positive, so a count of zero leaves the last labels in place.
                    if (collect.allNumber > 0) {
                        allNumber.value = hashMapOf(
                                0 to collect.allNumber,
                                1 to collect.downNumber,
                                2 to collect.upNumber
                        )
                    }
                    // Example: totalPage 3 with currentPage 2 keeps load-more on. With currentPage
                    // 3 it turns off, and the end footer 906 is appended.
                    enableLoadMore =
                            collect.totalPage > currentPage
                    // The list was already checked for emptiness, so this block runs whenever the
                    // return above was not taken.
                    collect.list?.takeIf {
                        it.isNotEmpty()
                    }?.apply {
                        items.addAll(map {
                            BuyPhoneBean(
                                    904, it
                            )
                        })
                        // The footer is added only on the last page, so the list ends with exactly
                        // one 906 row.
                        if (!enableLoadMore) {
                            showLog("当前收藏列表 记录更新 添加末尾 $enableLoadMore")
                            items.add(
                                    BuyPhoneBean(
                                            906, ""
                                    )
                            )
                        }
                    }
                }
            } else {
                // 显示热门商品
                result.hotProductInfo?.let { hot ->
                    if (hot.list.isNullOrEmpty()) {
                        return@let
                    }
                    // The same paging rule as the saved list, applied to the popular list. The
                    // rows are typed 905, so no swipe delete menu is built for them.
                    enableLoadMore =
                            hot.totalPage > currentPage
                    hot.list?.takeIf {
                        it.isNotEmpty()
                    }?.apply {
                        items.addAll(map {
                            BuyPhoneBean(
                                    905, it
                            )
                        })
                        if (!enableLoadMore) {
                            showLog(
                                    "当前收藏列表 热门产品 记录更新 添加末尾 $enableLoadMore"
                            )
                            items.add(
                                    BuyPhoneBean(
                                            906, ""
                                    )
                            )
                        }
                    }
                }
            }
        } else {
            // A non-zero errcode shows the server message and returns an empty list, which
            // updateList treats as no data.
            totastInfo.value = it.errmsg
        }
        // The result is always returned, even when empty, so the subscriber's success path still
        // runs.
        return items
    }

    /**
     * Hides the progress indicator, writing it only if it is not already false, then publishes the
     * new rows in one assignment.
     */
    private fun onListLoaded(items: ArrayList<BuyPhoneBean>) {
        if (showProgress.value != false) {
            showProgress.value = false
        }

        collectList.value = items
    }

    /**
     * fetchPage advanced currentPage before the request. Restoring the page held before the
     * request makes the next load-more ask for the same page again.
     */
    private fun onLoadError(throwable: Throwable?) {
        // Both refresh layouts get the same call, because this handler does not check which of
        // them is visible.
        totastInfo.value = "获取失败"
        showProgress.value = false
        // currentPage already holds the page that failed, so 1 here means a refresh failed and
        // anything larger means a load-more failed.
        if (currentPage == 1) {
            binding.hotRefreshLayout.m()
            binding.collectRefreshLayout.m()
        } else {
            binding.hotRefreshLayout.e0()
            binding.collectRefreshLayout.e0()
        }
        currentPage = previousPage
    }

    /**
     * bridge.a() is always called first. The row is deleted only when bridge.b() returns -1, and
     * its position and bridge.c() are then passed to onMenuClick.
     */
    private fun onSwipeMenuItemClick(bridge: SwipeMenuBridge, position: Int) {
        bridge.a()
        val index = bridge.b()
        val menuPosition = bridge.c()
        if (index == -1) {
            // 点击删除
            onMenuClick(position, menuPosition)
        }
    }

    /**
     * 创建 滑动菜单
     */
    private fun createSwipeMenu(left: SwipeMenu, right: SwipeMenu, position: Int) {
        // The delete button width comes from the dp_66 dimension, converted to pixels for the
        // current screen.
        val width =
                fragment.requireContext().resources.getDimensionPixelSize(R.dimen.dp_66)
        // Only saved-product rows (904) get a delete item. Other row types, and rows whose data is
        // not a CollectProductListBean, get no swipe menu.
        items[position].let { bean ->
            if (bean.type == 904 && bean.data is CollectProductListBean) {
                val deleteItem = SwipeMenuItem(fragment.requireContext())
                        .k(R.color.color_ff5252_90)
                        .setText("删除")
                        .u(-1)
                        .setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        .w(12)
                        .z(width)
                        .o(-1)
                right.a(deleteItem)
            }
        }
    }

    /**
     * 全选
     */
    private fun changeAllSelect(selected: Boolean) {
        // Only the look of the select-all icon and label changes here. selectedId and the per-item
        // flags are left alone.
        binding.ivSelectAll.isSelected =
                selected
        binding.tvSelectAll.isSelected =
                selected
    }

    private fun checkSelectAllState() {
        // The count is checked only once every page is loaded. Example: 5 saved rows and 5
        // selected skuIds mark select-all on, and 4 selected ids mark it off.
        if (!enableLoadMore) {
            val products = items.filter {
                it.type == 904 && it.data is CollectProductListBean
            }
            val old = products.size
            binding.ivSelectAll.isSelected =
                    old == selectedId.value?.size
            binding.tvSelectAll.isSelected =
                    old == selectedId.value?.size
        }
    }

    /**
     * 批量删除
     */
    private fun deleteFromCollectList(delete: Set<String>?) {
        // A null or empty selection shows a prompt and sends no request.
        if (delete == null || delete.isEmpty()) {
            totastInfo.value = "请先选择产品"
            return
        }
        // All skuIds are sent in one comma-joined request, e.g. "a,b,c".
        observeV2(
                iRequest.deleteCollectProductList(
                        delete.joinToString(",")
                ), { onDeleteResult(it) }, { onDeleteError(it) })
    }

    /**
     * 切换规格回调
     */
    private fun onSwitchSpecResult(it: BaseResult<*>) {
        // After a successful spec change, page 1 is reloaded so the row shows the new sku.
        if (it.errcode == "0") {
            fetchPage(1, 9)
        } else {
            totastInfo.value = it.errmsg
        }
    }

    /**
     * 数据错误
     */
    private fun onSwitchSpecError(throwable: Throwable) {
        totastInfo.value = "更新失败"
    }

    // 控制 是否 显示管理按钮
    fun sendManageState(state: Int = 1) {
        // Manage is offered only to a logged-in user with saved, not popular, rows in collectList.
        // The state argument is not read.
        val hasManage =
                LoginUtil.isLogin() && !showHot && !collectList.value.isNullOrEmpty()
        val totalNumber = totalNum.value ?: hashMapOf()
        sendEvent(FollowProductMangeStateEvent(0, hasManage, totalNumber))
    }

    /**
     * 加入清单
     */
    private fun onJoinWantList(y: CollectProductListBean?) {
        // Keeps the product so that the add-to-list flow started by the event can refer to it
        // later.
        selectedProduct = y
        sendEvent(ProductOrderListEvent(ProductOrderListEvent.collectType))
        AnalyticsUtil.trackClick(
                fragment.requireContext(),
                "加入清单按钮"
        )
    }

    /**
     * Deletes a single row through the same path as bulk delete, using a one-element set.
     * menuPosition is not read.
     */
    private fun onMenuClick(position: Int, menuPosition: Int) {
        val bean = items[position]
        // A row whose data is null returns early. Data of any other non-null type would fail this
        // cast.
        val collectProduct = bean.data as CollectProductListBean?
        if (collectProduct == null) {
            return
        }
        deleteFromCollectList(hashSetOf(collectProduct.skuId))
    }

    /**
     * 更新规格 同步
     */
    private fun switchCollectProductSku(
            oldSkuId: String,
            newSkuId: String,
            newSpec: String,
            skuPic: String
    ) {
        // The request carries only the old and new sku ids. The result goes through
        // onSwitchSpecResult and a failure through onSwitchSpecError.
        observeV2(
                iRequest.switchCollectProductSku(
                        oldSkuId, newSkuId
                ),
                {
                    onSwitchSpecResult(it)
                },
                { onSwitchSpecError(it) })
    }

    /**
     * 管理全选
     */
    private fun updateSelectAllState(it: List<BuyPhoneBean>) {
        // Newly loaded products are brought into line with the current selection state. When
        // select-all is on, each new skuId is added and marked selected, so "all" still means
        // every loaded row.
        val selects =
                selectedId.value ?: hashSetOf()
        it.forEach { bean ->
            if (bean.data is CollectProductListBean) {
                val collectProduct = (bean.data as CollectProductListBean)
                // When select-all is off, an item counts as selected only if its skuId was already
                // in the set. Every product is switched to managing mode either way.
                if (binding.tvSelectAll.isSelected) {
                    selects.add(collectProduct.skuId)
                    collectProduct.setSelect(true)
                } else {
                    collectProduct.setSelect(
                            selects.contains(collectProduct.skuId)
                    )
                }
                collectProduct.setManging(true)
            }
        }
        selectedId.value = selects
    }

    /**
     * The debounce key is the recycler view id plus the row position. Example: id 1000 and
     * position 3 give 1003.
     */
    private fun computeClickKey(
            viewBinding: ProductCollectFragmentBinding,
            position: Int
    ) = (viewBinding.collectRecyclerView.id + position)

    /**
     * Must be called once, before any other handler, with scene already set. It wires the adapter,
     * row layouts, swipe menu, both refresh layouts, the scroll listener and the filter clicks.
     */
    fun initView(fragment: Fragment, binding: ProductCollectFragmentBinding) {
        this.fragment = fragment
        this.binding = binding
        binding.setViewModel(this)
        layoutManager =
                LinearLayoutManager(binding.root.context)
        secondLayoutManager =
                LinearLayoutManager(binding.root.context)

        // A click on a product row opens its navigateUrl only when skuStatus is 1. Footer, header
        // and empty rows are ignored.
        val onItemClickListener: (BuyPhoneBean, Int) -> Unit =
                { item, position ->
                    if ((item.type == 904 || item.type == 905) && item.data is CollectProductListBean) {
                        (item.data as CollectProductListBean).takeIf {
                            it.skuStatus == 1
                        }?.apply {
                            // The key depends on position, so a quick tap on a different row is
                            // not blocked by the debounce.
                            val key =
                                    computeClickKey(
                                            binding,
                                            position
                                    )
                            if (DoubleUtils.isFastDoubleClick(key)) return@apply
                            WebViewShouldUtil(binding.root.context).handleUrl(
                                    navigateUrl
                            )
                        }
                    }
                }
        // The adapter is built on the private items list itself. Every change to items must
        // therefore be followed by one of the adapter's notify calls.
        adapter =
                object : MultiTypeAdapter<BuyPhoneBean>(
                        items,
                        onItemClickListener
                ) {
                    // The view type is the bean's type code, which is why each code gets a layout
                    // through addType below.
                    override fun getType(position: Int, item: BuyPhoneBean): Int {
                        return item.type
                    }

                    override fun bindData(
                            holder: BindingViewHolder,
                            position: Int,
                            item: BuyPhoneBean
                    ) {
                        val itemBinding = holder.binding
                        // Each binding type gets its own setup. A binding can match its class
                        // without the type code matching, and then the row is left unbound.
                        if (itemBinding is ItemProductCollectListLayoutBinding) {
                            // 产品特殊处理
                            val binding = holder.binding
                            binding as ItemProductCollectListLayoutBinding
                            val model = this@ProductCollectListViewModel
                            if (item.type == 904 && item.data is CollectProductListBean) {
                                val data = item.data as CollectProductListBean
                                binding.setProduct(data)
                                // The product is stored as the tag of the spec and buy views, so
                                // switchSpec and goAndBuy can get it back from the clicked view.
                                binding.specView.tag =
                                        data
                                binding.buyView.tag =
                                        data
                                binding.setViewModel(model)
                                // Checkbox taps go to onSelect, which flips both the view and
                                // selectedId.
                                binding.selectView.setOnClickListener {
                                    model.onSelect(it, data)
                                }
                            }
                        } else if (itemBinding is ItemFollowProductHotListLayoutBinding) {
                            // 产品特殊处理
                            val binding = holder.binding
                            binding as ItemFollowProductHotListLayoutBinding
                            val model = this@ProductCollectListViewModel
                            if (item.type == 905 && item.data is CollectProductListBean) {
                                val data = item.data as CollectProductListBean
                                binding.setProduct(data)
                                binding.specView.tag =
                                        data
                                binding.buyView.tag =
                                        data
                                // Only the buy button is wired on popular rows. They have no
                                // select control.
                                binding.buyView.setOnClickListener {
                                    model.goAndBuy(it)
                                }
                            }
                        } else if (itemBinding is FollowNofollowLayoutBinding) {
                            // 未关注 或 未收藏任何产品 类型 902
                            val binding = holder.binding
                            binding as FollowNofollowLayoutBinding
                            binding.setEmptyTip("您还未收藏产品")
                            binding.setHotTitle("热门产品")
                        } else if (itemBinding is ItemFollowHotListEmptyBinding) {
                            // 热门产品 列表 无数据 903
                            val binding = holder.binding
                            binding as ItemFollowHotListEmptyBinding
                            val model = this@ProductCollectListViewModel
                            // Retry asks again for page 1 with the current filter.
                            binding.retryView.setOnClickListener {
                                model.fetchPage(
                                        1,
                                        0
                                )
                            }
                        } else if (itemBinding is ItemFollowMineListEmptyBinding) {
                            // 专辑内 无数据 列表
                            val binding = holder.binding
                            binding as ItemFollowMineListEmptyBinding
                            val model = this@ProductCollectListViewModel
                            binding.retryView.setOnClickListener {
                                model.fetchPage(
                                        1,
                                        0
                                )
                            }
                        } else if (itemBinding is ItemFollowMineListNoLoginBinding) {
                            // 专辑内 未登录 列表
                            val binding = holder.binding
                            binding as ItemFollowMineListNoLoginBinding
                            binding.setTip(
                                    "登录后才可以看到您收藏的产品哦~"
                            )
                            // Login is only started here. The list updates after that through a
                            // later fetchPage call.
                            binding.loginView.setOnClickListener {
                                if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                                LoginUtil.toLogin()
                            }
                        }
                    }
                }
        // Each type code from buildCollectList and updateList is mapped to a layout. A code with
        // no registered layout could not be shown.
        adapter.addType(
                904,
                R.layout.item_product_collect_list_layout
        )
        adapter.addType(
                905,
                R.layout.item_follow_product_hot_list_layout
        )
        adapter.addType(
                906,
                R.layout.layout_recyclerview_list_footer_end_v2
        )
        adapter.addType(
                902,
                R.layout.follow_nofollow_layout
        )
        adapter.addType(
                903,
                R.layout.item_follow_hot_list_empty
        )
        // In album scenes 903 is registered a second time with the album empty layout.
        if (scene == "mineProduct") {
            adapter.addType(
                    903,
                    R.layout.item_follow_mine_list_empty
            )
        }
        adapter.addType(
                907,
                R.layout.item_follow_mine_list_no_login
        )

        // The divider drawable must exist; the non-null assertion throws if the resource returns
        // null.
        val itemDecoration =
                DividerItemDecoration(
                        fragment.requireContext(),
                        RecyclerView.VERTICAL
                )
        val drawable =
                ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.divider_inset_v2
                )
        itemDecoration.setDrawable(drawable!!)
        binding.collectRecyclerView.addItemDecoration(itemDecoration)

        // 加入对应的 滑动菜单
        binding.collectRecyclerView.setAdapter(null)
        // The swipe creator and menu click listener are set while the adapter is detached, and the
        // adapter is attached again afterwards.
        binding.collectRecyclerView.setSwipeMenuCreator(swipeMenuCreator)
        // 加入 滑动菜单 点击监听
        binding.collectRecyclerView.setOnItemMenuClickListener(
                swipeMenuItemClickListener
        )
        // Drag, item swipe and swipe menus are all switched off when the view is set up.
        binding.collectRecyclerView.setLongPressDragEnabled(false)
        binding.collectRecyclerView.setItemViewSwipeEnabled(false)
        binding.collectRecyclerView.setSwipeItemMenuEnabled(false)
        binding.collectRecyclerView.setAdapter(adapter)

        // Both refresh layouts receive the same setup calls. Each is then given its own refresh
        // and load-more callbacks.
        binding.collectRefreshLayout.F(true)
        binding.collectRefreshLayout.d0(false)
        binding.collectRefreshLayout.u(false)
        binding.collectRefreshLayout.s(false)
        binding.collectRefreshLayout.Q { onLoadMore() }
        binding.collectRefreshLayout.K { onRefresh() }

        // The popular list uses the same adapter and backing list, so only one of the two lists
        // should be visible at a time; updateList enforces this.
        binding.hotRecyclerView.setAdapter(null)
        binding.hotRecyclerView.setAdapter(adapter)
        binding.hotRefreshLayout.F(true)
        binding.hotRefreshLayout.d0(false)
        binding.hotRefreshLayout.u(false)
        binding.hotRefreshLayout.s(false)
        binding.hotRefreshLayout.K { onRefreshSecond() }
        binding.hotRefreshLayout.Q { onLoadMoreSecond() }

        // The back-to-top state is checked on every scroll of the saved list only.
        binding.collectRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // 更新置顶按钮状态
                updateBackToTopState()
            }
        })

        // The progress text is set here, while the indicator itself is turned on by the filter
        // handlers.
        progressTip.value = "加载中"
        binding.tvAll.setOnClickListener {
            onAllFilterClick(it)
        }
        binding.tvPriceDown.setOnClickListener {
            onPriceDownFilterClick(it)
        }
        binding.tvPriceUp.setOnClickListener {
            onPriceUpFilterClick(it)
        }
    }

    /**
     * Defaults request page 1 and are logged as a retry.
     */
    fun fetchPage(page: Int = 1, type: Int = 0) {
        // type 仅用于日志: 0 重试 3 刷新/加载更多 4 二级页面加载更多 5 点击全部切换
        // 6 点击降价 7 点击涨价 8 批量删除 9 更新规格 10 加入清单 11 取消收藏
        // 12 reloadList 13 二级页面刷新
        showLog(
                "收藏列表获取数据 page = $page type = $type"
        )
        // The old page is saved before currentPage moves, so onLoadError can roll it back.
        previousPage = currentPage
        currentPage = page

        // In an album scene with no login, no request is sent. Paging is reset, manage mode is
        // turned off and a single login row (907) is shown at once.
        if (!LoginUtil.isLogin() &&
                scene == "mineProduct"
        ) {
            showHot = false
            currentPage = 1
            enableLoadMore = false
            manageState.value = false
            // 未登录 显示登录提示
            updateList(
                    arrayListOf(
                            BuyPhoneBean(
                                    907,
                                    ""
                            )
                    )
            )
            return
        }

        // The album endpoint is used for the mineProduct scene and the follow endpoint for every
        // other scene. Both take the page and priceChangeType.
        val ob = if (scene == "mineProduct") {
            iRequest.getMineProductCollect(
                    page,
                    priceChangeType
            )
        } else {
            iRequest.getFollowProductCollect(
                    page,
                    priceChangeType
            )
        }
        // Each response goes through buildCollectList before reaching the subscriber. The
        // subscription is passed to doRequest.
        doRequest(observe(ob).map {
            buildCollectList(page, it)
        }
                .subscribe({ onListLoaded(it) },
                        { onLoadError(it) })
        )
    }

    /**
     * A full reload from page 1 with the current filter.
     */
    fun reloadList() {
        fetchPage(1, 12)
    }

    /**
     * An empty or null collectList gives NO_DATA. A non-empty one leaves pageState unchanged.
     */
    fun changePageState() {
        if (collectList.value.isNullOrEmpty()) {
            pageState.value = DataStatusView.Status.NO_DATA
        }
    }

    /**
     * Reads the product from the tag that bindData set. Views without such a tag are ignored
     * before the debounce is checked.
     */
    fun goAndBuy(it: View) {
        if (it.tag == null || it.tag !is CollectProductListBean) {
            return
        }
        val product = it.tag as CollectProductListBean
        if (DoubleUtils.isFastDoubleClick()) return
        WebViewShouldUtil(it.context).handleUrl(
                product.shopNavigateUrl
        )
    }

    /**
     * 批量删除
     */
    fun onDeleteSelectClick(it: View) {
        // Deletes every skuId in selectedId, which may span several loaded pages.
        deleteFromCollectList(selectedId.value)
    }

    /**
     * 管理按钮
     */
    fun onManage(state: Boolean) {
        // Entering or leaving manage mode always starts with an empty selection and select-all
        // off.
        selectedId.value = hashSetOf()
        changeAllSelect(false)
        // Checkboxes are shown only when the mode is turned on and saved rows are displayed. The
        // full notify then redraws every row.
        items.forEach {
            if (it.data is CollectProductListBean) {
                (it.data as CollectProductListBean).setSelect(
                        false
                )
                (it.data as CollectProductListBean).setManging(
                        state && !showHot
                )
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 单选
     */
    fun onSelect(it: View, item: CollectProductListBean) {
        // Toggles one skuId. selectedId is written back so observers see the change even though
        // the same set was changed in place.
        selectedId.value?.let { selects ->
            if (selects.contains(item.skuId)) {
                it.isSelected = false
                item.setSelect(false)
                selects.remove(item.skuId)
            } else {
                it.isSelected = true
                item.setSelect(true)
                selects.add(item.skuId)
            }
            selectedId.value = selects
        }
        // Keeps the select-all control in step after each single toggle.
        checkSelectAllState()
    }

    fun onSelectAllClick(it: View) {
        // The new state is the opposite of what the view shows, so each click flips select-all.
        val select = !it.isSelected
        changeAllSelect(select)
        val selects = hashSetOf<String>()
        items.forEach { bean ->
            if (bean.type == 904 && bean.data is CollectProductListBean) {
                (bean.data as CollectProductListBean).setSelect(select)
            }
        }
        // When deselecting, the set stays empty. When selecting, it is filled from every product
        // row flagged selected.
        if (select) {
            selects.addAll(
                    items.filter {
                        it.data is CollectProductListBean && (it.data as CollectProductListBean).isSelect == true
                    }
                            .map {
                                (it.data as CollectProductListBean).skuId
                            }.toSet()
            )
        }
        selectedId.value = selects
        adapter.notifyDataSetChanged()
    }

    /**
     * 更新置顶按钮显示
     */
    fun updateBackToTopState() {
        // 获取当前 第一个可视 位置
        if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2) {
            // Posts true once the first visible row is past index 2. Example: position 3 gives
            // true and position 2 gives false.
            EventBus.getDefault().post(ScrollTopEvent(true))
        } else {
            EventBus.getDefault().post(ScrollTopEvent(false))
        }
    }

    fun pauseEvent(context: Context, filter: String?) {
        // The elapsed milliseconds since openTime are reported as the duration.
        val openedMinutes = (System.currentTimeMillis() - openTime)
        // A blank sourcePage falls back to a fixed tab label. The query part always names the
        // filter passed in.
        if (sourcePage.isNullOrBlank()) {
            AnalyticsUtil.trackPageEvent(
                    context,
                    AnalyticsUtil.createPageEvent(
                            pageName,
                            "收藏产品标签页",
                            "&item=$filter",
                            openedMinutes
                    )
            )
        } else {
            AnalyticsUtil.trackPageEvent(
                    context,
                    AnalyticsUtil.createPageEvent(
                            pageName,
                            sourcePage,
                            "&item=$filter",
                            openedMinutes
                    )
            )
        }
    }

    /**
     * The chosen tab gets the dark colour and the other two the grey. Any index outside 0 to 2
     * leaves all three as they are.
     */
    fun selectFilter(type: Int = 0) {
        when (type) {
            // 全部
            0 -> {
                binding.tvAll.setTextColor(
                        Color.parseColor("#040F29")
                )
                binding.tvPriceDown.setTextColor(
                        Color.parseColor("#666D7D")
                )
                binding.tvPriceUp.setTextColor(
                        Color.parseColor("#666D7D")
                )
            }
            // 降价
            1 -> {
                binding.tvAll.setTextColor(
                        Color.parseColor("#666D7D")
                )
                binding.tvPriceDown.setTextColor(
                        Color.parseColor("#040F29")
                )
                binding.tvPriceUp.setTextColor(
                        Color.parseColor("#666D7D")
                )
            }
            // 涨价
            2 -> {
                binding.tvAll.setTextColor(
                        Color.parseColor("#666D7D")
                )
                binding.tvPriceDown.setTextColor(
                        Color.parseColor("#666D7D")
                )
                binding.tvPriceUp.setTextColor(
                        Color.parseColor("#040F29")
                )
            }
        }
    }

    /**
     * Only views tagged with a product react. The product is kept in selectedProduct for the spec
     * callback that later reaches updateSpec.
     */
    fun switchSpec(it: View) {
        // 切换规格
        if (it.tag is CollectProductListBean) {
            val bean = it.tag as CollectProductListBean
            selectedProduct = bean
            // A missing skuItemName is sent as an empty spec string, and scene is passed along
            // unchanged.
            val msg = hashMapOf<String, Any?>()
            msg["productId"] = bean.productId
            msg["skuId"] = bean.skuId
            msg["subId"] = bean.subId
            msg["spec"] = bean.skuItemName ?: ""
            msg["scene"] = scene
            sendEvent(ProductSpecSelectEvent(msg))
            AnalyticsUtil.trackEvent(
                    it.context,
                    AnalyticsUtil.createEvent(
                            "收藏夹收藏列表", "点击切换规格"
                    )
            )
        }
    }

    /**
     * 添加到清单
     */
    fun updateAlbum(data: String) {
        // 刷新列表
        fetchPage(1, 10)
    }

    /**
     * 更新 加入清单 状态
     */
    fun updateAlbumState(skuId: String) {
        // Only the first saved row with this skuId is updated. Popular rows (905) are never
        // matched.
        val old = items.firstOrNull {
            it.type == 904 && it.data is CollectProductListBean && (it.data as CollectProductListBean).skuId == skuId
        }
        // A skuId that is not in the list is ignored, and only the matching row is redrawn.
        if (old != null) {
            val position = items.indexOf(old)
            (old.data as CollectProductListBean).setJoinAlbum(1)
            adapter.notifyItemChanged(position)
        }
    }

    // 更新 全部 降价 涨价 数量
    @SuppressLint("SetTextI18n")
    fun updateAllNumber(allNumber: HashMap<Int, Int>) {
        // The three counts are keyed 0 for all, 1 for down and 2 for up, the same keys
        // buildCollectList writes.
        showLog("updateAllNumber  " + GsonUtil.toJson(allNumber))
        // An empty map leaves the current labels unchanged.
        if (allNumber.isNotEmpty()) {
            binding.tvAll.text = "全部 (${allNumber[0]})"
            binding.tvPriceDown.text = "降价 (${allNumber[1]})"
            binding.tvPriceUp.text = "涨价 (${allNumber[2]})"
        }
    }

    /**
     * 取消关注收藏列表
     */
    fun updateCollect(data: String) {
        // Expects JSON holding skuId and isCollect. optString and optBoolean give empty and false
        // when a key is missing.
        JSONObject(data).let { json ->
            val skuId = json.optString("skuId")
            val isCollect = json.optBoolean("isCollect")
            // A blank skuId returns without changing anything.
            if (skuId.isBlank()) {
                return
            }
            // 取消关注
            // 需要判断 是否是 最后一个点击取消关注
            val old =
                    items.firstOrNull { it.type == 904 && it.data is CollectProductListBean && (it.data as CollectProductListBean).skuId == skuId }
            // The list is reloaded when the sku is not shown or is now saved again, since the
            // change cannot be applied to one row.
            if (old == null || isCollect) {
                // 刷新列表
                fetchPage(1, 11)
                return
            }
            // The index is taken before removal so notifyItemRemoved gets the right position.
            val position = items.indexOf(old)
            // Only saved rows are counted. Example: with 3 such rows one is removed; with 1 row
            // the whole list, footer included, is cleared.
            val lastOne =
                    items.filter { it.type == 904 && it.data is CollectProductListBean }
            if (lastOne.size > 1) {
                items.remove(old)
                adapter.notifyItemRemoved(position)
            } else {
                items.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 收藏列表
     */
    fun updateList(items: ArrayList<BuyPhoneBean>?) {
        // 第一页 重新载入
        if (currentPage == 1) {
            // Page 1 replaces the whole backing list. Later pages only append.
            this.items.clear()
            // Popular mode hides the filters and the saved list, shows the popular list, and
            // always starts with the 902 header row.
            if (showHot) {
                if (binding.filterLayout.visibility != View.GONE) {
                    binding.filterLayout.visibility =
                            View.GONE
                }
                if (binding.collectRefreshLayout.visibility != View.GONE) {
                    binding.collectRefreshLayout.visibility =
                            View.GONE
                }
                if (binding.hotRefreshLayout.visibility != View.VISIBLE) {
                    binding.hotRefreshLayout.visibility =
                            View.VISIBLE
                }
                binding.hotRefreshLayout.m()
                // 二级页面 头布局 收藏产品的热门
                this.items.add(
                        BuyPhoneBean(
                                902,
                                ""
                        )
                )
                // The header is followed by a retry row when no popular rows arrived.
                if (items.isNullOrEmpty()) {
                    this.items.add(
                            BuyPhoneBean(
                                    903,
                                    ""
                            )
                    )
                }
            } else {
                // Saved mode shows the saved list and filters and hides the popular list.
                if (binding.hotRefreshLayout.visibility != View.GONE) {
                    binding.hotRefreshLayout.visibility =
                            View.GONE
                }
                if (binding.collectRefreshLayout.visibility != View.VISIBLE) {
                    binding.collectRefreshLayout.visibility =
                            View.VISIBLE
                }
                if (binding.filterLayout.visibility != View.VISIBLE) {
                    binding.filterLayout.visibility =
                            View.VISIBLE
                }
                // Album scenes paint the filter bar white.
                if (scene == "mineProduct") {
                    binding.filterLayout.setBackgroundColor(
                            binding.root.context.getColor(R.color.white)
                    )
                }
                binding.collectRefreshLayout.m()
                // An empty first page shows only the 903 row, which in album scenes uses the album
                // layout registered in initView.
                if (items.isNullOrEmpty()) {
                    this.items.add(
                            BuyPhoneBean(
                                    903,
                                    ""
                            )
                    )
                }
            }
        } else {
            // On later pages, only the visible refresh layout gets the e0() call.
            if (showHot) {
                binding.hotRefreshLayout.e0()
            } else {
                binding.collectRefreshLayout.e0()
            }
        }

        // New rows are appended after any header or empty row added above.
        if (items != null && items.isNotEmpty()) {
            // 从 无 数据 到 有数据的 变换
            if (showHot && manageState.value != false) {
                // Manage mode does not apply to popular rows, so it is switched off when they
                // arrive.
                manageState.value = false
            }
            // In manage mode, incoming rows get their select and managing flags before they are
            // added.
            if (manageState.value == true) {
                updateSelectAllState(items)
            }
            // The caller's list is appended as it is. In saved mode it may already end with the
            // 906 footer.
            this.items.addAll(items)
        } else {
            // 没有获取到 数据
            if (currentPage == 1) {
                // An empty first page leaves nothing to manage, so the mode and select-all are
                // reset. An empty later page keeps them.
                manageState.value = false
                changeAllSelect(false)
            }
        }
        // One full notify covers the clear, header and append above, so the adapter never sees
        // items half-changed.
        adapter.notifyDataSetChanged()
        // Load-more is set on the visible list only, from enableLoadMore as computed for this
        // page.
        if (showHot) {
            binding.hotRefreshLayout.d0(
                    enableLoadMore
            )
            if (scrollToTop) {
                binding.hotRecyclerView.scrollToPosition(0)
            }
        } else {
            binding.collectRefreshLayout.d0(
                    enableLoadMore
            )
            if (scrollToTop) {
                binding.collectRecyclerView.scrollToPosition(0)
            }
        }
        // The scroll request is used once per mode flip, and later pages do not scroll.
        scrollToTop = false
        // Both checks read collectList, not the rows just added to items.
        changePageState()
        // 发送 管理按钮 状态
        sendManageState(2)
    }

    /**
     * 更新规格
     */
    fun updateSpec(data: HashMap<String, String>) {
        // Reads newSkuId, newSpec, skuId, spec and skuPic. Missing text values become empty
        // strings, except newSkuId and spec.
        val newSkuId = data["newSkuId"]
        val newSpec = data["newSpec"] ?: ""
        val skuId = data["skuId"] ?: ""
        val spec = data["spec"]
        val skuPic = data["skuPic"] ?: ""
        // 判断是否 没有更新
        if (newSkuId.isNullOrBlank() || newSkuId == skuId) {
            // No request is sent when the new sku is blank or equals the current one. Example:
            // skuId "12" with newSkuId "12" returns here.
            return
        }
        // Only the old and new sku ids reach the server. Success reloads page 1 and failure shows
        // a toast.
        switchCollectProductSku(
                skuId,
                newSkuId,
                newSpec,
                skuPic
        )
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
