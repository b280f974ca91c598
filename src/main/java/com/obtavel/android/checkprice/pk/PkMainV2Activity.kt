/*
 * Shows a product comparison screen whose scroll view stacks three lists: the products already
 * added for comparison, recommended comparisons, and recently viewed products, with a tab bar that
 * both jumps to a section and follows the scroll position. Loading is a chain of view-model
 * callbacks. The cached comparison list feeds a price check, the checked list feeds a
 * related-products request, the recommendations feed a recently-viewed request, and the history
 * result reconciles the selection across all lists. Selection lives in the view model's containers
 * and comes back through selectedSkuIds, which drives button labels, the compare button's enabled
 * look and the three adapters. pkMode switches between compare mode (-1, or not yet set) and
 * manage/delete mode (1). EventBus events from other screens change the selection, switch the
 * subcategory and reload the cache; the activity registers in initView and unregisters in
 * onDestroy.
 */
package com.obtavel.android.checkprice.pk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.luck.picture.lib.tools.DoubleUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.obtavel.android.R
import com.obtavel.android.business.product.compare.ProductPKSearchActivity
import com.obtavel.android.checkprice.ui.compare.CompareSubSelectActivity
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity
import com.obtavel.android.checkprice.ui.compare.ProductCompareSelectActivity
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.PkHeaderLayoutBinding
import com.obtavel.android.databinding.PkMainActivityBinding
import com.obtavel.android.db.bean.PkCacheBean
import com.obtavel.android.db.greendao.PkCacheDao
import com.obtavel.android.lookAround.dialog.TipDialog
import com.obtavel.android.lookAround.dialog.TipDialogListener
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path; the activity itself is the click listener, the tab
 * listener and the item callback (onItemClick) handed to all three PkCacheAdapter instances.
 */
