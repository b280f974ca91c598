/*
 * Hosts a pager of favorites tabs and several overlay panels on one binding, and drives each panel
 * from view model data or events. initView hands the binding to MyFavoriteViewModelV2 before it
 * builds the pager. It then registers LiveData observers that size the join-order list, open or
 * close the album form, and show the reply input. PostCommentViewModel reads the reply fields
 * (replayId, contentId, toUserId and others) through the PostCommentListener getters, and they are
 * echoed into a CommentInfo once a post finishes. EventBus events open the bought-info panel,
 * whose confirm button sends the entered price and date back through the view model.
 */
package com.obtavel.android.favorites

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.common.wheel.TimePickerUtil
import com.obtavel.android.databinding.FragmentMyCollectLayoutBinding
import com.obtavel.android.editor.nui.LogUtil
import com.obtavel.android.equip.SuggestClickListener
import com.obtavel.android.equip.view.EquipListMoreView
import com.obtavel.android.lookAround.bean.CommentExtra
import com.obtavel.android.lookAround.vm.PostCommentViewModel
import com.obtavel.android.mvvm.core.MVVMFragment
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.ui.view.ReplyView2
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.video.model.CommentInfo
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel
import commentanalytics.CommentAnalyticsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pageanalytics.AnalyticsUtil
import postcomment.PostCommentListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Acts as its own PostCommentListener, so it both supplies the data for comment posting and
 * receives the result. It also takes equip list actions, of which onShowEquipList and toast have
 * bodies here.
 */
class MyCollectFragment : MVVMFragment<MyFavoriteViewModelV2,FragmentMyCollectLayoutBinding>(),PostCommentListener,EquipListMoreView.EquipActionListener {
     /**
      * Overwritten from the arguments in initView, so it becomes null when no "sourcePage" key is
      * passed. It is reported as the page source in the stop analytics event.
      */
     var sourcePage: String? = ""
    private var timePickerUtil: TimePickerUtil? = null
    private var contentId: String? = null
    private var postCommentViewModel: PostCommentViewModel? = null
    private var commentViewModel: VideoFloatViewModel?=null
    private var replayId:String?=null
    var toUserId: String? = null
    private var replyNick: String? = null
    /**
     * Only read in this class, so both stay 1 and go unchanged into every CommentInfo.
     */
    private var replyType = 1
    private var replyIndex = 1
    var toUserSid: String? = null
    /**
     * Read with !! in initView, so setting it to null before the view is created throws.
     */
    var level1tab:Int?=0
    private var adapter: MultiTypeAdapter<MyJoinOrderBean>? = null
    /**
     * Reset on every resume so that each stop reports only the latest visible stretch. For
     * example, resuming at 10,000 ms and stopping at 25,000 ms reports 15,000.
     */
    private var openTime: Long = 0
    /**
     * Sent with every EditPriceInputEvent posted from the buy-price field.
     */
    private val senseCode=3
    private var productInfo: HashMap<String, String>? = null
    private var skuModel: BaseSkuModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collect_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        sourcePage = this.arguments?.getString("sourcePage")

        // The view model receives the binding before initViewPager runs. The layout variable
        // receives this fragment.
        viewModel.binding=binding;
        binding.setFragment(this)


