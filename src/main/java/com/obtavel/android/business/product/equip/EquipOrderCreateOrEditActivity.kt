/*
 * Creates a new equipment list or fills an existing one for editing, and leaves most decisions to
 * EquipOrderCreateViewModel. initView reads the intent extras into four id fields and a cached
 * subject and hands some of them to the ViewModel. setupViews then binds the layout, and
 * initObserver subscribes to the ViewModel's LiveData and starts one of three load paths, chosen
 * by which id is non-blank. Detail, use-list and product-page results come back through those
 * observers, which write title, body, subject and products into the ViewModel and show or hide the
 * product panel. Products also arrive through an EventBus event and onActivityResult, and publish
 * or save results end by finishing the page.
 */
package com.obtavel.android.business.product.equip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.obtavel.android.R
import com.obtavel.android.api.ApiConfig
import com.obtavel.android.databinding.ActivityEquipOrderCreateBinding
import com.obtavel.android.editor.bean.RelatedProductInfo
import com.obtavel.android.equip.addproduct.ChooseProductEvent
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.ui.XBWebViewActivity
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 清单编辑/创建页。
 *
 * 该页面根据入参同时支持“新建清单”和“编辑已有清单”：
 * 1. `paramId_1` 不为空时，按已发布清单编辑；
 * 2. `paramId_2` 不为空时，按草稿清单编辑；
 * 3. `paramId_3` 不为空时，按所使用的清单加载；
 * 4. 三者都为空时，按全新清单创建模式初始化。
 *
 * 页面持有统一的 [EquipOrderCreateViewModel]，标题、正文、专辑和产品列表变化时，
 * 都会交由 ViewModel 重新校验。
 */