@Route(path = "/pk/selectDetail")
class PkMainV2Activity : BaseBVMActivity<PkMainActivityBinding, PkMainViewModelV2>(),
    View.OnClickListener, SuggestWordAdapter,
    OnTabSelectListener {

    /**
     * Tab index read from the "tagIndex" extra in initView, before initHeader uses it for the
     * first scrollToTab; it defaults to 0.
     */
    private var cropResults = 0
    /**
     * The three adapters are lateinit and assigned in initHeader, so every observer that calls
     * setPkList, setMostList or setVisitList must be registered after initHeader has run; initView
     * keeps that order.
     */
    private lateinit var pkListAdapter: PkCacheAdapter
    private lateinit var pkMostListAdapter: PkCacheAdapter
    private lateinit var pkVisitListAdapter: PkCacheAdapter
    private lateinit var headerLayoutBinding: PkHeaderLayoutBinding
    /**
     * Scroll-suppression flag: scrollToTab sets it and clears it 200 ms later, and while it is
     * true onPopScroll leaves the tab alone, so a programmatic jump cannot be overridden by the
     * scroll events it causes.
     */
    private var isPriceUpdated = false

    /**
     * pageName is also sent as the "sourcePage" extra to every screen opened from here.
     */
    override var pageName = "产品对比页"
    override var pageEventKey = "Keji_Event_Product_PageView"
    override var pageFuncEventKey = "Keji_Event_Product_PK_PageFunction"
    /**
     * "1" makes this a picker that returns its choice: the selection limit becomes 2, the start
     * button gets the "generate and add" label and onBeginCompare returns the ids through
     * setResult. Any other value, including the "" used when the extra is missing, allows 4 and
     * opens ProductCompareActivity.
     */
    private var pkType: String = "0"

    /**
     * Concatenates the comparison list and then the recommended list, leaving out recently viewed
     * items; duplicates are kept, so callers apply distinct() before joining. Example: pkList
     * [a,b] and pkMostList [b,c] give [a,b,b,c], which becomes "a,b,c".
     */
    private fun collectSkuIds(): List<String> {
        val ids = mutableListOf<String>()
        ids.addAll(pkList.map { it.skuId })
        ids.addAll(pkMostList.map { it.skuId })
        return ids
    }

    override fun enableTrans() = true
    override fun providerVMClass(): Class<PkMainViewModelV2> = PkMainViewModelV2::class.java
    override fun getViewBinding(): PkMainActivityBinding = PkMainActivityBinding.inflate(layoutInflater)

    /**
     * The adapters are built on these exact list objects, so the lists are only changed in place
     * with clear/addAll and never reassigned; a new instance would not reach the adapters.
     */
    private val pkList = ArrayList<PkCacheBean>()
    private val pkMostList = ArrayList<PkCacheBean>()
    private val pkVisitList = ArrayList<PkCacheBean>()

    /**
     * Row height in pixels for 88dp. It sizes the RecyclerViews, which sit inside a scroll view,
     * and it is the offset in the scroll-to-tab mapping.
     */
    private val itemHeight = DensityUtil.dp2px(88f)

    /**
     * Builds the header, the tab bar and the three lists, then applies the starting tab; initView
     * calls it once before any data observer is registered.
     */
    private fun initHeader() {
        headerLayoutBinding = binding.head
        headerLayoutBinding.tvTitle.text = "产品对比"
        headerLayoutBinding.back.setOnClickListener { finishPage() }
        headerLayoutBinding.tvRight.text = "管理"
        headerLayoutBinding.tvRight.setOnClickListener { onManageClick() }

        binding.tabLayout.run {
            setTabData(arrayOf("产品", "对比推荐", "最近浏览"))
            setOnTabSelectListener(this@PkMainV2Activity)
        }

        // Only rvPkList receives this creator, so only rows of the comparison list can be swiped
        // open, and each row gets a single delete item on the right.
        val creator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
                .setBackground(R.color.color_ff5252_90)
                .setText("删除").setTextColor(Color.WHITE).setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setTextSize(15).setWidth(DensityUtil.dp2px(74f)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem)
        }

        // Deleting through the swipe menu removes one sku via the view model; when pkList has a
        // single item left, manage mode is turned off first so the screen does not remain in
        // manage mode with nothing to manage.
        val itemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val menuPosition = menuBridge.position
            // Only the right-side menu is acted on, which matches the creator, since it adds items
            // only to rightMenu.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (pkList.size == 1) {
                    //删除最后一个时退出管理模式
                    viewModel.pkMode.value = -1
                }
                // adapterPosition is used directly as an index into pkList, so rows and list
                // entries have to stay in the same order.
                val skuId = pkList[adapterPosition].skuId
                showLog("pk event 侧滑删除")
                deleteSelectedSkus(arrayListOf(skuId))
                onPageFuncEvent("左滑删除")
            }
        }

        binding.rvPkList.apply {
            layoutManager = LinearLayoutManager(this@PkMainV2Activity)
            setSwipeMenuCreator(creator)
            setOnItemMenuClickListener(itemMenuClickListener)

            // Drag and swipe-to-dismiss are disabled, so a horizontal swipe only reveals the
            // delete menu.
            setLongPressDragEnabled(false)
            setItemViewSwipeEnabled(false)

            // The adapters get 0, 1 and 2, the same numbers pkIndexOf returns for pkList,
            // pkMostList and pkVisitList.
            pkListAdapter = PkCacheAdapter(this@PkMainV2Activity, pkList, 0, this@PkMainV2Activity)
            adapter = pkListAdapter
        }

        binding.rvMostList.apply {
            layoutManager = LinearLayoutManager(this@PkMainV2Activity)
            pkMostListAdapter = PkCacheAdapter(this@PkMainV2Activity, pkMostList, 1, this@PkMainV2Activity)
            adapter = pkMostListAdapter
        }

        binding.rvVisitList.apply {
            layoutManager = LinearLayoutManager(this@PkMainV2Activity)
            pkVisitListAdapter = PkCacheAdapter(this@PkMainV2Activity, pkVisitList, 2, this@PkMainV2Activity)
            adapter = pkVisitListAdapter
        }

        binding.rvPkList.isNestedScrollingEnabled = true
        binding.rvMostList.isNestedScrollingEnabled = true
        binding.rvVisitList.isNestedScrollingEnabled = true

        // At startup all lists are still empty, so for tab 1 or 2 scrollToTab computes -1 and only
        // the tab indicator moves; tab 0 scrolls to the top.
        scrollToTab(cropResults)


        // 监听 NestedScrollView 滑动
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
            onPopScroll(scrollView, scrollY)
        })
    }

    /**
     * Cycles the mode: 1 becomes -1, -1 refreshes the view model's current container and becomes
     * 1, and any other value (such as null before the first set) becomes 1.
     */
    private fun onManageClick() {
        viewModel.pkMode.value = when (viewModel.pkMode.value) {
            1 -> -1

            -1 -> {
                viewModel.refreshCurrentContainer()
                1
            }

            else -> 1
        }
        onPageFuncEvent("管理按钮")
    }

    /**
     * Maps the scroll position to a tab unless scrollToTab is still within its 200 ms window.
     */
    private fun onPopScroll(scrollView: NestedScrollView, scrollY: Int) {
        if (!isPriceUpdated) {
            val pkTop = binding.pkLayout.top
            val pkMostTop = binding.mostLayout.top
            val pkVisitTop = binding.visitLayout.top
            binding.tabLayout.setCurrentTab(
                when {
                    scrollY == 0 -> 0
                    pkVisitList.isNotEmpty() && scrollY + scrollView.height == binding.visitLayout.bottom -> 2
                    // The recommended section only wins by reaching the bottom when there is no
                    // recently-viewed section below it.
                    pkMostList.isNotEmpty() && pkVisitList.isEmpty() && (scrollY + scrollView.height == binding.mostLayout.bottom) -> 1
                    scrollY <= (pkMostTop - itemHeight) -> 0
                    scrollY < (pkVisitTop - itemHeight) -> 1
                    else -> 2
                }
            )
        }else{
            showLog("滑动监听中 scrollY = $scrollY")
        }
    }

    /**
     * Runs on every subId change: with a valid subcategory the compact add bar is shown, otherwise
     * the large add-product button.
     */
    private fun refreshEmptyState() {
        if (viewModel.hasValidSubId()) {
            binding.addProductBar.visibility = View.VISIBLE
            binding.rllAddProduct.visibility = View.GONE
        } else {
            binding.addProductBar.visibility = View.GONE
            binding.rllAddProduct.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the comparison list. isPkWebResult is true when the list comes from the view
     * model's data (the cache) and false when it comes back from the price check, as the log text
     * shows.
     */
    private fun setPkList(list: List<PkCacheBean>?, isPkWebResult: Boolean = false) {
        pkList.clear()
        if (isPkWebResult) {
            showLog("pk event 获取PK 缓存信息 结果需要过滤")
        }

        // Empty or null list: the empty layout is shown, recommendations are cleared and hidden,
        // and the manage button is hidden.
        if (list.isNullOrEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.rvPkList.visibility = View.GONE

            pkMostList.clear()
            pkMostListAdapter.notifyDataSetChanged()
            binding.mostLayout.visibility = View.GONE

            headerLayoutBinding.tvRight.visibility = View.GONE

            AppLogger.log("pk event load ${if (!isPkWebResult) "checkData" else "cache"} result empty and load visitHistory")
            showLog(" 没有添加PK数据时，也没有大家都在比推荐，此时只需要查询最近浏览历史")
            // subId is reset to "0" and the stored last subId is cleared; recently viewed items
            // are requested directly here because the recommended list was just emptied. With both
            // lists empty, collectSkuIds yields nothing and the id argument is "".
            viewModel.subId.value = "0"
            PkCacheDao.saveLastSubId("")
            viewModel.fetchRecentlyViewed(viewModel.subId.value!!, collectSkuIds().distinct().joinToString(","))
        } else {
            pkList.addAll(list)

            binding.emptyLayout.visibility = View.GONE
            binding.rvPkList.visibility = View.VISIBLE
            headerLayoutBinding.tvRight.visibility = View.VISIBLE

            AppLogger.log("pk event load ${if (!isPkWebResult) "checkData" else "cache"} list 1 >>> ${pkList.joinToString(" , ") { "${it.skuId}=>${it.createTime}" }} <<<")

            // Only cache-sourced lists trigger a price check. The result returns through
            // checkPkResult, which calls this method with false, so the check does not repeat.
            if (isPkWebResult) {
                AppLogger.log("pk event load cache result and load checkData")
                val realSkuIds = PkCacheDao.getRealSkuIds(list.map { it.skuId })
                viewModel.checkSkuPrices(realSkuIds, 1)
            }
        }
        updateBottomBar()
        // The height is fixed to at most ten rows, for example 3 items give 3 × itemHeight, 14
        // items give 10 × itemHeight, and an empty list gives 0. The cast requires rvPkList's
        // parent to be a FrameLayout.
        binding.rvPkList.layoutParams = (binding.rvPkList.layoutParams as FrameLayout.LayoutParams).apply {
            height = itemHeight * if (pkList.size < 10) pkList.size else 10
        }
        pkListAdapter.notifyDataSetChanged()
    }

    private fun clearCache() {
        showLog("pk event 清空缓存")
        viewModel.clearPksBySubcate(viewModel.subId.value!!)
    }

    private fun deleteSelectedSkus(skuIds: List<String>) {
        viewModel.deleteSelectedSkus(viewModel.subId.value!!, skuIds)
    }

    /**
     * Replaces the recommendations. Unlike pkList, the height here is not capped and grows by
     * itemHeight per entry; an empty result hides the section.
     */
    private fun setMostList(list: List<PkCacheBean>) {
        pkMostList.apply {
            clear()
            addAll(list)
        }

        showLog("pk event 获取推荐对比 结果需要过滤")

        if (pkMostList.isNotEmpty()) {
            binding.mostLayout.visibility = View.VISIBLE
            binding.rvMostList.layoutParams = (binding.rvMostList.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = itemHeight * pkMostList.size
            }
            AppLogger.log("pk event load most list >>> ${pkMostList.joinToString(" , ") { "${it.skuId}=>${it.createTime}" }} <<<")
            pkMostListAdapter.notifyDataSetChanged()
        } else {
            binding.mostLayout.visibility = View.GONE
        }
    }

    /**
     * Replaces the recently viewed list and sizes it by itemHeight per entry. Because this is the
     * last step of the loading chain, it is where the selection is reconciled with every list.
     */
    private fun setVisitList(list: List<PkCacheBean>) {
        pkVisitList.apply {
            clear()
            addAll(list)
        }

        showLog("pk event 获取最近浏览 结果需要过滤")

        if (pkVisitList.isNotEmpty()) {
            binding.visitLayout.visibility = View.VISIBLE
            binding.rvVisitList.layoutParams = (binding.rvVisitList.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = itemHeight * pkVisitList.size
            }
            AppLogger.log("pk event load visit list >>> ${pkVisitList.joinToString(" , ") { "${it.skuId}=>${it.createTime}" }} <<<")
            pkVisitListAdapter.notifyDataSetChanged()
        } else {
            binding.visitLayout.visibility = View.GONE
        }

        showLog("pk event 所有列表 过滤已选数据")
        // Passes each list with its own list number (1 for recommended, 2 for recently viewed,
        // matching pkIndexOf), then republishes the selection and redraws the bottom bar.
        viewModel.updateSelectedSkus(pkMostList, 1, 1)
        viewModel.updateSelectedSkus(pkVisitList, 2, 1)

        viewModel.refreshSelectedSkuIds()
        updateBottomBar()
    }

    /**
     * The bottom bar shows when pkList has items, and then the mode chooses between the delete bar
     * (mode 1) and the start button. It also shows when only recently viewed items exist, and then
     * it always shows the start button. Otherwise it is hidden.
     */
    private fun updateBottomBar() {
        when {
            pkList.isNotEmpty() -> {
                binding.bottomLayout.visibility = View.VISIBLE
                when (viewModel.pkMode.value) {
                    1 -> {
                        binding.manageLayout.visibility = View.VISIBLE
                        binding.tvPkBegin.visibility = View.GONE
                    }

                    else -> {
                        binding.manageLayout.visibility = View.GONE
                        binding.tvPkBegin.visibility = View.VISIBLE
                    }
                }
            }

            pkVisitList.isNotEmpty() ->{
                binding.bottomLayout.visibility = View.VISIBLE

                //pk列表为空而最近浏览有数据时展示开始对比按钮
                binding.tvPkBegin.visibility = View.VISIBLE
                binding.manageLayout.visibility = View.GONE
            }

            else -> {
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Copies the default event map so it can be extended, then adds the current subId as the
     * content id; subId must already be set, which initData does before the first user action.
     */
    private fun onPageFuncEvent(funName: String) {
        val funParam = getDefaultPageFuncEvent(funName).toMutableMap()
        funParam["Keji_Key_ContentID"] = viewModel.subId.value!!
        super.savePageFuncEvent(funParam)
    }

    /**
     * Jumps to a section. For tab 1 the target is mostLayout.top − itemHeight + 10, which lands
     * just past onPopScroll's tab-0 threshold. For tab 2 it is visitLayout.bottom −
     * scrollView.height, the exact position where onPopScroll reports tab 2. Example: bottom 3000
     * and height 1800 give 1200. An empty section gives -1 and no scroll.
     */
    private fun scrollToTab(index: Int) {
        isPriceUpdated = true

        binding.tabLayout.setCurrentTab(index)

        val scrollTo = when (index) {
            1 -> if (pkMostList.isEmpty()) -1 else binding.mostLayout.top - itemHeight + 10
            2 -> if (pkVisitList.isEmpty()) -1 else binding.visitLayout.bottom - binding.scrollView.height
            else -> 0
        }

        // Clears the suppression flag after 200 ms on the creating thread's looper; scroll
        // callbacks caused by the scrollTo below happen while the flag is still set.
        Handler().postDelayed({
            isPriceUpdated = false
        }, 200)

        if (scrollTo >= 0) {
            binding.scrollView.scrollTo(0, scrollTo)
        }
    }

    /**
     * Item callback from all three adapters: position 0 toggles selection and position 1 opens the
     * product detail. The fast-click guard key mixes view id, action and item hash, so a different
     * item can still be clicked right away.
     */
    override fun onItemClick(view: View, position: Int, data: Any, pos: Int) {
        if (DoubleUtils.isFastDoubleClick(view.id + position + data.hashCode())) return
        when (position) {
            0 -> {
                if (data is PkCacheBean) {
                    try {
                        // In manage mode only pos 0 toggles, and it uses currentPkContainer with
                        // type 0. Membership is checked against buildSelectedSkuIds, not against
                        // the container itself.
                        if (viewModel.pkMode.value == 1) { //管理模式下 多选操作处理
                            if (pos == 0) {
                                showLog("管理模式下 多选操作处理")
                                var selectedList = arrayListOf<String>()
                                selectedList.addAll(viewModel.buildSelectedSkuIds())
                                if (selectedList.contains(data.skuId)) {
                                    viewModel.currentPkContainer.removeAll(viewModel.currentPkContainer.filter { it.skuId == data.skuId })
                                } else {
                                    viewModel.currentPkContainer.add(PkMainViewModelV2.CheckData(data.skuId, 0))
                                }
                            }
                        } else { //pk模式下 多选操作处理
                            showLog("pk模式下 多选操作处理")
                            // In compare mode, items with isParamPk 0 are refused. A new pick must
                            // keep the total within the limit: with a limit of 4 and 4 already
                            // selected, choseNum is 5 and the pick is refused. A toast is shown
                            // for each refusal, and refusing returns before the selection is
                            // republished.
                            if (data.isParamPk == 0) {
                                ToastUtil.showToast(this, "该产品暂不支持对比")
                                return
                            } else {
                                val selectedSkuIds = arrayListOf<String>()
                                selectedSkuIds.addAll(viewModel.buildSelectedSkuIds())
                                if (selectedSkuIds.contains(data.skuId)) {
                                    viewModel.pkContainer.removeAll(viewModel.pkContainer.filter { it.skuId == data.skuId })
                                } else {
                                    val choseNum = selectedSkuIds.size + 1
                                    if (choseNum > PkCacheDao.getMaxPkCount()) {
                                        ToastUtil.showText(this, "最多选择 ${PkCacheDao.getMaxPkCount()} 款商品")
                                        return
                                    }
                                    // The item is stored with the number of the first list that
                                    // contains it; -1, meaning it is in none of them, adds
                                    // nothing.
                                    val whichType = pkIndexOf(data)
                                    if (whichType >= 0) {
                                        viewModel.pkContainer.add(PkMainViewModelV2.CheckData(data.skuId, whichType))
                                    }
                                }
                            }
                        }

                        showLog("已选数据刷新")
                        // Republishes the selection so the selectedSkuIds observer updates labels
                        // and adapters; any exception above is only printed.
                        viewModel.refreshSelectedSkuIds()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Opens the product detail through ARouter with the item's subcategory, product and
            // sku ids.
            1 -> {
                if (data is PkCacheBean) {
                    ARouter.getInstance().build("/product/newDetail").with(Bundle().apply {
                        putString("subcateId", data.subId)
                        putString("productId", data.productId)
                        putString("skuId", data.skuId)
                        putString("sourcePage", pageName)
                    }).navigation()
                }
            }
        }
    }

    /**
     * The first match wins in the order pkList, pkMostList, pkVisitList, using PkCacheBean
     * equality, so an item shown in two lists counts as the earlier one.
     */
    private fun pkIndexOf(data: Any): Int {
        return if (pkList.contains(data)) 0 else if (pkMostList.contains(data)) 1 else if (pkVisitList.contains(data)) 2 else -1
    }

    /**
     * The order matters: the tag index is read before initHeader scrolls to it, and EventBus
     * registration happens before initData starts the first load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        cropResults = intent.getIntExtra("tagIndex", 0)

        statusBarConfig.statusBarColor(R.color.white, true).navigationBarColor(R.color.white)
            .fitsSystemWindows().init()

        initHeader()
        listener()

        EventBus.getDefault().register(this)
        initData()
    }

    private fun initData() {
        viewModel.subId.observe(this) {
            refreshEmptyState()
        }

        viewModel.historyList.observe(this) {
            AppLogger.log("pk event load visit result")
            setVisitList(it)
        }

        // After the recommendations are set, recently viewed items are requested with the ids of
        // the comparison and recommended lists.
        viewModel.mostPkList.observe(this) { list ->
            AppLogger.log("pk event load most result and load visitHistory")
            setMostList(list)
            showLog("PK数据和大家都在比结果回调后触发浏览历史查询")
            viewModel.fetchRecentlyViewed(viewModel.subId.value!!, collectSkuIds().distinct().joinToString(","))
        }

        // Applies the price check: skus listed in skuDelete are removed from the cache when subId
        // is non-empty, the cache is re-read, changed prices are written into matching rows and
        // saved, and the result is shown through setPkList with false. A null result skips all of
        // this and leaves pkList as it was.
        viewModel.checkPkResult.observe(this) {
            if (it != null) {
                if (!TextUtils.isEmpty(viewModel.subId.value)) {
                    it.skuDelete?.takeIf { skuDelete -> skuDelete.isNotEmpty() }?.let { skuDelete ->
                        PkCacheDao.deleteBySkuIds(viewModel.subId.value!!, it.skuDelete!!)
                    }
                }
                val cacheList = PkCacheDao.queryPkList(viewModel.subId.value!!)
                if (!cacheList.isNullOrEmpty()) {
                    AppLogger.log("pk event load checkData result and update cacheData")
                    // associateBy keeps the last entry for a repeated skuId; a null priceChange
                    // gives an empty map and no rows are updated.
                    val priceChanges = (it.priceChange?.associateBy { f -> f.skuId } ?: mutableMapOf()) as MutableMap<String, PriceChange>

                    if (priceChanges.isNotEmpty()) {
                        val priceChangeSkuIds = priceChanges.keys
                        val editList = arrayListOf<PkCacheBean>()
                        cacheList.forEach { cacheBean ->
                            if (priceChangeSkuIds.contains(cacheBean.skuId)) {
                                priceChanges[cacheBean.skuId]?.run {
                                    cacheBean.price = formatPrice
                                    cacheBean.mark = mark
                                    cacheBean.formatStyle = formatStyle
                                }
                                editList.add(cacheBean)
                            }
                        }
                        PkCacheDao.updatePkList(editList)
                    }
                }
                setPkList(cacheList, false)
            }

            // An empty list stops here, so no related-products request is made.
            if (pkList.isEmpty()) return@observe

            // The related request runs only if at least one item has a productId; if none has,
            // this path requests neither recommendations nor history.
            if (pkList.any { bean -> !bean.productId.isNullOrBlank() }) {
                var productId = pkList[0].productId
                var skuId = pkList[0].skuId
                // The first item is sent either by productId or by skuId, with the other field
                // blank. Example: [A(p1,s1), B("",s2)] sends productId "p1", skuId "", productIds
                // "p1" and skuIds "s2".
                if (productId.isNullOrBlank()) productId = "" else skuId = ""

                val productIds = mutableListOf<String?>()
                val skuIds = mutableListOf<String>()
                pkList.forEach { bean ->
                    if (bean.productId.isNullOrBlank()) skuIds.add(bean.skuId) else productIds.add(bean.productId)
                }

                viewModel.fetchRelatedProducts(
                    viewModel.subId.value!!, productId, skuId, productIds.joinToString(","), skuIds.joinToString(",")
                )
            }
            AppLogger.log("pk event load cache list 2 >>> ${pkList.joinToString(" , ") { "${it.skuId}=>${it.createTime}" }} <<<")
        }

        // Cache loads arrive here and start the price check in setPkList.
        viewModel.data.observe(this) {
            setPkList(it, true)
        }

        viewModel.canCompare.observe(this) { aBoolean ->
            if (aBoolean) {
                binding.tvPkBegin.setBackgroundResource(R.drawable.price_compare_start)
            } else {
                binding.tvPkBegin.setBackgroundResource(R.drawable.price_compare_start_hui)
            }
        }

        // In compare mode the label shows the count and comparing needs at least two items, for
        // example 3 selected give "(3)" and enable the start button. In manage mode the delete
        // button shows the count. An empty or null selection disables comparing in both modes.
        viewModel.selectedSkuIds.observe(this) {
            showLog("pk event 选中数据更新 ${GsonUtil.toJson(it)}")
            if (!it.isNullOrEmpty()) {
                if (viewModel.pkMode.value != 1) {
                    binding.tvPkBegin.text = if ("1" == pkType) "生成并添加对比 (${it.size})" else "开始对比 (${it.size})"
                    viewModel.canCompare.value = it.size >= 2
                } else {
                    binding.rtvPkDel.text = "删除 (${it.size})"
                    binding.rtvPkDel.setBackgroundColor("#27B2E7")
                }
            } else {
                viewModel.canCompare.value = false
                if (viewModel.pkMode.value != 1) {
                    binding.tvPkBegin.text = if ("1" == pkType) "生成并添加对比" else "开始对比"
                } else {
                    binding.rtvPkDel.setBackgroundColor("#C8CACF")
                    binding.rtvPkDel.text = "删除"
                }
            }
            // A null selection is passed to the adapters as an empty list, so every list clears
            // its checks.
            val selected = it ?: arrayListOf()
            pkListAdapter.setSelectedSkuIds(selected)
            pkMostListAdapter.setSelectedSkuIds(selected)
            pkVisitListAdapter.setSelectedSkuIds(selected)
        }

        //模式变更，刷新所选
        viewModel.pkMode.observe(this) {
            // Mode 1 (manage) shows the delete bar and sets editing off on the recommended and
            // recently viewed adapters; -1 does the reverse. Any other value only republishes the
            // selection.
            showLog("pk event 编辑状态更新...$it")
            when (it) {
                1 -> {
                    binding.manageLayout.run { visibility = View.VISIBLE }
                    binding.tvPkBegin.run { visibility = View.GONE }

                    headerLayoutBinding.tvRight.text = "完成"

                    pkMostListAdapter.setEditMode(false)
                    pkVisitListAdapter.setEditMode(false)
                }

                -1 -> {
                    binding.manageLayout.run { visibility = View.GONE }
                    binding.tvPkBegin.run { visibility = View.VISIBLE }

                    headerLayoutBinding.tvRight.text = "管理"

                    pkMostListAdapter.setEditMode(true)
                    pkVisitListAdapter.setEditMode(true)
                }
            }

            viewModel.refreshSelectedSkuIds()
        }

        // The subcategory comes from the "sudId" extra, then the stored last subId, then "0". It
        // is set after the observers above, so refreshEmptyState runs for it.
        var sudId = intent.getStringExtra("sudId") ?: ""
        if (sudId.isBlank()) sudId = if (PkCacheDao.getLastSubId().isNullOrBlank()) "0" else PkCacheDao.getLastSubId()
        viewModel.subId.value = sudId

        pkType = intent.getStringExtra("pkType") ?: ""
        val preSelectedSkuIds = intent.getStringExtra("skuId") ?: ""

        if (preSelectedSkuIds.isNotBlank()) {
            // "a,b" becomes [a,b], and a value without a comma becomes a one-item list. Each id is
            // preselected in pkContainer with type 0 and copied into the selectedSkuIds field.
            val selectedList = if (preSelectedSkuIds.contains(",")) {
                arrayListOf<String>().apply { addAll(preSelectedSkuIds.split(",")) }
            } else arrayListOf(preSelectedSkuIds)

            if (selectedList.isNotEmpty()) {
                selectedSkuIds.apply {
                    clear()
                    addAll(selectedList)
                }

                selectedList.forEach { skuId ->
                    viewModel.pkContainer.add(PkMainViewModelV2.CheckData(skuId, 0))
                }
            }
            viewModel.refreshSelectedSkuIds()
        }

        // Starts the loading chain, then sets the selection limit from pkType: 2 for pick mode, 4
        // otherwise.
        viewModel.loadPkCache(viewModel.subId.value!!)
        if ("1" == pkType) {
            binding.tvPkBegin.text = "生成并添加对比"
            PkCacheDao.setMaxPkCount(2)
        } else {
            PkCacheDao.setMaxPkCount(4)
        }
    }

    /**
     * The shown code writes this field only from the intent's preselected ids; onClick and
     * updateCompareData use local lists of the same name.
     */
    private val selectedSkuIds = arrayListOf<String>()

    /**
     * All six views go to onClick, which tells them apart by id.
     */
    private fun listener() {
        binding.rllAddProduct.setOnClickListener(this)
        binding.rtvAddProductSearch.setOnClickListener(this)
        binding.rtvAddProductRight.setOnClickListener(this)
        binding.tvPkBegin.setOnClickListener(this)
        binding.rtvPkClear.setOnClickListener(this)
        binding.rtvPkDel.setOnClickListener(this)
    }

    /**
     * A fast-click guard keyed only by view id. The add and search actions are ignored in manage
     * mode, delete needs at least one selected sku, and start needs canCompare, which the
     * selectedSkuIds observer sets.
     */
    override fun onClick(v: View) {
        if (DoubleUtils.isFastDoubleClick(v.id)) return
        when (v.id) {
            R.id.rll_add_product, R.id.rtv_add_product_right -> {
                if (viewModel.pkMode.value == 1) return
                navigateToAdd()
                onPageFuncEvent("添加产品")
            }

            R.id.rtv_pk_clear -> showClearDialog()

            R.id.rtv_add_product_search -> {
                if (viewModel.pkMode.value == 1) return
                val intent = Intent(this, ProductPKSearchActivity::class.java)
                intent.putExtra("subId", viewModel.subId.value!!)
                intent.putExtra("sourcePage", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left)
                onPageFuncEvent("顶部搜索")
            }
            R.id.rtv_pk_del -> {
                val selectedSkuIds = arrayListOf<String>()
                selectedSkuIds.addAll(viewModel.buildSelectedSkuIds())
                val selectSize = selectedSkuIds.size
                if (selectSize == 0) return
                onDeleteSelected(selectedSkuIds)
            }

            R.id.tv_pk_begin -> {
                if (viewModel.pkMode.value == 1) return
                if (viewModel.canCompare.value!!) {
                    onBeginCompare()
                }
            }
        }
    }

    /**
     * Counts are compared, not ids: selecting as many skus as pkList holds turns manage mode off
     * before deleting.
     */
    private fun onDeleteSelected(skuIds: List<String>) {
        if (skuIds.size == pkList.size) {
            viewModel.pkMode.value = -1
        }
        showLog("pk event 删除已选")
        deleteSelectedSkus(skuIds)
    }

    /**
     * Selected ids are matched against all three lists and de-duplicated by skuId, keeping the
     * first one found (pkList before recommended before recently viewed). Fewer than 2 does
     * nothing, and more than the limit shows a toast, for example 5 against a limit of 4.
     */
    private fun onBeginCompare() {
        val finalSkuIds = viewModel.buildSelectedSkuIds()
        val allPks = arrayListOf<PkCacheBean>()
        allPks.addAll(pkList)
        allPks.addAll(pkMostList)
        allPks.addAll(pkVisitList)
        //按已选skuId筛选出参与对比的产品
        val filterPkBeans = allPks.filter { filterIt ->
            finalSkuIds.contains(filterIt.skuId)
        }.distinctBy { it.skuId }
        if (filterPkBeans.isNullOrEmpty() || filterPkBeans.size < 2) {
            return
        }
        if (filterPkBeans.size > PkCacheDao.getMaxPkCount()) {
            ToastUtil.showToast(this, "最多支持" + PkCacheDao.getMaxPkCount() + "款产品进行对比")
            return
        }

        allPks.clear()
        // The chosen products are saved to the cache, and the selection is reset to exactly these
        // ids with type 0 before leaving.
        PkCacheDao.savePkList(filterPkBeans)
        val skuIds = filterPkBeans.map { it.skuId }

        //点击生成对比时，筛选已选对比数据
        viewModel.pkContainer.run {
            clear()
            skuIds.forEach { skuId ->
                add(PkMainViewModelV2.CheckData(skuId, 0))
            }
        }
        viewModel.refreshSelectedSkuIds()

        // Pick mode returns the chosen beans as JSON under "ids" and closes; otherwise the compare
        // screen opens with the comma-joined sku ids.
        if ("1" == pkType) {
            val json = GsonUtil.toJson(filterPkBeans)
            val intent = Intent()
            intent.putExtra("ids", json)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(applicationContext, ProductCompareActivity::class.java).also {
                it.putExtras(Bundle().apply {
                    putString("skuIds", skuIds.joinToString(","))
                    putString("subcateId", viewModel.subId.value!!)
                    putString("backname", "产品对比")
                    putBoolean("isToolCome", true)
                    putString("sourcePage", pageName)
                })
            }
            startActivity(intent)
        }
    }

    /**
     * Asks for confirmation; only OK clears, and cancel does nothing.
     */
    private fun showClearDialog() {
        TipDialog.Builder(this)
            .setMessage("点击确认后将清空所有产品")
            .setConfirmText("确认")
            .setCancelText("取消")
            .setCancelTextColor(Color.parseColor("#666D7D"))
            .setListener(object : TipDialogListener {
                override fun dialogOk() {
                    onClearConfirmed()
                }

                override fun dialogCancel() {

                }
            }).build().show()
    }

    /**
     * Leaves manage mode before asking the view model to clear all products of the current
     * subcategory.
     */
    private fun onClearConfirmed() {
        viewModel.pkMode.value = -1
        clearCache()
    }

    /**
     * Without a valid subcategory the user picks one first; otherwise product selection opens for
     * the current subId.
     */
    private fun navigateToAdd() {
        if (!viewModel.hasValidSubId()) {
            val intent = Intent(applicationContext, CompareSubSelectActivity::class.java)
            intent.putExtra("come_from", 1)
            intent.putExtra("sourcePage", pageName)
            startActivity(intent)
            return
        }

        val intent = Intent(applicationContext, ProductCompareSelectActivity::class.java).apply {
            putExtra("come_from", 1)
            putExtra("subcateId", viewModel.subId.value!!)
            putExtra("is_show_compare_list", false)
            putExtra("sourcePage", pageName)
        }
        startActivity(intent)
    }

    /**
     * Unregisters only if still registered, pairing with the registration in initView.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Records the page-view event each time the page pauses.
     */
    override fun onPause() {
        super.onPause()
        savePageEvent(super.getDefaultPageEvent())
    }

    /**
     * Jumps to the section and records which shortcut tab was used.
     */
    override fun onTabSelect(position: Int) {
        scrollToTab(position)
        onPageFuncEvent(
            when (position) {
                1 -> "顶部快捷对比推荐"
                2 -> "顶部快捷最近浏览"
                else -> "顶部快捷切换产品"
            }
        )
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * Delivered on the main thread; the selected-id snapshot is taken once before the event is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCompareData(event: PkEvent) {

        showLog("pk event ${GsonUtil.toJson(event)}")

        val selectedSkuIds = arrayListOf<String>()
        selectedSkuIds.addAll(viewModel.buildSelectedSkuIds())

        when (event.eventType) {

            "addPkSuccess" -> {
                // Each added sku is removed from pkContainer and appended with type 0, which moves
                // it to the end.
                val paramSubId = event.params?.get("subId") as? String ?: ""
                val realSkuIds = event.params?.get("skuIds") as? MutableList<String> ?: mutableListOf()

                realSkuIds.forEach { skuId ->
                    viewModel.pkContainer.run {
                        removeAll(filter { it.skuId == skuId })
                        add(PkMainViewModelV2.CheckData(skuId, 0))
                    }
                }

                // Trims the oldest entries until the limit holds. Example: limit 4 and [a,b,c]
                // plus [d,e] give [a,b,c,d,e], and removing a leaves [b,c,d,e].
                val selectedListCapacity = viewModel.pkContainer.size
                val pkCapacity = selectedListCapacity - PkCacheDao.getMaxPkCount()
                if (pkCapacity > 0) {
                    for (i in 0 until pkCapacity) {
                        val removeCheckData = viewModel.pkContainer.removeFirst()
                        showLog("pk event 需要移除选中SkuId = ${removeCheckData.skuId} type = ${removeCheckData.type}")
                    }
                }

                viewModel.refreshSelectedSkuIds()

                // Switches subcategory only for a non-empty, different id, then reloads the cache,
                // which restarts the loading chain.
                if (!TextUtils.isEmpty(paramSubId)) {
                    if (viewModel.subId.value!! != paramSubId) {
                        viewModel.subId.value = paramSubId
                    }
                }

                viewModel.loadPkCache(viewModel.subId.value!!)
            }

            "changePkSuccess" -> {
                // Swaps one sku for another: the old one is removed only if it was selected, the
                // new one is appended with type 0, and the same trim applies.
                val paramSubId = event.params?.get("subId") as? String ?: ""
                val newSkuId = event.params?.get("newSkuId") as? String ?: ""
                val originSkuId = event.params?.get("oldSkuId") as? String ?: ""

                if (originSkuId.isNotBlank() && selectedSkuIds.contains(originSkuId)) {
                    val removeCheckData = viewModel.pkContainer.filter { it.skuId == originSkuId }
                    if (!removeCheckData.isNullOrEmpty()) {
                        showLog("pk event 需要移除选中SkuId = ${removeCheckData[0].skuId} type = ${removeCheckData[0].type}")
                        viewModel.pkContainer.removeAll(removeCheckData)
                    }
                }

                if (newSkuId.isNotBlank()) {
                    showLog("pk event 需要增加选中SkuId = $newSkuId type = ${0}")
                    viewModel.pkContainer.add(PkMainViewModelV2.CheckData(newSkuId, 0))
                }

                val selectedListCapacity = viewModel.pkContainer.size
                val pkCapacity = selectedListCapacity - PkCacheDao.getMaxPkCount()
                if (pkCapacity > 0) {
                    for (i in 0 until pkCapacity) {
                        val removeCheckData = viewModel.pkContainer.removeFirst()
                        showLog("pk event 需要移除选中SkuId = ${removeCheckData.skuId} type = ${removeCheckData.type}")
                    }
                }

                viewModel.refreshSelectedSkuIds()

                if (!TextUtils.isEmpty(paramSubId)) {
                    if (viewModel.subId.value!! != paramSubId) {
                        viewModel.subId.value = paramSubId
                    }
                }

                viewModel.loadPkCache(viewModel.subId.value!!)
            }

            "pkDelSuccess" -> {
                // After a deletion the cache is reloaded and the view returns to the top.
                viewModel.loadPkCache(viewModel.subId.value!!)

                binding.scrollView.scrollTo(0, 0)
            }

            "pkWebDel" -> {
                // Drops any selected skus that were deleted elsewhere, republishes the selection,
                // switches subcategory if needed and reloads.
                val paramSubId = event.params?.get("subId") as? String ?: ""
                val realSkuIds = event.params?.get("skuIds") as? MutableList<String> ?: mutableListOf()

                showLog("pk event pkWebDel 111 = ${GsonUtil.toJson(viewModel.pkContainer)}")

                val list = viewModel.pkContainer.filter { realSkuIds.contains(it.skuId) }
                showLog("pk event pkWebDel 112 需要移除本地记录缓存中skuId= ${GsonUtil.toJson(list)}")
                if (list.isNotEmpty()) viewModel.pkContainer.removeAll(list)
                viewModel.refreshSelectedSkuIds()

                showLog("pk event pkWebDel 113 = ${GsonUtil.toJson(viewModel.pkContainer)}")
                showLog("pk event pkWebDel 114 = ${GsonUtil.toJson(viewModel.selectedSkuIds.value)}")

                if (!TextUtils.isEmpty(paramSubId)) {
                    if (viewModel.subId.value!! != paramSubId) {
                        viewModel.subId.value = paramSubId
                    }
                }

                viewModel.loadPkCache(viewModel.subId.value!!)
            }

            else -> {

            }
        }
    }
}