        //创建我的收藏ViewPager
        viewModel.initViewPager(childFragmentManager,arguments)
        val pager = binding.viewPager
        // Set after initViewPager so the pager already has its pages. The default tab is 0.
        pager.currentItem = level1tab!!
        // Must be created before addObserver, which dereferences it with !!. It is scoped to this
        // fragment, so postSuccessful and the reply observer share one instance.
        commentViewModel=ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(VideoFloatViewModel::class.java)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        addObserver()
        listener()
    }
    override fun onResume() {
        super.onResume()
        openTime = System.currentTimeMillis()
    }
    override fun onStop() {
        super.onStop()
        val closeTime = System.currentTimeMillis()
        AnalyticsUtil.sendPageEvent(context,AnalyticsUtil.createPageEvent("",sourcePage,closeTime - openTime))
    }
    override fun enableEvent(): Boolean {
        return true
    }
    override fun initFragViewModel(): MyFavoriteViewModelV2 {
        return MyFavoriteViewModelV2()
    }

    private fun addObserver() {
        // Updates are ignored unless the join-order panel is visible and the list is non-empty.
        viewModel.wantOrderList
            .observe(this, Observer { list: MutableList<MyJoinOrderBean> -> if (binding.joinOrderLayout.visibility == View.VISIBLE && list.size > 0) {showLog("" + list.size + "")
                // Rows are 69dp tall. Up to five rows are shown in full, and longer lists show
                // five and a half so the cut row hints at scrolling. With a 138px row, 3 items
                // give 414px and 8 items give 690+69=759px.
                var itemHegiht = DensityUtil.dp2px(69F)
                val params = binding.joinOrderList.layoutParams as ConstraintLayout.LayoutParams
                if (list.size > 5) {
                    params.height = 5 * itemHegiht+itemHegiht/2
                } else {
                    params.height = list.size * itemHegiht
                }
                binding.joinOrderList.layoutParams = params
                adapter?.data?.clear()
                adapter?.data?.addAll(list!!)
                adapter?.notifyDataSetChanged()
            }})
        // Values 1 and 2 open the album form and are later passed as the type to createAlbum. A
        // value of -1 hides the form, and any other value is ignored.
        viewModel.createAlbumLayoutShow.observe(this, Observer { integer ->
            if (integer == 1 || integer == 2)
            {
                if (binding.joinOrderLayout.visibility == View.VISIBLE) {
                    binding.joinOrderLayout.visibility = View.GONE
                }
                // The form is reset and rebound only when it is GONE, so a repeated 1 or 2 while
                // it is shown keeps the typed text.
                if (binding.createAlbumLayout.visibility == View.GONE) {
                    binding.albumTitleEdit.setText("")
                    binding.albumDescEdit.setText("")
                    binding.createAlbumLayout.visibility = View.VISIBLE
                    binding.createAlbumLayout.setOnClickListener { binding.createAlbumLayout.visibility = View.GONE }
                    // Passing null still makes the content view clickable, so taps inside the form
                    // are consumed instead of reaching the backdrop listener that closes it.
                    binding.createAlbumContent.setOnClickListener(null)
                    binding.createAlbumCancel.setOnClickListener { binding.createAlbumLayout.visibility = View.GONE }
                    // Captures the value that opened the form. A blank title shows a toast and
                    // stops, while an empty description is allowed. This handler leaves the form
                    // open; this observer hides it only on a -1 value.
                    binding.createAlbumConfirm.setOnClickListener {
                        val title = binding.albumTitleEdit.getText()?.toString()?:""
                        val desc = binding.albumDescEdit.text?.toString()?:""
                        if (title.isNullOrBlank()) {
                            showToast("标题不能为空")
                            return@setOnClickListener
                        }
                        viewModel.createAlbum(title,desc,integer)
                    }
                }
            }else if (integer==-1){
                binding.createAlbumLayout.visibility =  View.GONE
            }
        })
        // Each emission opens the reply input.
        commentViewModel!!.showReplyEvent.observe(this) {
            binding.replyView.showReplyInput()
        }
    }

    /**
     * Passes the current moment as the picker's endDate, with type 0.
     */
    private fun initTimePicker(context: Context) {
        timePickerUtil = TimePickerUtil(context)
        timePickerUtil!!.initPicker(
            endDate = timePickerUtil!!.toCalendar(timeMillis = System.currentTimeMillis()),
                type = 0
        )
    }

    /**
     * Needs an existing instance to call. It returns a fresh fragment whose bundle initView reads
     * for "sourcePage".
     */
    fun newInstance(bundle: Bundle?):MyCollectFragment{
        var fragment = MyCollectFragment()
        fragment.arguments = bundle
        return fragment
    }

    private fun listener(){
        binding.replyView.setReplyViewListener(object : ReplyView2.ReplyViewListener {
            override fun logIn() {
                // The cast needs the fragment to be attached to an Activity and fails otherwise.
                LoginUtil.login(context as Activity)
            }

            override fun sendPost() {
                post()
            }

            override fun showReply() {

            }

            override fun hideReply() {

            }

            override fun hideReplyViewOnly() {

            }

        })
        // Holds the previously shown page index. On each selection, the new page's item gets the
        // source entry of the page being left, and only then does currentTag move. For example,
        // going from tab 0 to tab 2 gives temp[2] the value list[0].
        var currentTag = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.log("当前页面索引为 ${position} currentPage = $viewModel.list[currentTag]")
                val item = viewModel.temp[position]
                if (item is SuggestClickListener){
                    item.setSourcePage(viewModel.list[currentTag])
                }
                currentTag = position
            }
        })
    }
    /**
     * Returns "" when no reply target is set. getContentId does the same.
     */
    override fun getReplyId(): String {
        return replayId ?: ""
    }
    /**
     * Creates PostCommentViewModel and registers it with the lifecycle once, then reuses it for
     * later posts. postComment receives this fragment and reads the getters from it.
     */
    private fun post() {
        if (postCommentViewModel == null) {
            postCommentViewModel = PostCommentViewModel()
            lifecycle.addObserver(postCommentViewModel!!)
        }
        postCommentViewModel!!.postComment(this)
    }
    override fun getContentId(): String {
        return contentId ?: ""
    }

    override fun getEditInfo(): String {
        return binding.replyView.getEditContent()
    }


    //回复成功
    override fun postSuccessful(
        success: Boolean,
        message: String?,
        content: String?,
        extra: CommentExtra?
    ) {
        // The input is cleared and hidden whether or not the post succeeded.
        binding.replyView.clearInput()
        binding.replyView.setReplying(false)
        binding.replyView.hideReplyInput()
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showMessage(context, message)
        }
        // The final field is "0" on success and "1" on failure. Setting commentPostedEvent hands
        // the result to observers of the shared VideoFloatViewModel.
        val info = CommentInfo(
            content, replayId, success, replyIndex, replyType, replyNick, toUserId, toUserSid,
            if (success) "0" else "1"
        )
        commentViewModel!!.commentPostedEvent.value = info
        var map = CommentAnalyticsUtil.createCommentEvent(
            "",
            "", contentId,
            if (TextUtils.isEmpty(
                    toUserSid
                )
            ) "" else "", success, message
        )
        CommentAnalyticsUtil.sendCommentEvent(context, map)
    }

    /**
     * Only an Int view tag is forwarded. A tag of 1 or 2 opens the album form and -1 closes it,
     * through the observer in addObserver.
     */
    fun createOrder(view:View){
        if (view.tag is Int)
            viewModel.createAlbumLayoutShow.value=(view.tag as Int)
    }


 private fun showSpec(categoryId: String?, brandId: String?, seriesId: String?,endupdate: (String?, String?, String?, String?) -> (Unit)
) {
        binding.specSelectView.show(context, categoryId,brandId, seriesId) {
            // When the result map has no subcategoryId, toString yields the text "null", not a
            // null value.
            var menuid = it["subcategoryId"].toString()
            var brandId = it[""].toString()
            var seriesId = it[""].toString()
            var name = it[""].toString()
            endupdate(menuid, brandId, seriesId, name)}
}

    /**
     * Runs on the main thread. The panel opens only for a bought-input event with an empty or null
     * map. A completeFinishType event hides it, and every other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     fun addProductInfo(buyInfo: EditProductBuyInfoEvent){
        showLog("${GsonUtil.toJson(buyInfo)}")
         if ((buyInfo.map==null||buyInfo.map!!.isEmpty())&&buyInfo.isBoughtInputType()){
            binding.buyInfoLayout.visibility=View.VISIBLE
            binding.buyInfoClose.setOnClickListener{
                binding.buyInfoLayout.visibility=View.GONE
            }
            binding.buyInfoLayout.setOnClickListener{
                binding.buyInfoLayout.visibility=View.GONE
            }
            // The fields are cleared and the price hint replaces the price text, so each opening
            // starts empty.
            binding.buyTimeText.setText("")
             binding.buyPriceText.setText("")
            binding.buyPriceText.visibility=View.GONE
            binding.buyPriceUnit.visibility=View.GONE
            binding.buyPriceHint.visibility=View.VISIBLE
            // The event is re-sent with the same state and a two-entry map. Because the map is
            // non-empty, that event does not reopen the panel here, and this branch does not hide
            // it.
            binding.buyInfoConfirm.setOnClickListener{
                var buyMap=HashMap<String,String>();

                buyMap.put("buyPrice",binding.buyPriceText.text.toString())
                buyMap.put("buyTime",binding.buyTimeText.text?.toString()?:"")

                if (buyInfo.isBoughtInputType()){
                    viewModel.sendEvent(EditProductBuyInfoEvent(buyInfo.state,buyMap));
                }else{
                    binding.buyInfoLayout.visibility=View.GONE
                }
            }
            binding.buyTimeLayout.setOnClickListener{
                selectBuyTime(it)
            }
       // Posts the current price, or "0.00" when the field is blank, for editing elsewhere.
       binding.buyPriceLayout.setOnClickListener{
            if (binding.buyPriceText.text.isNullOrBlank()){
                EventBus.getDefault().post(EditPriceInputEvent( senseCode,"0.00"))
            }else{
                EventBus.getDefault().post(EditPriceInputEvent( senseCode,binding.buyPriceText.text.toString()))
            }

        }
        }else if (buyInfo.state == EditProductBuyInfoEvent.completeFinishType
        ){
            if ( binding.buyInfoLayout.visibility==View.VISIBLE){
                binding.buyInfoLayout.visibility=View.GONE
            }

        }
    }



    /**
     * 弹框
     */
    fun selectBuyTime(view:View){
        // The picker is built lazily with the tapped view's context and kept for later taps.
        if (timePickerUtil == null) {
            initTimePicker(view.context)
        }
        if (timePickerUtil != null) {
            // The chosen date is shown as yyyy-MM-dd, and its epoch milliseconds go into the
            // view's tag.
            timePickerUtil!!.showPicker(showTime = false,
                onSelected = { _: Int, date: Date ->
                    binding.buyTimeText.setText(
                        SimpleDateFormat(
                            "yyyy-MM-dd"
                        ).format(date)
                    )
                    binding.buyTimeText.tag=date.time
                })
        }
    }
    /**
     * Opens the equip list for the category with an empty third argument, then logs a click
     * carrying the category id.
     */
    override fun onShowEquipList(categoryId: Int) {
        binding.equipListView.showEquipList(context,categoryId,"")
        AnalyticsTracker.trackClick(context, "", "弹层引用清单按钮", categoryId.toString())
    }

    override fun onCollectClick(
        itemId: Int,
        position: Int,
        favCount: TextView,
        img: LottieAnimationView
    ) {
    }

    override fun onShowMore(
        categoryId: Int,
        currentId: Int,
        count: Int,
        menuId: Int,
        position: Int,
        favCount: TextView,
        img: LottieAnimationView
    ) {
    }

    override fun editEquip(categoryId: Int, deviceId: Int) {
        TODO("Not yet implemented")
    }

    override fun deleteEquip(deviceId: Int, typeId: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Routes the listener's messages to a toast.
     */
    override fun toast(msg: String?) {
        ToastUtil.show(context,msg)
    }
}