class EquipOrderCreateOrEditActivity :
    BaseBVMActivity<ActivityEquipOrderCreateBinding, EquipOrderCreateViewModel>(),
    OnTitleBarEventListener {

    /** 编辑已发布清单时的内容 ID。 */
    private var editContentId: String = ""
    /** 草稿清单编辑模式下使用的内容 ID。 */
    private var draftContentId: String = ""
    /** 所使用清单的内容 ID。 */
    private var useContentId: String = ""
    /** 可指定的专辑 ID。 */
    private var relatedTagId: String = ""
    /** 返回键是否可直接关闭页面。 */
    private var backClosePageEnabled: Boolean = false
    /** 页面统计使用的 pageName。 */
    override var pageName: String = "清单编辑页"

    override fun providerVMClass(): Class<EquipOrderCreateViewModel> = EquipOrderCreateViewModel::class.java

    override fun getViewBinding(): ActivityEquipOrderCreateBinding =
        ActivityEquipOrderCreateBinding.inflate(layoutInflater)

    /**
     * 初始化页面容器。
     *
     * 入参没有显式的 create/edit/draft 类型字段，而是通过“哪个 ID 不为空”来推断模式：
     * - `paramId_1`：已发布清单编辑；
     * - `paramId_2`：草稿清单编辑；
     * - `paramId_3`：所使用的清单；
     * - 都为空：新建模式。
     *
     * 该方法还会把路由拿到的专辑先灌进 ViewModel，作为详情接口尚未返回前的兜底值。
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        statusBarConfig.statusBarColor(R.color.transparent_color, true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows()
            .barEnable()
            .titleBar(binding.ctbTitle)
            .init()
        // 获取页面模式
        editContentId = intent?.getStringExtra("paramId_1") ?: ""
        // More than one id may be present; initObserver checks paramId_3 first, while
        // onDetailLoaded prefers paramId_1 over paramId_2.
        draftContentId = intent?.getStringExtra("paramId_2") ?: ""
        useContentId = intent?.getStringExtra("paramId_3") ?: ""
        relatedTagId = intent?.getStringExtra("paramId_4") ?: ""
        // 专辑ID 和 专辑名 先缓存起来，接口有返回的话 替换掉缓存
        viewModel.getSubjectId().value = intent?.getStringExtra("paramId_5")?.toIntOrNull()
        viewModel.getSubjectName().value = intent?.getStringExtra("paramId_6") ?: ""
        // These setters run before setupViews and initObserver, so the ViewModel already holds the
        // ids when initObserver starts a load.
        viewModel.setPageName(pageName)
        viewModel.setContentId(editContentId)
        viewModel.setEquipId(draftContentId)
        binding.apply {
            // Setting lifecycleOwner lets data-binding expressions that read LiveData from vm
            // refresh on their own.
            vm = viewModel
            lifecycleOwner = this@EquipOrderCreateOrEditActivity
        }
        setupViews()
        initObserver()
    }

    /**
     * 注册标题栏点击事件，并把页面绑定到 ViewModel。
     */
    private fun setupViews() {
        binding.ctbTitle.setClickListener(this)
        // The ViewModel receives the binding and fragment manager here, which is why later calls
        // such as showProductPanel take the binding as an argument.
        viewModel.bind(binding, supportFragmentManager)
    }

    /**
     * 收口页面订阅。
     *
     * 观察范围覆盖标题、正文、专辑、产品集合以及详情/草稿回填结果。
     * 其中每次标题、正文、专辑、产品发生变化时，都会调用 `viewModel.checkPublishEnable()` 重新校验。
     */
    private fun initObserver() {
        // Each observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed and never need removing by hand.
        viewModel.getTitle().observe(this) { onTitleChanged(it) }
        viewModel.getContent().observe(this) { onContentChanged(it) }
        viewModel.getSubjectId().observe(this) { onSubjectIdChanged(it) }
        viewModel.getSelectedProducts().observe(this) { onSelectedProductsChanged(it) }
        viewModel.getProductList().observe(this) { onProductListLoaded(it) }
        viewModel.getOrderDetail().observe(this) { onDetailLoaded(it) }
        viewModel.getUseOrderInfo().observe(this) { onUseOrderInfoLoaded(it) }
        viewModel.getUseOrderProducts().observe(this) { onUseOrderProductsLoaded(it) }
        viewModel.getPublishResult().observe(this) { onPublishResult(it) }
        viewModel.getSaveResult().observe(this) { onSaveResult(it) }

        // 根据页面传入条件分三路初始化：
        // 1. 使用清单模式：按清单 ID 和专辑 ID 加载；
        // 2. 编辑/草稿详情模式：详情尚未加载时请求详情接口；
        // 3. 其余情况：直接初始化。
        if (useContentId.isNotBlank()) {
            // With a tag id, the default title is set up front; onUseOrderInfoLoaded then leaves
            // title, body and subject alone.
            if (relatedTagId.isNotBlank()) {
                viewModel.getTitle().value = viewModel.getDefaultTitle().value
            }
            viewModel.loadUseOrderProducts(useContentId, relatedTagId)
        } else {
            if (editContentId.isNotBlank() || draftContentId.isNotBlank()) {
                // The detail is requested only while getOrderDetail holds no value, so a detail
                // the ViewModel already has is not fetched again.
                if (viewModel.getOrderDetail().value == null) {
                    viewModel.loadEquipOrderDetail(editContentId, draftContentId)
                }
            } else {
                // New mode: the default title is copied into the title LiveData before
                // initDefaultState runs.
                viewModel.getTitle().value = viewModel.getDefaultTitle().value
                viewModel.initDefaultState()
            }
        }
    }

    /**
     * 标题发生变化时，重新校验。
     */
    private fun onTitleChanged(title: String?) {
        viewModel.checkPublishEnable()
    }

    /**
     * 正文发生变化时，重新校验。
     */
    private fun onContentChanged(content: String?) {
        viewModel.checkPublishEnable()
    }

    /**
     * 专辑 ID 变化时只需要触发校验。
     */
    private fun onSubjectIdChanged(subjectId: Int?) {
        viewModel.checkPublishEnable()
    }

    /**
     * 选中产品集合变化时同样需要重新校验。
     */
    private fun onSelectedProductsChanged(products: MutableList<EquipProductInfo>?) {
        viewModel.checkPublishEnable()
    }

    /**
     * 收到产品列表后，决定是否展示产品区块。
     */
    private fun onProductListLoaded(products: EquipOrderProductList?) {
        // A null page is treated like an empty one, so both take the same branch.
        val list = products?.getList() ?: mutableListOf()
        if (list.isEmpty()) {
            // An empty first page means there are no products at all, so the list is cleared and
            // the panel hidden. An empty later page only ends the load-more spinner and keeps the
            // panel.
            if (viewModel.isFirstPage()) {
                viewModel.clearProducts()
                viewModel.hideProductPanel(binding)
            } else {
                viewModel.showProductPanel(binding)
                binding.refreshLayout.finishLoadMore()
            }
        } else {
            viewModel.showProductPanel(binding)
            binding.refreshLayout.finishLoadMore()
        }
        // mergeProducts runs on every branch, even with an empty list.
        viewModel.mergeProducts(list)
    }

    /**
     * 已有清单详情回来后，把标题、正文、专辑和已选产品统一回填到 ViewModel。
     */
    private fun onDetailLoaded(detail: EquipOrderDetail?) {
        // Edit and draft modes fill the same fields in the same way; the only difference is which
        // id decides the branch, and edit wins when both are set.
        if (editContentId.isNotBlank()) {
            // 编辑已发布清单回填
            detail?.let {
                viewModel.getTitle().value = it.getContentTitle()
                viewModel.getContent().value = it.getContentDesc()
                viewModel.getSubjectId().value = it.getSubjectId()
                viewModel.getSubjectName().value = it.getSubjectName()
                // 有已选产品时展示产品区块
                if (it.getProductList().isNullOrEmpty()) {
                    viewModel.hideProductPanel(binding)
                } else {
                    // The !! cannot fail here because isNullOrEmpty has just excluded null.
                    viewModel.addProducts(it.getProductList()!!)
                    viewModel.showProductPanel(binding)
                }
            }
        } else if (draftContentId.isNotBlank()) {
            // 编辑草稿清单回填
            detail?.let {
                viewModel.getTitle().value = it.getContentTitle()
                viewModel.getContent().value = it.getContentDesc()
                viewModel.getSubjectId().value = it.getSubjectId()
                viewModel.getSubjectName().value = it.getSubjectName()
                // 有已选产品时展示产品区块
                if (it.getProductList().isNullOrEmpty()) {
                    viewModel.hideProductPanel(binding)
                } else {
                    viewModel.addProducts(it.getProductList()!!)
                    viewModel.showProductPanel(binding)
                }
            }
        }
    }

    /**
     * 使用清单模式下，清单标题/正文/专辑和产品从所用清单回填。
     */
    private fun onUseOrderInfoLoaded(info: UseEquipOrderInfo?) {
        // 设置清单标题，正文，专辑
        info?.let {
            // 已指定专辑时，不从这里回填标题、正文和专辑
            if (relatedTagId.isBlank()) {
                viewModel.getTitle().value = it.getContentTitle()
                viewModel.getContent().value = it.getContentDesc()
                // 有多个关联专辑时使用第一个
                if (!it.getRelatedTag().isNullOrEmpty()) {
                    // Example: with tags [A, B], subject id and name come from A, and B is
                    // ignored.
                    viewModel.getSubjectId().value = it.getRelatedTag()!![0].getTagId()
                    viewModel.getSubjectName().value = it.getRelatedTag()!![0].getTagTitle()
                }
            }
            // 设置产品列表
            viewModel.clearProducts()
            if (!info.getProductList().isNullOrEmpty()) {
                it.getProductList()?.let { list -> viewModel.addProducts(list) }
                viewModel.showProductPanel(binding)
            }
        }
    }

    /**
     * 使用清单模式下单独回填产品列表。
     */
    private fun onUseOrderProductsLoaded(info: UseEquipOrderInfo?) {
        info?.let {
            if (!info.getProductList().isNullOrEmpty()) {
                // Unlike onUseOrderInfoLoaded, this path does not clear first; it passes true as
                // the extra flag to addProducts.
                viewModel.addProducts(it.getProductList()!!, true)
                viewModel.showProductPanel(binding)
            }
        }
    }

    /**
     * 发布结果里有一个业务分支需要特别处理：
     * 当接口返回 `30001` 且携带失效 SKU 列表时，不直接提示错误信息，
     * 而是提示失效产品的数量，并交由 ViewModel 处理这些失效 SKU。
     */
    private fun onPublishResult(result: BaseResult<EquipOrderCreateResult>?) {
        // The progress indicator is hidden before any branch runs, so it also disappears on
        // failure and on a null result.
        viewModel.showProgress.value = false
        result?.let {
            if (result.errcode == "0") {
                // The preview page opens and ProductEvent(2) is posted only when a content id came
                // back, but the analytics event and finishPage run on every success.
                if (!result.data.getContentId().isNullOrBlank()) {
                    XBWebViewActivity.start(
                        this,
                        ApiConfig.BASE_URL + "/usercenter/inventory/inventoryPreview_" + result.data.getContentId() + ".html",
                        pageName
                    )
                    // 清单状态发生了变化
                    EventBus.getDefault().post(ProductEvent(2))
                }
                // 埋点，发布成功
                AnalyticsTracker.trackEvent(
                    this,
                    "Keji_Event_ContentPublish",
                    AnalyticsTracker.buildEventParams(sourcePage, "发布成功")
                )
                finishPage()
            } else if (result.errcode == "30001") {
                // Example: three invalid SKUs give a toast saying 3 items have expired, and those
                // SKUs are then passed to removeLossSkus; without a SKU list, errmsg is shown as
                // usual.
                if (result.data != null && !result.data?.getSkuList().isNullOrEmpty()) {
                    val skus = result.data?.getSkuList()
                    skus?.let {
                        ToastUtil.showIconToast(
                            this,
                            0,
                            "当前选中的产品中${skus.size}个已失效，快去调整一下吧",
                            "",
                            1
                        )
                    }
                    skus?.let { viewModel.removeLossSkus(it) }
                } else {
                    viewModel.totastInfo.value = result.errmsg
                }
            } else {
                viewModel.totastInfo.value = result.errmsg
            }
        } ?: run {
            // A null result means no response body, so a fixed failure text is shown instead of
            // errmsg.
            viewModel.totastInfo.value = "分享失败！"
        }
    }

    /**
     * 草稿保存结果只有两种业务语义：
     * - 成功：提示已保存到草稿箱，发出清单状态事件，稍后关闭页面；
     * - 失败：直接透传失败原因。
     */
    private fun onSaveResult(result: BaseResult<EquipOrderCreateResult>?) {
        viewModel.showProgress.value = false
        result?.let {
            if (result.errcode == "0") {
                // 保存成功提示
                ToastUtil.showIconToast(
                    this,
                    R.drawable.ic_equip_cache_tip,
                    "清单保存成功！",
                    "个人中心-草稿箱，可继续编辑哦~",
                    0
                )
                // 通知清单状态变化
                EventBus.getDefault().post(ProductEvent(1))
                // finishPage is delayed by 2100 ms so the save toast can be read first; the
                // Handler is created on the main thread where LiveData observers run, so
                // finishPage runs there too.
                Handler().postDelayed(
                    {
                        finishPage()
                    },
                    2100
                )
            } else {
                viewModel.totastInfo.value = result.errmsg
            }
        } ?: run {
            viewModel.totastInfo.value = "保存失败"
        }
    }

    /**
     * 接收选择产品事件，交由 ViewModel 追加产品，之后列表滚动到顶部。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseProduct(listInfo: ChooseProductEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so the callback can scroll the
        // RecyclerView directly; the scroll to position 0 happens after the ViewModel has taken
        // the new products.
        viewModel.onProductsAdded(listInfo.getList()) {
            binding.rvProduct.scrollToPosition(0)
        }
        // This path calls checkPublishEnable directly; the onActivityResult product branches do
        // not.
        viewModel.checkPublishEnable()
    }

    /**
     * 标题栏返回交由 ViewModel 处理。
     */
    override fun onBackClick(v: View) {
        // The title-bar back and the system back both go to handleBack, so they behave the same
        // way.
        viewModel.handleBack()
    }

    /**
     * 系统返回键同样交由 ViewModel 处理。
     */
    override fun onBackPressed() {
        viewModel.handleBack()
    }

    override fun onPause() {
        super.onPause()
        // Time on the page is reported each time the activity pauses, not only when it finishes.
        AnalyticsTracker.trackPageLeave(this, pageName, sourcePage, wasteTime)
    }

    /**
     * Right and title clicks are ignored; the empty bodies only satisfy OnTitleBarEventListener.
     */
    override fun onRightClick(v: View) {
    }

    override fun onTitleClick(v: View) {
    }

    /**
     * 开启 EventBus 事件接收。
     */
    override fun enableEvent(): Boolean {
        // Returning true enables EventBus delivery for this page, which getChooseProduct needs.
        return true
    }

    /**
     * 接管“产品选择 / 专辑选择 / 使用清单选择”的返回结果。
     *
     * 专辑页返回字段是 `subjectId` / `subjectName`；
     * 产品页可能带回单个产品 `bean`，也可能直接带回整批产品 `selectedAllProduct`；
     * 选择使用清单时返回 `useContentId`。
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            11002 -> {
                try {
                    // A non-numeric subjectId becomes -1 and a missing name becomes an empty
                    // string, so "abc" with no name gives setTopic(-1, ""). Any exception is
                    // printed and the result is dropped.
                    if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("subjectId")) {
                        viewModel.setTopic(
                            data.getStringExtra("subjectId")
                                ?.toIntOrNull() ?: -1, data.getStringExtra("subjectName") ?: ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            11001 -> {
                run {
                    // 没有数据就不关心
                    if (!(resultCode == Activity.RESULT_OK && data != null)) return@run
                    // 返回单个选中的产品
                    if (data.hasExtra("bean")) {
                        // Because this is a bare return, a missing bean exits onActivityResult
                        // itself, not just the run block.
                        val detail = data.getParcelableExtra<RelatedProductInfo>("bean") ?: return
                        // The one returned product is wrapped in an EquipProductInfo, filled by
                        // position: a skuId like "x" becomes 0, other missing strings become "",
                        // and the score is turned into text.
                        val productList = ArrayList<EquipProductInfo>()
                        productList.add(
                            EquipProductInfo(
                                "", "", "",
                                detail.getProductId() ?: "",
                                detail.getSkuId()?.toIntOrNull() ?: 0,
                                detail.getSkuName() ?: "",
                                detail.getSkuPic() ?: "",
                                1, 0, 0, 0, 0, 0,
                                detail.getMark() ?: "",
                                detail.getPrice() ?: "",
                                1, 0, "", "", "", null, null,
                                "${detail.getScore()}",
                                "", "", "", 1, 0, 0, false, 0
                            )
                        )
                        viewModel.onProductsAdded(productList) {
                            binding.rvProduct.scrollToPosition(0)
                        }
                    }
                    // 返回的产品列表
                    else if (data.hasExtra("selectedAllProduct")) {
                        // The whole list from the product page goes to onProductsAdded as it is,
                        // the same way as for a single bean.
                        viewModel.onProductsAdded(
                            data.getParcelableArrayListExtra<EquipProductInfo>("selectedAllProduct")
                        ) {
                            binding.rvProduct.scrollToPosition(0)
                        }
                    }
                }
            }

            11003 -> {
                run {
                    // 选择了要使用的清单时，按该清单重新加载
                    if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("useContentId")) {
                        // A blank or missing id is ignored; otherwise the field is replaced and
                        // the SKUs are loaded with an empty tag id.
                        val userOderId = data.getStringExtra("useContentId")
                        if (!userOderId.isNullOrBlank()) {
                            useContentId = userOderId
                            viewModel.loadOrderSkus(useContentId, "")
                        }
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getBackClosePageEnable(): Boolean {
        // The flag starts out false and changes only through setBackClosePageEnable.
        return backClosePageEnabled
    }

    override fun setBackClosePageEnable(enable: Boolean) {
        backClosePageEnabled = enable
    }
}
