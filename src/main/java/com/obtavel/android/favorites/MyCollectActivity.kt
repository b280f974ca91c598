/*
 * Runs the favorites screen: a pager of tabs filled by MyCollectViewModel, plus a set of overlay
 * panels (album picker, album creation form, product buy-info form, price keypad, spec and SKU
 * selectors, reply box) stacked in one layout and switched by visibility. Most overlays are opened
 * by EventBus @Subscribe handlers that run on the main thread, and several of those handlers are
 * filtered by senseCode. Panels hand results back either through viewModel.sendEvent or by
 * building new events, and some events flag returned results so the same handler does not reopen
 * its panel. LiveData observers added in initView drive the album list and the creation form. Back
 * presses close one visible overlay at a time before the activity itself finishes.
 */
package com.obtavel.android.favorites

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.common.wheel.TimePickerUtil
import com.obtavel.android.databinding.ActivityMyCollectLayoutBinding
import com.obtavel.android.databinding.ItemFavoriteOrderListBinding
import com.obtavel.android.editor.nui.log
import com.obtavel.android.equip.SuggestClickListener
import com.obtavel.android.equip.view.EquipListMoreView
import com.obtavel.android.lookAround.bean.CommentExtra
import com.obtavel.android.lookAround.vm.PostCommentViewModel
import com.obtavel.android.mvvm.core.MVVMActivity
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.renew.news.ui.v750.util.ImageLoadUtils
import com.obtavel.android.ui.view.ReplyView2
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.video.model.CommentInfo
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel
import comment.PostCommentView
import equipevent.CommentShowEvent
import equipevent.EquipMoreEvent
import eventtracking.AnalyticsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagetracking.PageAnalytics
import replyevent.ReplyEvent
import analytics.AnalyticsTracker
import java.text.SimpleDateFormat

