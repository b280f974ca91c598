/*
 * Holds the state of a screen that builds a product list ("equipment order") and sends it as a
 * draft or publishes it. bindView must run first: it stores the layout binding and fragment
 * manager and wires the text fields, the description editor, the topic picker and the product
 * RecyclerView. Every screen event and network result works on one product list and one list of
 * selected sku ids. Results are pushed to MutableLiveData fields that the screen observes.
 * buildOrderData turns the selected products plus title, description and topic into one JSON
 * payload, which goes either to saveDraft or to createOrder.
 */
package com.obtavel.android.business.product.equip

import analytics.AnalyticsTracker
import api.EquipApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ActivityEquipOrderCreateBinding
import com.obtavel.android.databinding.ItemProductEquipOrderLayoutBinding
import com.obtavel.android.equip.EquipUseSearchActivity
import com.obtavel.android.equip.addproduct.AddProductAllActivity
import com.obtavel.android.equip.bean.EquipOrderGuess
import com.obtavel.android.equip.topic.ChooseTopicActivity
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.PriceUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.view.DataStatusView
import com.obtavel.android.widget.TipDialogFragment
import com.obtavel.android.widget.OnActionListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class EquipOrderCreateViewModel : GMVVMViewModel<EquipApi>() {


    /**
     * Created in initProductList, so any method that notifies it needs bindView to have run first.
     */
    private lateinit var adapter: MultiTypeAdapter<EquipProductInfo>
    
    /**
     * Set by bindView; while it is null, the close and delete dialogs are not shown.
     */
    private var fragmentManager: FragmentManager? = null
    
    private var binding: ActivityEquipOrderCreateBinding? = null
    
    /**
     * Set by showDescInput and cleared by the AppBarLayout scroll listener; elsewhere it is only
     * read for logging.
     */
    private var descEditing = false

    /**
     * Starts at 0, and loadNextPage increments it before each request, so the first call fetches
     * page 1.
     */
    private var pageIndex = 0
    /**
     * Backing list for the adapter; every change to it is followed by notifyDataSetChanged, which
     * also drives the empty/non-empty panel switch.
     */
    private val productList = ArrayList<EquipProductInfo>()

    /**
     * True when there is anything worth saving; recomputed only in refreshState.
     */
    private val submitEnabled = MutableLiveData(false)

    /**
     * Kept as a String and parsed with toIntOrNull in buildOrderData, so an empty or non-numeric
     * value is sent as id 0.
     */
    private var contentId = ""

    private var equipId = ""

    private var pageName = ""

    /**
     * Set only when a search reply has errcode "0" and non-null data; failed searches leave the
     * previous value.
     */
    lateinit var searchEquipOrderList: MutableLiveData<EquipOrderGuess>

    private val equipTitle = MutableLiveData<String>("")
    /**
     * Holds the default title built in initViews from the user name; buildOrderData uses it when
     * the title field is blank.
     */
    private val equipDescBig = MutableLiveData<String>("")


    private val equipDesc = MutableLiveData<String>("")
    private val descMaxLength = MutableLiveData(500)


    /**
     * -1 means no topic; buildOrderData sends an empty topic id in that case.
     */
    private val topicId = MutableLiveData(-1)

    private val topicName = MutableLiveData<String>("")

    /**
     * Always receives the same selectedSkuIds instance, so observers get a live reference to the
     * list, not a snapshot.
     */
    private val selectedSkuIdsData = MutableLiveData<List<Int>>()

    private val selectAll = MutableLiveData(false)
    /**
     * Shared selection, keyed by skuId, read by the adapter, the dialogs, refreshState and
     * buildOrderData; only products whose skuStatus is 1 are added by select-all and merges.
     */
    private val selectedSkuIds = ArrayList<Int>()


    private var firstLoad = true

    private val productListLiveData = MutableLiveData<EquipOrderProductList>()
    private val equipOrderDetail = MutableLiveData<EquipOrderDetail>()
    private val useOrderInfo = MutableLiveData<UseEquipOrderInfo>()
    private val useOrderInfoDetail = MutableLiveData<UseEquipOrderInfo>()
    private val createResult = MutableLiveData<BaseResult<EquipOrderCreateResultV2>>()
    private val submitResult = MutableLiveData<BaseResult<EquipOrderCreateResult>>()

    fun getSubmitEnabled(): MutableLiveData<Boolean> {
        return submitEnabled
    }

    fun getSubmitResult(): MutableLiveData<BaseResult<EquipOrderCreateResult>> {
        return submitResult
    }

    fun onContextReady(context: Context) {

    }


    fun getSelectAll(): MutableLiveData<Boolean> {
        return selectAll
    }

    fun getSelectedSkuIdsData(): MutableLiveData<List<Int>> {
        return selectedSkuIdsData
    }
    

    /**
     * Returns the live list itself, so changes made by callers show up at once in adapter binding
     * and in the payload.
     */
    fun getSelectedSkuIds(): ArrayList<Int> {
        return selectedSkuIds
    }

    fun getTopicId(): MutableLiveData<Int> {
        return topicId
    }

    fun getTopicName(): MutableLiveData<String> {
        return topicName
    }

    /**
     * 设置话题
     */
    fun setTopic(id: Int, topicName: String) {
        // Called with the chooser's result; setting -1 and "" has the same effect as the clear
        // button in initViews.
        topicId.value = id
        this.topicName.value = topicName
    }

    /**
     * 绑定页面
     */
    fun bindView(binding: ActivityEquipOrderCreateBinding, sm: FragmentManager) {
        // The binding must be stored before initViews runs, because hideKeyboard and the loaders
        // read it through this field.
        this.binding = binding
        fragmentManager = sm
        // initViews runs before initProductList, so the description editor is already collapsed
        // when the adapter is attached.
        initViews(binding)
        initProductList(binding)
    }

    /**
     * 初始化视图交互
     */
    private fun initViews(binding: ActivityEquipOrderCreateBinding) {

        // 默认标题
        equipDescBig.value = "${UserManager.getUserName()}的装备清单"

        // 输入框监听
        binding.etOrderTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as "", so refreshState and buildOrderData never see a
                // null title from typing.
                equipTitle.value = s?.toString() ?: ""
            }
        })

        // 大号输入框焦点
        binding.etOrderDescBig.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Moves the title's caret to the start when the big description box gains focus,
                // scrolling a long title back to its beginning.
                binding.etOrderTitle.setSelection(0)
                binding.etOrderTitle.invalidate()
            }
        }

        // 大号输入框输入监听
        binding.etOrderDescBig.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Feeds equipDesc, which refreshState and buildOrderData read.
                equipDesc.value = s?.toString() ?: ""
            }
        })

        // 点击描述 展示大号输入框
        binding.tvOrderDesc.setOnClickListener {
            // The summary text only opens the big editor; nothing here closes it again except the
            // hideDescInput call below.
            showDescInput(binding)
        }
        // Reset before the scroll listener is attached, so the page always starts in non-editing
        // mode.
        descEditing = false
        showLog("大号编辑框 显示中 1  $descEditing")
        // AppBarLayout 滚动监听
        binding.appBarLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            showLog("AppBarLayout 滚动监听 $scrollX $scrollY $oldScrollX $oldScrollY descEditing = $descEditing")
            // Clears the editing flag once the header scrolls away from the top (scrollY > 0);
            // scrolling while not editing changes nothing.
            if (scrollY > 0 && descEditing) {
                descEditing = false
                showLog("大号编辑框 显示中 4  $descEditing")
            }
        }


        // Starts with the small description view showing, and hides the keyboard on the big
        // editor.
        hideDescInput(binding)

        // 选择话题
        binding.tvChooseTopic.setOnClickListener {
            // Hides the keyboard and drops focus before the topic chooser is opened.
            hideKeyboard()
            openTopicChooser(binding.root.context)
        }
        // 清除话题
        binding.ivClearTopic.setOnClickListener {
            // Clears the topic without calling refreshState, so submitEnabled changes only at the
            // next refreshState call.
            topicId.value = -1
            topicName.value = ""
        }

    }

    /**
     * 初始化产品列表
     */
    private fun initProductList(binding: ActivityEquipOrderCreateBinding) {
        // 根据列表是否为空 切换产品列表显示
        val onEmptyChanged: (Boolean) -> Unit = { isEmpty ->
            if (isEmpty) hideProductPanel(binding) else showProductPanel(binding)
        }
        // Binds rows straight to productList and gives them a ProductClickHandler holding the
        // binding and this view model.
        adapter = object : MultiTypeAdapter<EquipProductInfo>(productList, ProductClickHandler(binding, this)) {
            override fun bindData(holder: BindingViewHolder, position: Int, data: EquipProductInfo) {
                val itemBinding = holder.binding
                if (itemBinding != null && itemBinding is ItemProductEquipOrderLayoutBinding) {
                    // Recomputes select from the shared selection on every bind, so after a notify
                    // the checkbox always follows selectedSkuIds, whatever value the item held
                    // before.
                    data.select = getSelectedSkuIds().contains(data.skuId)
                    itemBinding.setData(data)
                    PriceUtil.setPriceText(itemBinding.tvPpcPrice, data.price, data.formatStyle)
                    // 选中 / 取消选中
                    itemBinding.ivSelect.setOnClickListener {
                        // Products for which skuLoss() is true ignore taps on the checkbox.
                        if (!data.skuLoss()) {
                            if (getSelectedSkuIds().contains(data.skuId)) {
                                getSelectedSkuIds().remove(data.skuId)
                            } else {
                                getSelectedSkuIds().add(data.skuId)
                            }
                            // Posts the selection first, then rebinds only this row, so its
                            // checkbox state updates without rebinding the rest of the list.
                            getSelectedSkuIdsData().value = getSelectedSkuIds()
                            // Uses the position captured at bind time; this holds because every
                            // removal is followed by notifyDataSetChanged, which rebinds every
                            // row.
                            adapter.notifyItemChanged(position)
                            hideKeyboard()
                        }
                    }
                    // 删除产品
                    itemBinding.ivDelete.setOnClickListener {
                        // A non-negative position makes the dialog remove only this row; -1 is
                        // kept for bulk removal of the selection.
                        showDeleteDialog(position)
                    }
                    // 产品点评
                    itemBinding.tvReview.setOnClickListener {
                        showProductReview(binding, data)
                    }
                    itemBinding.layoutReview.setOnClickListener {
                        showProductReview(binding, data)
                    }
                }
            }
        }
        // Only one row layout is set, so every product uses item_product_equip_order_layout.
        adapter.setDefaultLayout(R.layout.item_product_equip_order_layout)
        // Only onChanged is overridden, which notifyDataSetChanged fires; notifyItemChanged does
        // not fire it, so toggling a checkbox never switches the panels.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Example: clearProducts empties the list, onChanged sees isEmpty true, and
            // hideProductPanel swaps the list for the no-data view.
            override fun onChanged() = onEmptyChanged(productList.isEmpty())
        })
        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvList.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(binding.root.context, R.color.color_f3f4f5),
                DensityUtil.dp2px(8f),
                DensityUtil.dp2px(8f)
            )
        )
        binding.rvList.adapter = adapter
        // Pull-to-refresh stays off; content arrives through merges, not reloads.
        binding.refreshLayout.setEnableRefresh(false)
        // Load-more starts off and is turned on only by loadPage when the server reports more
        // pages.
        binding.refreshLayout.setEnableLoadMore(false)
        // Each load-more gesture requests the page after pageIndex.
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
    }


    /**
     * 加载清单列表
     */
    private fun loadPage(page: Int = 1) {
        // The page reply goes to productListLiveData; the observer is expected to pass its items
        // on to mergeProducts.
        doRequest(observe(iRequest.getProductList(page))
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        // Example: page 2 of totalPage 3 keeps load-more on; page 3 of 3 turns it
                        // off.
                        binding?.refreshLayout?.setEnableLoadMore(page < result.totalPage)
                        productListLiveData.value = result.data
                    } else {
                        binding?.refreshLayout?.setEnableLoadMore(false)
                        // Error replies and thrown errors both post null and stop paging, so the
                        // observer must handle null.
                        productListLiveData.value = null
                    }
                }, { throwable: Throwable? ->
                    productListLiveData.value = null
                    binding?.refreshLayout?.setEnableLoadMore(false)
                }))
    }

    fun getProductList(): MutableLiveData<EquipOrderProductList> {
        return productListLiveData
    }
    

    fun getEquipTitle(): MutableLiveData<String> {
        return equipTitle
    }

    /**
     * 显示产品清单列表
     */
    fun showProductPanel(binding: ActivityEquipOrderCreateBinding) {
        // The visibility check makes repeated calls do nothing once the panel is showing.
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
            val layoutParams = binding.headerLayout.layoutParams as LinearLayout.LayoutParams
            // The header is 88dp high with products and 58dp without them (see hideProductPanel).
            layoutParams.height = DensityUtil.dp2px(88f)
            binding.headerLayout.layoutParams = layoutParams
            binding.productBottomBar.visibility = View.VISIBLE
            binding.productSelectBar.visibility = View.VISIBLE
            binding.dataStatusView.visibility = View.GONE

            // SCROLL plus EXIT_UNTIL_COLLAPSED lets the header collapse while the list scrolls;
            // the instance check skips this if the parent is not an AppBarLayout.
            if (binding.collapsingLayout.layoutParams is AppBarLayout.LayoutParams) {
                val params = binding.collapsingLayout.layoutParams as AppBarLayout.LayoutParams
                params.setScrollFlags(
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                )
                binding.collapsingLayout.layoutParams = params
            }
        }
    }

    /**
     * 隐藏产品清单列表
     */
    fun hideProductPanel(binding: ActivityEquipOrderCreateBinding) {
        // Only acts while the list is visible, so it mirrors showProductPanel and is safe to call
        // twice.
        if (binding.refreshLayout.visibility == View.VISIBLE) {
            // Load-more is switched off before hiding, so no page request fires from the hidden
            // list.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.visibility = View.GONE
            binding.productBottomBar.visibility = View.GONE
            binding.productSelectBar.visibility = View.GONE
            val layoutParams = binding.headerLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = DensityUtil.dp2px(58f)
            binding.headerLayout.layoutParams = layoutParams
            binding.dataStatusView.visibility = View.VISIBLE
            binding.dataStatusView.setOnClickListener { v: View? ->
                // 空数据 点击
            }
            binding.dataStatusView.setStatus(DataStatusView.DataStatus.NO_DATA)

            if (binding.collapsingLayout.layoutParams is AppBarLayout.LayoutParams) {
                val params = binding.collapsingLayout.layoutParams as AppBarLayout.LayoutParams
                // Scroll flags of 0 pin the header, since there is no list to scroll it against.
                params.scrollFlags = 0
                binding.collapsingLayout.layoutParams = params
            }
        }
    }

    fun getEquipDescBig(): MutableLiveData<String> {
        return equipDescBig
    }

    fun getEquipOrderDetail(): MutableLiveData<EquipOrderDetail> {
        return equipOrderDetail
    }

    fun getUseOrderInfo(): MutableLiveData<UseEquipOrderInfo> {
        return useOrderInfo
    }

    fun getUseOrderInfoDetail(): MutableLiveData<UseEquipOrderInfo> {
        return useOrderInfoDetail
    }

    fun getCreateResult(): MutableLiveData<BaseResult<EquipOrderCreateResultV2>> {
        return createResult
    }

    /**
     * The contentId and equipId passed here go only to the request; the fields used by
     * buildOrderData are set through setContentId and setEquipId.
     */
    fun loadEquipOrderDetail(contentId: String, equipId: String) {
        firstLoad = false
        // Errors and non-"0" replies both post null to equipOrderDetail.
        doRequest(observe(iRequest.getEquipOrderDetail(contentId, equipId))
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        equipOrderDetail.value = result.data
                    } else {
                        equipOrderDetail.value = null
                    }
                }, { throwable: Throwable? ->
                    // 显示异常
                    equipOrderDetail.value = null
                }))
    }

    /**
     * 加载用户装备清单
     */
    fun loadUseOrderProducts(useContentId: String, skuIds: String) {
        firstLoad = false
        // Same endpoint as loadUseOrderDetail but a separate LiveData, so an observer can tell
        // importing products apart from showing details.
        doRequest(observe(iRequest.getUseEquipOrderInfo(useContentId, skuIds))
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        useOrderInfo.value = result.data
                    } else {
                        useOrderInfo.value = null
                    }
                }, { throwable: Throwable? -> useOrderInfo.value = null }))
    }

    /**
     * 获取用户清单详情
     */
    fun loadUseOrderDetail(useContentId: String, skuIds: String) {
        // Unlike loadUseOrderProducts, this does not touch firstLoad.
        doRequest(observe(iRequest.getUseEquipOrderInfo(useContentId, skuIds))
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        useOrderInfoDetail.value = result.data
                    } else {
                        useOrderInfoDetail.value = null
                    }
                }, { throwable: Throwable? -> useOrderInfoDetail.value = null }))
    }

    /**
     * 关闭清单创建
     */
    fun onCloseClick() {

        // Close confirmation; "dialog_close" set to "1" is passed to TipDialogFragment with the
        // other arguments.
        val dialog = TipDialogFragment()
        val arguments = Bundle().apply {
            putString("dialog_title", "您将退出发布，确定放弃编辑吗？")
            putString("dialog_content_1", "")
            putString("dialog_content_2", "")
            putString("dialog_cancel", "放弃编辑")
            putString("dialog_confirm", "保存草稿")
            putString("dialog_close", "1")
        }
        dialog.arguments = arguments
        dialog.setOnActionListener(object : OnActionListener {
            override fun onAction(type: Int) {
                // 1取消、2确认
                if (type == 1){
                  // 退出
                    finish.value = null
                }else if (type == 2){
                  // 保存草稿
                    saveDraftOrder()
                }
            }
        })
        // Tag "closeTip"; nothing is shown when bindView has not supplied a FragmentManager.
        fragmentManager?.let { manager -> dialog.show(manager, "closeTip") }
        

    }


    /**
     * 移除选中的产品
     */
    fun onConfirmClick(v: View) {
        // With nothing selected, a toast is shown and no dialog opens.
        if (selectedSkuIds.isEmpty()){
            ToastUtil.showTip(
                v.context,
                R.drawable.ic_alert_tip,
                "",
                "还没有选择产品哦",
                0
            )
            return
        }
        
        
       // 去掉产品
        showDeleteDialog(-1)
    }

    /**
     * position -1 means remove all selected products; 0 or more means only that row.
     */
    fun showDeleteDialog(position: Int = -1) {
        val dialog = TipDialogFragment()
        val arguments = Bundle()
        // The bulk title includes how many products are selected at the moment the dialog opens.
        if (position >= 0){
            arguments.putString("dialog_title", "确定取消分享该产品？")
        }else{
            arguments.putString("dialog_title", "确定取消分享这${selectedSkuIds.size}个产品？")
        }
        arguments.putString("dialog_content_1", "")
        arguments.putString("dialog_content_2", "")
        arguments.putString("dialog_cancel", "取消")
        arguments.putString("dialog_confirm", "确定")
        dialog.arguments = arguments

        dialog.setOnActionListener(object : OnActionListener {
            override fun onAction(type: Int) {
                if (type == 2) {
                    // Only the confirm action (type 2) changes anything; cancel leaves the list
                    // and the selection as they were.
                    if (position >= 0) {
                        // 移除单个产品
                        if (position < productList.size) {
                            // The range check guards against a stale position if the list shrank
                            // while the dialog was open.
                            val removed = productList.removeAt(position)
                            selectedSkuIds.remove(removed.skuId)
                        }
                    } else {
                        // 移除全部选中产品
                        productList.removeAll { p -> selectedSkuIds.contains(p.skuId) }
                        // After a bulk removal no selected id can still match a product, so the
                        // whole selection is cleared.
                        selectedSkuIds.clear()
                    }
                    // Posts the selection, rebinds every row (which may hide the panel through the
                    // observer), then recomputes submitEnabled, selectAll and the share count.
                    selectedSkuIdsData.value = selectedSkuIds
                    adapter.notifyDataSetChanged()
                    refreshState()
                }
            }
        })

        fragmentManager?.let { manager -> dialog.show(manager, "itemDel") }
    }


    /**
     * 发布产品清单
     */
    fun onShareClick(view: View) {
        // 发布清单
        publishOrder()
        // The tracking call runs even when buildOrderData stops the publish with a toast.
        AnalyticsTracker.trackClick(view.context,pageName, "去分享按钮", "")
    }

    /**
     * 保存草稿
     */
    fun onDraftClick(view: View) {

        saveDraftOrder()

        AnalyticsTracker.trackClick(view.context,pageName, "存草稿按钮", "")

    }

    /**
     * 引用清单产品
     */
    fun onQuoteProductClick(view: View) {
        hideKeyboard()
        val context = view.context
        if (context is Activity) {
            val intent = Intent(context, EquipUseSearchActivity::class.java)
            intent.putExtra("sourcePage", getPageName())
            // Request code 11003 tells this result apart from add-product (11001) and the topic
            // chooser (11002).
            context.startActivityForResult(intent, 11003)
        }
        AnalyticsTracker.trackClick(view.context, pageName, "引用清单产品按钮", "")
    }

    /**
     * 添加更多产品
     */
    fun onAddProductClick(view: View) {
        val context = view.context
        if (context is Activity) {
            hideKeyboard()
            val intent = Intent(context, AddProductAllActivity::class.java)
            // pageMode 3 is passed unchanged to AddProductAllActivity, along with this screen's
            // page name.
            intent.putExtra("pageMode", 3)
            intent.putExtra("sourcePage", getPageName())
            val selectedProducts = ArrayList<EquipProductInfo>()
            // Only the products still selected are passed as "selectedAllProduct"; with no
            // selection an empty list is sent.
            if (getSelectedSkuIds().isNotEmpty()) {
                val selected = productList.filter { p -> getSelectedSkuIds().contains(p.skuId) }
                if (selected.isNotEmpty()) selectedProducts.addAll(selected)
            }
            intent.putParcelableArrayListExtra("selectedAllProduct", selectedProducts)
            // Launching needs an Activity context; otherwise only the click is tracked.
            context.startActivityForResult(intent, 11001)
        }
        AnalyticsTracker.trackClick(view.context, pageName, "添加更多产品按钮", "")
    }

    /**
     * 添加产品结果
     */
    fun onAddProductResult(list: List<EquipProductInfo>?, onAddNewProduct: () -> Unit) {
        showLog("添加商品结果：$list")
        // A null list (for example, cancelled) changes nothing and skips the callback; an empty
        // list still shows the panel and calls back.
        if (list != null) {
            mergeAddProducts(list)
            binding?.let { showProductPanel(it) }
            onAddNewProduct()
        }
    }

    /**
     * 新添加的产品放在列表前面 并选中可用产品
     */
    fun mergeAddProducts(addProductList: List<EquipProductInfo>, append: Boolean = false) {
        // An empty input returns at once, leaving the list and the selection untouched.
        if (addProductList.isNotEmpty()) {
            // Only status-1 products become selected; others are added to the list but stay
            // unselected.
            val addSkuIds = addProductList
                .filter { p -> p.skuStatus == 1 }
                .map { p -> p.skuId }
            // Replace mode drops the old selection; append mode keeps it and removes only ids that
            // are about to be re-added, so no id appears twice.
            if (selectedSkuIds.isNotEmpty()) {
                if (append) {
                    val existSkuIds = selectedSkuIds.filter { id -> addSkuIds.contains(id) }
                    if (existSkuIds.isNotEmpty()) selectedSkuIds.removeAll(existSkuIds)
                } else {
                    selectedSkuIds.clear()
                }
            }
            // Example: selection [2], added [C(3,status 1), D(4,status 2)] with append false gives
            // selection [3]; with append true it gives [2,3].
            selectedSkuIds.addAll(addSkuIds)
            val allAddSkuIds = addProductList.map { p -> p.skuId }
            val newList = ArrayList<EquipProductInfo>()
            newList.addAll(addProductList)
            // Products already in the list with an added skuId are dropped, so the new copy wins.
            // Example: [A,B,C] plus [C',D] becomes [C',D,A,B].
            if (productList.isNotEmpty()) {
                val existProducts = productList.filter { p -> allAddSkuIds.contains(p.skuId) }
                showLog("添加商品已存在,需要过滤已加载数据 " + GsonUtil.toJson(existProducts))
                if (existProducts.isNotEmpty()) productList.removeAll(existProducts)
                newList.addAll(productList)
            }
            // The backing list is cleared and refilled in place, not replaced, because the adapter
            // holds this same instance.
            productList.clear()
            productList.addAll(newList)
            selectedSkuIdsData.value = selectedSkuIds
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 刷新可保存状态、全选状态及分享数量
     */
    fun refreshState() {
        // Enabled when any of these holds: a product is selected, the title or description has
        // non-blank text, or a topic id of 0 or more is set.
        submitEnabled.value = selectedSkuIds.size > 0 ||
                !equipTitle.value.isNullOrBlank() ||
                !equipDesc.value.isNullOrBlank() ||
                (topicId.value ?: -1) >= 0
        // The count guard keeps a list with no selectable products and an empty selection from
        // counting as all selected. The check compares sizes only.
        val selectableCount = productList.count { p -> p.skuStatus == 1 }
        selectAll.value = selectableCount > 0 && selectableCount == selectedSkuIds.size
        // The share button label shows how many products are selected.
        binding?.tvShare?.text = "去分享(${selectedSkuIds.size})"
    }


    fun getDesc(): MutableLiveData<String> {
        return equipDesc
    }

    fun getDescMaxLength(): MutableLiveData<Int> {
        return descMaxLength
    }

    /**
     * 清除产品列表
     */
    fun clearProducts() {
        // notifyDataSetChanged fires the observer, which hides the product panel; the selection is
        // left unchanged.
        productList.clear()
        adapter.notifyDataSetChanged()

    }
    

    fun getEquipId(): String {
        return equipId
    }

    fun getContentId(): String {
        return contentId
    }

    fun getPageName(): String {
        return pageName
    }

    /**
     * 搜索装备清单
     */
    fun searchEquip(keywords: String, page: Int) {
        // On failure the stack trace is only printed and searchEquipOrderList keeps its old value.
        observe(iRequest.searchEquipOrder(keywords, page))
                .subscribe({ result: BaseResult<EquipOrderGuess> ->
                            onSearchSuccess(result)
                       }, { throwable ->
                            throwable.printStackTrace()
                       })
    }

    /**
     * 搜索成功
     */
    private fun onSearchSuccess(result: BaseResult<EquipOrderGuess>): Unit {
        // Non-"0" replies or a null payload are ignored.
        if ("0" == result.errcode && result.data != null) {
            searchEquipOrderList.value = result.data
        }
    }

    /**
     * Drafts skip the empty and over-100 checks in buildOrderData, so a draft can be saved with no
     * products.
     */
    private fun saveDraftOrder() {
        buildOrderData(false) { data: EquipOrderCreateData ->
            // 保存草稿
            showLog("草稿清单信息：" + GsonUtil.toJson(data))
            // The progress flag is set only after the payload is built, so a rejected publish
            // never shows it.
            showProgress.value = true
            updateOrder(data)
        }
    }

    /**
     * Publishing goes through the same builder with isPublish true, which adds the product-count
     * checks and sends status 0.
     */
    private fun publishOrder() {
        buildOrderData(true) { data: EquipOrderCreateData ->
            // 上传清单
            showLog("发布清单信息：" + GsonUtil.toJson(data))
            showProgress.value = true
            uploadOrder(data)
        }
    }

    private fun uploadOrder(data: EquipOrderCreateData) {
        // The wrapper is sent as a JSON body to createOrder; the result, or null on error, goes to
        // createResult.
        val body = GsonUtil.toJson(data).toRequestBody("application/json".toMediaTypeOrNull())
        doRequest(
            observe(iRequest.createOrder(body))
                .subscribe({ result ->
                        createResult.value = result
                    }) { throwable: Throwable? -> createResult.value = null }
        )
    }

    /**
     * Builds the payload and passes it to onBuilt; when a publish check fails it returns without
     * calling onBuilt.
     */
    private fun buildOrderData(
        isPublish: Boolean = false,
        onBuilt: (EquipOrderCreateData) -> Unit
    ) {
        // 构建数据
        val productInfoList = ArrayList<EquipOrderCreateProductInfo>()
        // Only selected products are sent, in productList order; selected ids with no matching
        // product are left out.
        if (selectedSkuIds.isNotEmpty()){
            productList
                .filter { p -> selectedSkuIds.contains(p.skuId) }
                .forEach { p ->
                    val skuId = p.skuId
                    // A null or blank review score is sent as "0".
                    val score = if (p.reviewScore.isNullOrBlank()) "0" else p.reviewScore ?: "0"
                    val reviewContent = p.reviewContentInfo
                    val isBought = p.isBought ?: 0
                    val quoteContentId: Int? = p.quoteContentId
                    val status = p.skuStatus
                    val reviewCreateContentInfo = EquipOrderCreateProductInfo(
                            skuId,
                            score,
                            reviewContent,
                            isBought,
                            quoteContentId,
                            status
                    )
                    productInfoList.add(reviewCreateContentInfo)
                }
        }

        // Publish needs between 1 and 100 selected products; each failed check shows a toast,
        // which needs the binding.
        if (isPublish && productInfoList.isEmpty()){
            binding?.let {
                ToastUtil.showTip(
                    it.root.context,
                    R.drawable.ic_alert_tip,
                    "",
                    "还没有选择产品哦",
                    0
                )
            }
            return
        }else if (isPublish && productInfoList.size > 100){
            binding?.let {
                ToastUtil.showTip(
                    it.root.context,
                    R.drawable.ic_alert_tip,
                    "",
                    "最多选择100个产品哦",
                    0
                )
            }
            return
        }

            // A blank title falls back to the default title from initViews; a typed title is
            // trimmed.
            val title = if (equipTitle.value.isNullOrBlank()) equipDescBig.value!! else equipTitle.value!!.trim()
            val img = "imgUrl"
            val desc = if (equipDesc.value.isNullOrBlank()) "" else equipDesc.value!!.trim()
            // Stays "" when no topic is set; otherwise it is the decimal text of the id, e.g. 12
            // becomes "12".
            var topicId = ""
            try {
                if (this.topicId.value ?: -1 >= 0){
                    topicId = this.topicId.value.toString()
                }
            }catch (e:Exception){ }
            val topicName = this.topicName.value ?: ""
            // Status is 0 for publish and 1 for a draft.
            val status = if (isPublish) 0 else 1
            // A blank or non-numeric equipId or contentId is sent as 0.
            val categoryId = equipId.toIntOrNull() ?: 0
            val id = contentId.toIntOrNull() ?: 0

            // The info object is serialized to a JSON string and wrapped in EquipOrderCreateData,
            // so the request body carries JSON inside JSON.
            val equipOrderCreateInfo = EquipOrderCreateInfo(
                    title,
                    "0",
                    img,
                    desc,
                    topicId,
                    topicName,
                    status,
                    id,
                    categoryId,
                    productInfoList
            )

            // 转json 
            onBuilt(EquipOrderCreateData(
                    GsonUtil.toJson(
                            equipOrderCreateInfo
                    )))

    }


    /**
     * Drafts go to saveDraft; results reach submitResult through onUpdateSuccess, and errors post
     * null through onUpdateError.
     */
    private fun updateOrder(data: EquipOrderCreateData) {
        doRequest(
            observe(iRequest.saveDraft(data))
                .subscribe({ result ->
                        onUpdateSuccess(result)
                    }) { throwable: Throwable? -> onUpdateError(throwable) }
        )
    }

    private fun onUpdateSuccess(result: BaseResult<EquipOrderCreateResult>?): Unit {
        submitResult.value = result
    }

    private fun onUpdateError(throwable: Throwable?): Unit {
        // 失败
        submitResult.value = null
    }

    /**
     * 功能：是否是第一页
     * 描述：是否是第一页
     */
    fun isFirstPage(): Boolean {
        // True only right after the first loadNextPage, when pageIndex has just become 1.
        return pageIndex == 1
    }

    /**
     * 功能：加载下一页
     * 描述：加载下一页
     */
    fun loadNextPage() {
        // Incremented before the request and never rolled back, so a failed page is not requested
        // again by the next call.
        pageIndex++
        // 加载下一页
        loadPage(pageIndex)


        
    }

    /**
     * 功能：合并清单产品
     * 描述：合并清单产品
     */
    fun mergeProducts(temp: List<EquipProductInfo>) {
       // Works on a copy so the caller's list is not changed.
       val temMutableList = temp.toMutableList() // 新的 产品
        if (productList.isNotEmpty()){ // 原有的 产品
            // 去重
            val oldSkuList = productList.map { p -> p.skuId }
            if (temMutableList.isNotEmpty()){
                // Drops incoming products whose skuId is already in the list, keeping the existing
                // entry. Example: existing [1,2] plus page [2,3] appends only 3.
                val lossProductList = temMutableList.filter { p -> oldSkuList.contains(p.skuId) }
                if (lossProductList.isNotEmpty()) temMutableList.removeAll(lossProductList)
            }
            
        }
        
        // New page items go at the end and are not selected.
        productList.addAll(temMutableList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 打开产品点评框
     */
    private fun showProductReview(binding: ActivityEquipOrderCreateBinding, info: EquipProductInfo) {
        hideKeyboard()
        // Only status-1 products are passed to the review view; products marked 2 by
        // removeLossSkus are left out.
        val allSelected = productList.filter { p -> p.skuStatus == 1 }
        // indexOf returns -1 when the tapped product is not among them, and that index is passed
        // as it is.
        val index = allSelected.indexOf(info)
        val context = binding.rvList.context
        if (allSelected.isNotEmpty()) {
            binding.reviewView.showEquips(context, allSelected, index)
            binding.reviewView.setListener {
                // 同步点评结果到产品列表
                allSelected.forEach { review ->
                    productList.firstOrNull { p -> p.skuId == review.skuId }?.let { product ->
                        product.reviewContent = review.reviewContent
                        // The review view's listener copies reviewContent, reviewScore and
                        // isBought back onto the list product with the same skuId; buildOrderData
                        // later reads reviewScore.
                        product.reviewScore = review.reviewScore
                        product.isBought = review.isBought
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        AnalyticsTracker.trackClick(context, pageName, "产品点评框", info.skuId.toString())
    }

    private fun openTopicChooser(context: Context) {
        if (context is Activity) {
            // Request code 11002; the caller is expected to pass the chosen topic on to setTopic.
            context.startActivityForResult(Intent(context, ChooseTopicActivity::class.java), 11002)
        }
    }

    /**
     * Hides the keyboard for whichever field has focus and always drops the title's focus.
     */
    fun hideKeyboard() {
        val isDescInput = binding?.etOrderDescBig?.visibility == View.VISIBLE
        // The big description box loses focus only while it is visible and focused.
        if (isDescInput && binding?.etOrderDescBig?.hasFocus() == true) {
            KeyboardUtils.hideKeyboard(
                binding?.root?.context,
                binding?.etOrderDescBig
            )
            binding?.etOrderDescBig?.clearFocus()
        }
        if (binding?.etOrderTitle?.hasFocus() == true) {
            KeyboardUtils.hideKeyboard(
                binding?.root?.context,
                binding?.etOrderTitle
            )
        }
        // Caret reset, redraw and focus clearing on the title run even when it had no focus.
        binding?.etOrderTitle?.setSelection(0)
        binding?.etOrderTitle?.invalidate()
        binding?.etOrderTitle?.clearFocus()
    }

    /**
     * Shows only the big editor views and opens the keyboard on it.
     */
    private fun showDescInput(binding: ActivityEquipOrderCreateBinding) {
        showLog("展示大号输入框")
        descEditing = true
        binding.tvOrderDesc.setVisibility(View.GONE)
        binding.layoutDescSmall.setVisibility(View.GONE)
        binding.tvDescSmallCount.setVisibility(View.GONE)
        binding.etOrderDescBig.setVisibility(View.VISIBLE)
        binding.layoutDescBig.setVisibility(View.VISIBLE)
        binding.tvDescBigCount.setVisibility(View.VISIBLE)
        binding.etOrderDescBig.invalidate()
        KeyboardUtils.showKeyboard(
            binding.root.context,
            binding.etOrderDescBig
        )
        // 光标移到末尾
        if ((equipDesc.value?.length ?: 0) > 0) {
            // Puts the caret after the last character of the current description.
            binding.etOrderDescBig.setSelection(equipDesc.value?.length ?: 0)
        }
        showLog("大号编辑框 显示中 0 $descEditing")
    }

    /**
     * Reverses showDescInput; it does not change descEditing.
     */
    private fun hideDescInput(binding: ActivityEquipOrderCreateBinding) {
        showLog("关闭大号输入框")
        binding.tvOrderDesc.setVisibility(View.VISIBLE)
        binding.layoutDescSmall.setVisibility(View.VISIBLE)
        binding.tvDescSmallCount.setVisibility(View.VISIBLE)
        binding.etOrderDescBig.setVisibility(View.GONE)
        binding.layoutDescBig.setVisibility(View.GONE)
        binding.tvDescBigCount.setVisibility(View.GONE)
        KeyboardUtils.hideKeyboard(
            binding.root.context,
            binding.etOrderDescBig
        )
        binding.tvOrderDesc.invalidate()
    }

    /**
     * 全选
     */
    fun onSelectAllClick(view: View): Unit {
        // Only status-1 products can be selected; others are skipped by select-all.
        val selectList = productList
            .filter { p -> p.skuStatus == 1 }
            .map { p -> p.skuId }
        // An empty selection always means select all.
        if (selectedSkuIds.isEmpty()){
           // 全选 
            selectedSkuIds.addAll(selectList)
            selectAll.value = true
        }else{
            // 全选 或者 全不选
            if (selectedSkuIds.size < selectList.size){
                // 全选
                selectedSkuIds.clear()
                // The sizes decide the action: with 3 selectable and 1 selected, all 3 are
                // selected; with 3 of 3 selected, the selection is cleared.
                selectedSkuIds.addAll(selectList)
                selectAll.value = true
            }else{
                // 全不选
                selectedSkuIds.clear()
                // The share count text and submitEnabled are not recomputed here; only
                // refreshState does that.
                selectAll.value = false
            }
        }
        selectedSkuIdsData.value = selectedSkuIds
        adapter.notifyDataSetChanged()
        
    }

    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    fun setEquipId(equipId: String) {
        this.equipId = equipId
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    /**
     * Marks the given skus as lost: it removes them from the selection and sets their products to
     * status 2.
     */
    fun removeLossSkus(lossSkuIds: List<Int>) {
        if (selectedSkuIds.isNotEmpty()) selectedSkuIds.removeAll(lossSkuIds) // 移除选择的 
        selectedSkuIdsData.value = selectedSkuIds
        productList
             .forEach { p ->
                 if (lossSkuIds.contains(p.skuId)){
                     // Status 2 leaves status-1 filters, so these products drop out of select-all,
                     // the review view and new selections.
                     p.skuStatus = 2 // 失效品
                 }
             }
        adapter.notifyDataSetChanged()
    }

}