@Route(path = "/mine/favorite")
class MyCollectActivity : MVVMActivity<MyCollectViewModel, ActivityMyCollectLayoutBinding>(),
    PostCommentView, EquipListMoreView.EquipActionListener {
    /**
     * Events carrying a different senseCode are ignored by showEquipMore, showCommentView and
     * replayInfo, so only events tagged with 3 act on this screen.
     */
    private val senseCode = 3
    private var commentViewModel: VideoFloatViewModel? = null
    private var postCommentViewModel: PostCommentViewModel? = null
    /**
     * contentId through toUserSid hold the reply target taken from the latest ReplyEvent;
     * postSuccessful and the PostCommentView getters read them back.
     */
    private var contentId: String? = null
    private var replayId: String? = null
    private var replyNick: String? = null
    private var replyIndex = 1
    private var replyType = 1
    var toUserId: String? = null
    var toUserSid: String? = null
    /**
     * Set in every onResume and read in onStop, so the recorded duration covers only the most
     * recent visible stretch, not the whole activity lifetime.
     */
    private var openTime: Long = 0
    var sourcePage: String? = ""
    var level1tab: Int? = 0
    private var timePickerUtil: TimePickerUtil? = null
    /**
     * Holds the product map while the spec selector is open; it is cleared once the chosen spec
     * has been written into it and sent on.
     */
    private var productInfo: HashMap<String, String>? = null
    /**
     * Holds the model the SKU selector was opened with, so the spec callback can write its result
     * into that same object.
     */
    private var skuModel: BaseSkuModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collect_layout
    }

    override fun enableEvent(): Boolean {
        return true
    }

    /**
     * The order matters: the binding is handed to the view model before the pager is built, and
     * commentViewModel must exist before addObserver runs, because addObserver dereferences it
     * with !!.
     */
    override fun initView(bundle: Bundle?) {
        sourcePage = intent.extras?.getString("sourcePage") ?: ""
        level1tab =
            intent.extras?.getInt("")
        viewModel.setBinding(binding)
        binding.setLifecycleOwner(this)
        viewModel.initViewPager(supportFragmentManager, intent.extras)
        binding.viewPager.currentItem = 0
        setPageTitle("")
        commentViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(VideoFloatViewModel::class.java)
        setPageBack { onBackPressed() }
        hideRightMenu()
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(
            R.color.white
        ).statusBarDarkFont(true).init()
        addObserver()
        listener()
    }

    /**
     * Wires the LiveData feeds: the order list fills the album picker, createAlbumLayoutShow opens
     * or closes the creation form, and clearReplyEvent empties the reply box.
     */
    private fun addObserver() {
        viewModel.wantOrderList.observe(this, Observer {
            // Results that arrive while the album picker is hidden, or that are empty, are
            // dropped, and the adapter keeps its old rows.
            if (binding.albumLayout.visibility == View.VISIBLE && it.size > 0) {
                showLog("" + it.size + "")

                // Shows at most five rows; with more, half a row is added so the cut-off row hints
                // at scrolling. For 3 orders the height is 3 * minHeight; for 8 it is 5 *
                // minHeight + minHeight / 2.
                val minHeight = DensityUtil.dp2px(69f)
                val stdHeight = (if (it.size > 5) 5 else it.size) * minHeight
                val param = binding.orderList.layoutParams as ConstraintLayout.LayoutParams
                param.height = if (it.size > 5) {
                    stdHeight + minHeight / 2
                } else {
                    stdHeight
                }
                binding.orderList.layoutParams = param

                adapter?.data?.clear()
                adapter?.data?.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        })

        // Values 1 and 2 open the creation form for that join type, -1 closes it, and any other
        // value does nothing.
        viewModel.createAlbumLayoutShow.observe(this, Observer { joinType ->
            when (joinType) {
                1, 2 -> {
                    if (binding.albumLayout.visibility == View.VISIBLE) {
                        binding.albumLayout.visibility = View.GONE
                    }
                    // The form is reset and its listeners rebound only when it is hidden, so a
                    // repeated value while it is open keeps the text already typed.
                    if (binding.createAlbumLayout.visibility == View.GONE) {
                        binding.albumTitleInput.setText("")
                        binding.albumDescInput.setText("")
                        binding.createAlbumLayout.visibility = View.VISIBLE
                        binding.createAlbumLayout.setOnClickListener {
                            binding.createAlbumLayout.visibility = View.GONE
                        }
                        // Setting even a null click listener makes the background clickable, so
                        // taps on the form body are consumed and do not reach createAlbumLayout's
                        // dismiss listener.
                        binding.albumBackground.setOnClickListener(null)
                        binding.createAlbumClose.setOnClickListener {
                            binding.createAlbumLayout.visibility = View.GONE
                        }
                        // joinType is captured when the form opens, so the album is created for
                        // the type that opened it. A blank title shows a toast and sends no
                        // request.
                        binding.createAlbumConfirm.setOnClickListener {
                            val title = binding.albumTitleInput.text?.toString() ?: ""
                            val desc = binding.albumDescInput.text?.toString() ?: ""
                            if (title.isBlank()) {
                                showToast("标题不能为空")
                                return@setOnClickListener
                            }
                            viewModel.createAlbum(title, desc, joinType)
                        }
                    }
                }
                -1 -> {
                    binding.createAlbumLayout.visibility = View.GONE
                }
                else -> {
                }
            }
        })
        commentViewModel!!.clearReplyEvent.observe(this) { s: Any? -> binding.replyView.clearEditContent() }
    }

    fun hideRightImage() {
        binding.titleBar.rightImage.visibility = View.GONE
    }

    /**
     * The right image and the right text menu are mutually exclusive: showing one always hides the
     * other. The visibility checks avoid setting a value the view already has.
     */
    fun setRightImage(resId: Int, onClick: () -> Unit) {
        if (binding.titleBar.rightMenu.visibility != View.GONE) {
            binding.titleBar.rightMenu.visibility = View.GONE
        }
        if (binding.titleBar.rightImage.visibility != View.VISIBLE) {
            binding.titleBar.rightImage.visibility = View.VISIBLE
        }
        binding.titleBar.rightImage.setImageResource(resId)
        binding.titleBar.rightImage.setOnClickListener { onClick() }
    }

    fun setRightImage(resUrl: String, onClick: () -> Unit) {
        if (binding.titleBar.rightMenu.visibility != View.GONE) {
            binding.titleBar.rightMenu.visibility = View.GONE
        }
        if (binding.titleBar.rightImage.visibility != View.VISIBLE) {
            binding.titleBar.rightImage.visibility = View.VISIBLE
        }
        ImageLoadUtils.loadImage(binding.titleBar.rightImage, resUrl)
        binding.titleBar.rightImage.setOnClickListener { onClick() }
    }

    private fun hideRightMenu() {
        binding.titleBar.rightMenu.visibility = View.GONE
    }

    fun setRightMenu(menuName: String, onClick: () -> Unit) {
        if (binding.titleBar.rightImage.visibility != View.GONE) {
            binding.titleBar.rightImage.visibility = View.GONE
        }
        if (binding.titleBar.rightMenu.visibility != View.VISIBLE) {
            binding.titleBar.rightMenu.visibility = View.VISIBLE
        }
        binding.titleBar.rightMenu.text = menuName
        binding.titleBar.rightMenu.setOnClickListener { onClick() }
    }

    private fun setPageTitle(title: String?) {
        binding.titleBar.titleText.text = title
    }

    /**
     * The back icon is replaced only when a different drawable is passed; the default leaves the
     * layout's own icon as it is.
     */
    private fun setPageBack(
        backIcon: Int = R.drawable.icon_back_v2,
        onBack: () -> Unit
    ) {
        if (backIcon != R.drawable.icon_back_v2) {
            binding.titleBar.backButton.setImageResource(backIcon)
        }
        binding.titleBar.backButton.setOnClickListener {
            onBack()
        }
    }

    override fun toast(s: String?) {
        ToastUtil.toast(applicationContext, s)
    }

    override fun onShowEquipList(equipType: Int) {
        binding.equipListView.showEquipList(this, equipType, "")
        AnalyticsTracker.trackEvent(this, "", "弹层引用清单按钮", "" + equipType)
    }

    override fun onCollectClick(
        equipId: Int,
        subjectId: Int,
        tvCollection: TextView,
        imgCollection: LottieAnimationView
    ) {
    }

    override fun onShowMore(
        productId: Int,
        subjectId: Int,
        isCollect: Int,
        examineStatus: Int,
        position: Int,
        tvCollection: TextView,
        imgCollection: LottieAnimationView
    ) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showEquipMore(equipProductInfo: EquipMoreEvent?) {
        // An event with no equipInfo is ignored, because the panel needs its collect and examine
        // status.
        if (equipProductInfo?.equipInfo == null) {
            return
        }
        if (equipProductInfo.senseCode == senseCode) {
            binding.equipMore.setup(
                this,
                equipProductInfo.equipId,
                equipProductInfo.subjectId,
                equipProductInfo.equipInfo.isCollect,
                this,
                equipProductInfo.equipInfo.examineStatus, "", null, null
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCommentView(equipCommentShow: CommentShowEvent) {
        if (equipCommentShow.senseCode == senseCode) {
            binding.commentTips.show(
                this,
                "" + equipCommentShow.commentId, senseCode
            )
        }
    }

    /**
     * Connects the reply box, where a send goes through post() and a login request opens the login
     * flow, and tells each page where the user came from when tabs change.
     */
    private fun listener() {
        binding.replyView.setReplyViewListener(object : ReplyView2.ReplyViewListener {
            override fun hideReply() {
            }

            override fun hideReplyViewOnly() {
            }

            override fun showReply() {
            }

            override fun logIn() {
                LoginUtil.launchLogin(
                    this@MyCollectActivity
                )
            }

            override fun sendPost() {
                post()
            }
        })
        // The index of the previously selected page. It lives on in the listener's closure across
        // page changes.
        var currentTag = 0 // 上一个选中页的索引

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                ("当前页面索引为 $i currentPage = $viewModel" + ".list[currentTag]").log()
                // The newly selected page gets the list entry of the page being left as its
                // source. Swiping from page 0 to page 2 calls temp[2].setSourcePage(list[0]), then
                // currentTag becomes 2.
                if (viewModel.temp[i] is SuggestClickListener) {
                    (viewModel.temp[i] as SuggestClickListener).setSourcePage(viewModel.list[currentTag])
                }
                currentTag = i
            }
        })
    }

    override fun deleteEquip(
        equipId: Int,
        subjectId: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun editEquip(
        equipId: Int,
        subjectId: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The comment view model is created on the first send only and registered with the lifecycle
     * once; later sends reuse it.
     */
    private fun post() {
        if (postCommentViewModel == null) {
            postCommentViewModel = PostCommentViewModel()
            lifecycle.addObserver(postCommentViewModel!!)
        }
        postCommentViewModel!!.postComment(this)
    }

    /**
     * The reply box is closed and reset whatever the outcome. The result is then packed with the
     * stored reply target into CommentInfo and published through replyInfo, with "0" in the last
     * field on success and "1" on failure.
     */
    override fun postSuccessful(
        isSuccessFull: Boolean,
        message: String?,
        contentId: String?,
        extra: CommentExtra?
    ) {
        binding.replyView.dismissReply()
        binding.replyView.isReplying = false
        binding.replyView.hideEmojiPanel()
        if (!message.isNullOrEmpty()) {
            ToastUtil.showToast(this, message)
        }
        val info = CommentInfo(
            contentId,
            replayId,
            isSuccessFull,
            replyIndex,
            replyType,
            replyNick,
            toUserId,
            toUserSid,
            if (isSuccessFull) "0" else "1"
        )
        commentViewModel!!.replyInfo.value = info
        AnalyticsUtil.recordEvent(
            this,
            AnalyticsUtil.buildEventParams(
                "",
                "",
                this.contentId,
                if (toUserSid.isNullOrEmpty()) "" else "",
                isSuccessFull,
                message
            )
        )
    }

    /**
     * For logged-in users, stores the reply target that postSuccessful and the getters rely on.
     * Otherwise it starts login and keeps the previous target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun replayInfo(replayInfoEvent: ReplyEvent) {
        if (LoginUtil.isLogin()) {
            if (replayInfoEvent.senseCode == senseCode) {
                contentId = replayInfoEvent.contentId
                replayId = replayInfoEvent.replayId
                replyNick = replayInfoEvent.replyNick
                replyIndex = replayInfoEvent.replyIndex
                replyType = replayInfoEvent.replyType
                toUserId = replayInfoEvent.toUserId
                toUserSid = replayInfoEvent.toUserSid
                binding.replyView.setReplyInfo(replayInfoEvent)
            }
        } else {
            LoginUtil.launchLogin()
        }
    }

    /**
     * Expects replayInfo to have set contentId before a comment is posted, because the value is
     * unwrapped with !!.
     */
    override fun getContentId(): String {
        return contentId!!
    }

    override fun getReplyId(): String {
        return replayId ?: ""
    }

    override fun getEditInfo(): String {
        return binding.replyView.editContent
    }

    /**
     * Closes only the first visible overlay in the fixed order skuSelector, specView,
     * createAlbumLayout, albumLayout, productInfoLayout, priceInputLayer. It leaves the screen
     * only when none is open, so nested panels take one press each.
     */
    override fun onBackPressed() {
        showLog("onBackPressed -- event")
        if (binding.skuSelector.visibility == View.VISIBLE) {
            binding.skuSelector.visibility = View.GONE
            return
        }
        if (binding.specView.visibility == View.VISIBLE) {
            binding.specView.visibility = View.GONE
            return
        }
        if (binding.createAlbumLayout.visibility == View.VISIBLE) {
            binding.createAlbumLayout.visibility = View.GONE
            return
        }
        if (binding.albumLayout.visibility == View.VISIBLE) {
            binding.albumLayout.visibility = View.GONE
            return
        }
        if (binding.productInfoLayout.visibility == View.VISIBLE) {
            binding.productInfoLayout.visibility = View.GONE
            return
        }
        if (binding.priceInputLayer.visibility == View.VISIBLE) {
            binding.priceInputLayer.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        openTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Elapsed milliseconds since the last onResume. This is reported with sourcePage on every
        // stop, so one visit can produce several records.
        val time = System.currentTimeMillis() - openTime
        PageAnalytics.recordPage(this, PageAnalytics.buildPageParams("", sourcePage, time))
    }

    /**
     * Created once in selectOrCreateAlbumEvent and reused; the wantOrderList observer replaces its
     * rows.
     */
    private var adapter: MultiTypeAdapter<MyJoinOrderBean>? = null

    /**
     * Called with a view whose tag is an Int join type. Other tags are ignored, and the value
     * feeds the createAlbumLayoutShow observer.
     */
    fun createOrder(view: View) {
        if (view.tag is Int) {
            viewModel.createAlbumLayoutShow.value = view.tag as Int
        }
    }

    /**
     * Opens the album picker, stores the event's join type on albumConfirm's tag and asks the view
     * model to load orders. The list arrives through wantOrderList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectOrCreateAlbumEvent(event: ProductOrderListEvent) {
        showLog("" + GsonUtil.parser.toJson(event))
        if (binding.albumLayout.visibility == View.GONE) {
            binding.albumLayout.visibility = View.VISIBLE
        }
        binding.albumLayout.setOnClickListener {
            binding.albumLayout.visibility = View.GONE
        }
        binding.albumCancel.setOnClickListener {
            binding.albumLayout.visibility = View.GONE
        }
        // The row click reads this tag at click time, so the reused adapter always reports the
        // join type of the latest event rather than the first one.
        binding.albumConfirm.tag = event.joinType
        if (adapter == null) {
            val data = ArrayList<MyJoinOrderBean>()
            adapter =
                object : MultiTypeAdapter<MyJoinOrderBean>(data, { order, pos ->
                    binding.albumLayout.visibility = View.GONE
                    // Picking a row closes the picker and sends the album's id and title with the
                    // join type. If the tag is not an Int, the picker closes and nothing is sent.
                    if (binding.albumConfirm.tag is Int) {
                        viewModel.sendEvent(
                            AlbumResultEvent(
                                binding.albumConfirm.tag as Int,
                                CreateAlbumResult(order.albumId, order.albumTitle)
                            )
                        )
                    }
                }) {
                    override fun bindData(holder: BindingViewHolder, position: Int, item: MyJoinOrderBean) {
                        when (val binding = holder.binding) {
                            is ItemFavoriteOrderListBinding -> {
                                // The first row hides its divider so the list has no leading
                                // separator line.
                                if (position == 0) {
                                    binding.divider.visibility = View.GONE
                                } else {
                                    binding.divider.visibility = View.VISIBLE
                                }
                                binding.data = item
                            }
                        }
                    }
                }.apply {
                    setDefaultLayout(R.layout.item_favorite_order_list)
                }
        }
        // The layout manager and adapter are set again on every event, even when the adapter
        // already exists.
        binding.orderList.layoutManager = LinearLayoutManager(this)
        binding.orderList.adapter = adapter
        viewModel.loadOrderList()
    }

    /**
     * The picker starts at the current time.
     */
    private fun initTimePicker(context: Context) {
        val tp = TimePickerUtil(context)
        tp.setDefaultTime(date = tp.timeOf(time = System.currentTimeMillis()), type = 0)
        timePickerUtil = tp
    }

    /**
     * Builds the picker lazily on first use. A chosen date is shown as yyyy-MM-dd in buyTimeText,
     * and its epoch milliseconds are kept in the view's tag.
     */
    fun selectBuyTime(view: View) {
        if (timePickerUtil == null) {
            initTimePicker(view.context)
        }
        timePickerUtil?.show(showTime = false) { type, date ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            binding.buyTimeText.text = sdf.format(date)
            binding.buyTimeText.tag = date.time
        }
    }

    /**
     * 选择产品信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addProductInfo(event: EditProductBuyInfoEvent) {
        showLog("" + GsonUtil.parser.toJson(event))
        // The form opens only for the bought-input type with no existing map. An event in
        // completeFinishType closes it if open, and any other event does nothing.
        if ((event.map == null || event.map.isNullOrEmpty()) && event.isBoughtInputType()) {
            binding.productInfoLayout.visibility = View.VISIBLE
            binding.productInfoClose.setOnClickListener {
                binding.productInfoLayout.visibility = View.GONE
            }
            binding.productInfoLayout.setOnClickListener {
                binding.productInfoLayout.visibility = View.GONE
            }
            // Each opening clears the previous price and time and shows the hint in place of the
            // price label.
            binding.buyPriceText.setText("")
            binding.buyTimeText.text = ""
            binding.buyPriceText.visibility = View.GONE
            binding.buyPriceLabel.visibility = View.GONE
            binding.buyPriceHint.visibility = View.VISIBLE
            // Sends the typed price and the formatted date text under buyPrice and buyTime in a
            // new event that keeps the original state. The form is left open here.
            binding.confirmBuyInfo.setOnClickListener {
                val result = HashMap<String, String>()
                result["buyPrice"] = binding.buyPriceText.text.toString()
                val time = binding.buyTimeText.text?.toString() ?: ""
                result["buyTime"] = time
                if (event.isBoughtInputType()) {
                    viewModel.sendEvent(EditProductBuyInfoEvent(event.state, result))
                } else {
                    binding.productInfoLayout.visibility = View.GONE
                }
            }
            binding.buyTimePicker.setOnClickListener {
                selectBuyTime(it)
            }
            binding.buyPriceInput.setOnClickListener {
                // A blank price opens the keypad with "0.00", which showPriceInput turns into an
                // empty field. Otherwise the current price is passed in for editing.
                if (binding.buyPriceText.text.isNullOrBlank()) {
                    EventBus.getDefault()
                        .q(
                            EditPriceInputEvent(
                                3,
                                "0.00"
                            )
                        )
                } else {
                    EventBus.getDefault()
                        .q(
                            EditPriceInputEvent(
                                3,
                                "" + binding.buyPriceText.text.toString()
                            )
                        )
                }
            }
        } else if (event.state == EditProductBuyInfoEvent.completeFinishType && binding.productInfoLayout.visibility == View.VISIBLE) {
            binding.productInfoLayout.visibility = View.GONE
        }
    }

    private fun showSpec(
        productId: String?,
        skuId: String?,
        subCateId: String?,
        result: (id: String, typeId: String, type: String, spec: String) -> Unit
    ) {
        // Missing keys in the spec result become the text "null", because toString on a null map
        // value returns that string.
        binding.specView.show(this, productId, skuId, subCateId) {
            result.invoke(
                it["subcategoryId"].toString(),
                it[""].toString(),
                it[""].toString(),
                it[""].toString()
            )
        }
    }

    /**
     * 选择规格信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectProductSpec(event: ProductSpecSelectEvent) {
        // Only unresolved requests that carry a product map open the selector. Events flagged with
        // selectResult true carry answers, so the event built below is ignored if it comes back
        // here.
        if (!event.selectResult) {
            if (event.info != null) {
                productInfo = event.info
                showSpec(
                    productInfo!!["productId"],
                    productInfo!![""],
                    productInfo!!["subId"]
                ) { subId, skuId, skuName, skuPic ->
                    productInfo?.put("subId", subId)
                    productInfo?.put("", skuId)
                    productInfo?.put("newSpec", skuName)
                    productInfo?.put("", skuPic)
                    EventBus.getDefault()
                        .q(ProductSpecSelectEvent(productInfo, true))
                    productInfo = null
                }
            }
        }
    }

    /**
     * 选择系列规格
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectProductStore(event: ProductStoreSelectEvent) {
        // The SKU selector opens first; its callback then opens the spec view for the same model.
        if (!event.selectResult) {
            if (event.info != null) {
                skuModel = event.info
                binding.skuSelector.show(this, "", event.info) {
                    skuModel?.let { model ->
                        showSpec(
                            model.productId,
                            model.skuId,
                            model.subId
                        ) { subId, skuId, skuName, skuPic ->
                            model.subId = subId
                            model.skuId = skuId
                            model.skuName = skuName
                            model.picUnique = skuPic
                            viewModel.sendEvent(
                                ProductStoreSelectEvent(
                                    model
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPriceInput(event: EditPriceInputEvent) {
        // Only states 1 and 3 open the keypad. State 3 fills the buy-info form, state 1 answers by
        // posting state 2 with the entered text, and other states are ignored, including state 2,
        // which this handler itself posts.
        if (event.state == 1
            || event.state == 3
        ) {
            binding.priceInputLayer.visibility = View.VISIBLE
            binding.priceInputLayer.setOnClickListener {
                binding.priceInputLayer.visibility = View.GONE
            }
            // The value "0.00" means no price was set yet, so the field is left empty; any other
            // value is shown with the cursor at its end.
            if (event.result != "0.00") {
                binding.priceInput.setText(event.result)
                binding.priceInput.setSelection(event.result.length)
            } else {
                binding.priceInput.setText("")
            }
            binding.priceInput.requestFocus()
            binding.priceInput.inputType = 8194
            //弹出软键盘
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.priceInput, 0)
            binding.priceConfirm.setOnClickListener {
                val result = binding.priceInput.text?.toString() ?: ""
                if (result.isBlank()) {
                    showToast("")
                    return@setOnClickListener
                }
                // A non-blank result from checkValue is an error message. It is shown and the
                // keypad stays open.
                val checkResult = checkValue(result)

                if (!checkResult.isNullOrBlank()) {
                    showToast(checkResult)
                    return@setOnClickListener
                }

                if (event.state == 3) {
                    // The price is written into the form only while the form is open; if it is
                    // closed, the value is dropped and the keypad still closes.
                    if (binding.productInfoLayout.visibility == View.VISIBLE) {
                        binding.buyPriceText.text = result
                        binding.buyPriceLabel.visibility = View.VISIBLE
                        binding.buyPriceText.visibility = View.VISIBLE
                        binding.buyPriceHint.visibility = View.GONE
                    }
                } else if (event.state == 1) {
                    EventBus.getDefault().post(
                        EditPriceInputEvent(
                            2,
                            result
                        )
                    )
                }
                binding.priceInputLayer.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the back key in the same order as onBackPressed and returns true to consume it while
     * any overlay closes. Other keys, or a back key with no overlay open, go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLog("onKeyDown -- back -- event")
            if (binding.skuSelector.visibility == View.VISIBLE) {
                binding.skuSelector.visibility = View.GONE
                return true
            }
            if (binding.specView.visibility == View.VISIBLE) {
                binding.specView.visibility = View.GONE
                return true
            }
            if (binding.createAlbumLayout.visibility == View.VISIBLE) {
                binding.createAlbumLayout.visibility = View.GONE
                return true
            }
            if (binding.albumLayout.visibility == View.VISIBLE) {
                binding.albumLayout.visibility = View.GONE
                return true
            }
            if (binding.productInfoLayout.visibility == View.VISIBLE) {
                binding.productInfoLayout.visibility = View.GONE
                return true
            }
            if (binding.priceInputLayer.visibility == View.VISIBLE) {
                binding.priceInputLayer.visibility = View.GONE
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
