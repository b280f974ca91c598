/*
 * Hosts a vertically paged list of short videos that share one player view and one web view, plus
 * comment, reply and product overlays on top. The first video comes from the "DATA" intent extra;
 * the view model then loads more, and each batch is appended to videoList. When scrolling settles
 * on a fully visible item, playCenteredVideo makes that item's holder current, optionally asks
 * about a non-wifi network, fetches quality data if needed and calls startPlay. Overlays are
 * opened by EventBus events filtered on the scene code and recorded as bits in floatStatus. Video
 * pauses while any overlay is open, and back presses close overlays one at a time before the page
 * finishes.
 */
package com.obtavel.android.video.qiniu

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qiniu.qmedia.component.player.QIPlayerRenderListener
import com.qiniu.qmedia.component.player.QIPlayerStateChangeListener
import com.qiniu.qmedia.component.player.QMediaItemContext
import com.qiniu.qmedia.component.player.QPlayerSetting
import com.qiniu.qmedia.component.player.QPlayerState
import com.qiniu.qmedia.ui.QSurfacePlayerView
import com.obtavel.android.R
import com.obtavel.android.api.ApiUrls
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.UserAgentHelper
import com.obtavel.android.common.withStatusBarColor
import com.obtavel.android.common.withStatusBarMode
import com.obtavel.android.databinding.ActivitySmallVideoV3Binding
import com.obtavel.android.databinding.DialogNetCheckBinding
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent
import com.obtavel.android.lookAround.bean.CommentExtra
import com.obtavel.android.lookAround.vm.PostCommentViewModel
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.ui.splash.SplashState
import com.obtavel.android.ui.update.SpUtil
import com.obtavel.android.ui.view.ReplyView2
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.DebugLogUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.util.NetworkUtils
import com.obtavel.android.video.model.CommentInfo
import com.obtavel.android.video.model.FloatCommentDetail
import com.obtavel.android.video.model.VideoDataModel
import com.obtavel.android.video.videoFloat.bean.ProductInfo
import com.obtavel.android.video.videoFloat.model.FloatCloseEvent
import com.obtavel.android.video.videoFloat.model.FloatProductListEvent
import com.obtavel.android.video.videoFloat.model.FloatVideoCommentEvent
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel
import com.obtavel.android.webviewdetail.util.WebViewDetailUtil
import commentpost.EquipActionListener
import commenttrack.CommentTracker
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import searchpage.SearchKeys
import videoevent.DoubleClickEvent
import videoevent.ReplyEvent
import videotrack.VideoTracker
import java.util.Calendar

@Route(path = "/video/smallVideoContainer")
class SmallVideoActivityV3 :
    BaseBVMActivity<ActivitySmallVideoV3Binding, SmallVideoV2ViewModel>() {

    /**
     * Set here but never read in this class.
     */
    private var backClosePageEnable = false
    private var adapter: VideoListAdapter? = null
    /**
     * Holder of the item that is playing now; it is replaced in playCenteredVideo, and every
     * report and pause/resume call goes through it, so a null value silently skips those calls.
     */
    private var currentHolder: ShortVideoHolderV3? = null
    /**
     * One player view shared by all items; it is passed into the current holder on each startPlay
     * rather than created per row.
     */
    private lateinit var videoView: QSurfacePlayerView
    private lateinit var videoPlayHelper: VideoPlayHelper
    private var contentId = ""
    /**
     * The reply event being answered; post() reads contentId, replyId and the other reply fields
     * from it, and it is cleared only after a successful post.
     */
    private var replayInfo: ReplyEvent? = null
    override var pageName = ""

    // 流程控制
    private val backwardCount = 1
    /**
     * Together with backwardCount this defines the preload window: two items after the current one
     * and one before it.
     */
    private val forwardCount = 2
    /**
     * Index of the item now playing; -1 until the first successful playCenteredVideo, so index 0
     * is not mistaken for "already playing".
     */
    private var currentPosition = -1
    /**
     * Previous settled index, used only to choose between the swipe-down and swipe-up reports.
     */
    private var lastPosition = -1
    private val videoList = mutableListOf<VideoListItem>()
    private var currentItem: VideoListItem? = null
    /**
     * Stays true until a playCenteredVideo call gets past its early returns with shouldInit false,
     * so child attach events keep retrying the first playback.
     */
    private var firstPlay = true
    private var dialog: Dialog? = null

    /**
     * Comes from the "isShowCommentArea" extra; "1" opens the comment overlay at start.
     */
    private var showCommentArea = "0"
    private var positionId = ""
    private var positionType = ""

    // 浮层 相关
    private lateinit var floatViewModel: VideoFloatViewModel
    /**
     * The three overlay types are distinct bits (1, 2, 4) so they can be combined in floatStatus;
     * the setters can change them, and every check reads the current values.
     */
    private var productFloatType = 1
    private var videoFloatType = 2
    private var commentDetailType = 4
    /**
     * Bit set of open overlays: opening the product and then the comment overlay gives 1 or 2 = 3,
     * and closing the comment overlay gives 3 and not 2 = 1.
     */
    private var floatStatus = 0    //当前展示中的浮层，按位记录

    private lateinit var postViewModel: PostCommentViewModel

    // 分享相关
    private var videoShared = false

    private var webView: WebView? = null

    override fun getViewBinding(): ActivitySmallVideoV3Binding {
        return ActivitySmallVideoV3Binding.inflate(layoutInflater)
    }


    override fun providerVMClass(): Class<SmallVideoV2ViewModel> {
        return SmallVideoV2ViewModel::class.java
    }

    /**
     * Builds the first list item from the intent data before the views exist. Then it sets up
     * views and observers and reads the comment-area extras last, because showCommentDialog needs
     * the bound views.
     */
    override fun initView(bundle: Bundle?) {
        showLog("")
        VideoPlayHelper.setActive(false)
        val startIntent = intent
        val data = startIntent.getParcelableExtra<VideoDataModel>("DATA")
        if (data != null) {
            contentId = data.contentId ?: ""
            // Writes the shared companion authorId; setupRecyclerAdapter later passes this value
            // into VideoListAdapter.
            authorId = data.authorId
            data.setSceneCode(getSceneCode())
            // The list is emptied first, so the intent video is always at index 0 and later loaded
            // batches are appended after it.
            videoList.clear()
            // The item id is the numeric video id when id parses as an Int, for example "123"
            // gives 123; otherwise it falls back to the hash code of the video URL.
            val item = VideoListItem(
                data.id.toIntOrNull() ?: data.videoUrl.hashCode(),
                data.id,
                data.imgsrc,
                data,
                !data.isPortMode()
            )
            AppLogger.debug("====>><<==== 收到首个播放视频信息为 ${item.videoModel?.stitle} - ${item.isLandscape} - ${item.videoModel?.videoIsVertical}")
            // The page URL is built by plain concatenation of the base URL, contentId, the device
            // id and "&sa=and", with no separator between contentId and the device id.
            viewModel.setPageUrl(ApiUrls.VIDEO_PAGE_URL + contentId + "" + DeviceInfoManager.getInstance().deviceId + "&sa=and")
            videoList.add(item)
        }
        // With true this requests transient audio focus; onDestroy calls the same method with
        // false to abandon it.
        requestAudioFocus(this, true)
        getStatusBarConfig().withStatusBarColor(R.color.transparent_color, false).withStatusBarMode().commit()
        setupViews()
        SplashState.isVideoPageOpened = true
        showCommentArea = startIntent.getStringExtra("isShowCommentArea") ?: "0"
        positionId = startIntent.getStringExtra("positionId") ?: ""
        positionType = startIntent.getStringExtra("positionType") ?: ""
        // A non-empty positionId opens the comment overlay even when showCommentArea is not "1",
        // so both branches call with the same arguments.
        if (!TextUtils.isEmpty(positionId)) {
            showCommentDialog(this, contentId, showCommentArea, positionId, positionType)
        } else if ("1" == showCommentArea) {
            showCommentDialog(this, contentId, showCommentArea, positionId, positionType)
        }
    }

    /**
     * 展示视频浮层，该方法旨在避免不同浮层操作相同代码多次
     */
    private fun showFloat(activity: AppCompatActivity, event: Int, floatInfo: String?, floatPositionId: String?) {

        // An empty or null floatInfo returns before any bit is set or the video is paused.
        if (TextUtils.isEmpty(floatInfo)) {
            return
        }
        // The branches compare against the current field values, so a type changed through a
        // setter is matched by its new number; commentDetailType has no branch here and only logs.
        when (event) {
            productFloatType -> {
                // 展示商品浮层
                showProductFloat(floatInfo, null)
                floatStatus = floatStatus or productFloatType
            }
            videoFloatType -> {
                // 展示视频评论浮层
                showCommentDialog(activity, floatInfo)
                floatStatus = floatStatus or videoFloatType
            }
            else -> {
                DebugLogUtil.log("showFloatView", "showFloatView: 暂不支持的浮层")
            }
        }

        // Runs after any non-empty request, including the unsupported branch.
        pauseVideoIfPlaying()
    }

    /**
     * Each report helper catches and prints every exception, so a tracking failure never stops
     * playback or lifecycle code.
     */
    private fun reportQuickPlay() {
        try {
            VideoTracker.reportQuickPlay(currentHolder?.getVideoId(), getOpenTime())
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    private fun reportSwipeUp() {
        try {
            VideoTracker.reportSwipeUp(currentHolder?.getVideoId(), getOpenTime())
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    private fun reportSwipeDown() {
        try {
            VideoTracker.reportSwipeDown(currentHolder?.getVideoId())
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    private fun reportResume() {
        try {
            VideoTracker.reportResume(currentHolder?.getVideoId(), getOpenTime())
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    /**
     * Uses whichever holder is current when it is called; playCenteredVideo calls it after
     * swapping holders. It falls back to 0 for the position and the current time for the end time
     * when no holder exists.
     */
    private fun reportPlayStart() {
        try {
            videoView.playerControlHandler.duration
            VideoTracker.reportPlayStart(
                currentHolder?.getVideoId(),
                getOpenTime(),
                currentHolder?.playPosition ?: 0,
                currentHolder?.playEndTime ?: System.currentTimeMillis()
            )
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    fun reportPause() {
        try {
            VideoTracker.reportPause(currentHolder?.getVideoId(), getOpenTime())
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }


    fun getProductFloatType(): Int {
        return productFloatType
    }

    fun getFloatStatus(): Int {
        return floatStatus
    }

    fun setFloatStatus(floatStatus: Int) {
        this.floatStatus = floatStatus

    }

    fun getVideoFloatType(): Int {
        return videoFloatType
    }

    fun getCommentDetailType(): Int {
        return commentDetailType
    }

    fun isVideoShared(): Boolean {
        return videoShared
    }

    fun getPositionId(): String {
        return positionId
    }

    fun getPositionType(): String {
        return positionType
    }

    fun getShowCommentArea(): String {
        return showCommentArea
    }

    /**
     * Kotlin infix calls bind tighter than !=, so this reads as (floatFlag and floatStatus) != 0;
     * for example flag 2 with status 3 gives 2, which is true.
     */
    fun hasFloatFlag(floatFlag: Int): Boolean {
        return floatFlag and floatStatus != 0
    }

    fun isReplyShown(): Boolean {
        return binding.replyView.isShown()
    }

    fun setProductFloatType(type: Int) {
        this.productFloatType = type
    }

    fun setVideoFloatType(type: Int) {
        this.videoFloatType = type
    }

    fun setCommentDetailType(type: Int) {
        this.commentDetailType = type
    }

    fun setVideoShared(share: Boolean) {
        this.videoShared = share
    }

    fun setPositionType(positionType: String) {
        this.positionType = positionType
    }

    fun setPositionId(positionId: String) {
        this.positionId = positionId
    }

    fun setShowCommentArea(showCommentArea: String) {
        this.showCommentArea = showCommentArea
    }


    /**
     * Not an EventBus subscriber; onDestroy calls it directly with code 42. Only that exact Int
     * code records the "Keji_Event_Video_Close" event, and the start and stop positions both read
     * the holder's current position.
     */
    fun onVideoEvent(event: CommentPublishEvent) {
        if ("video_event" == event.eventType) {
            showLog("Keji_Event_Video_ event code is ${event.eventData}")
            val eventCode = event.eventData
            if (eventCode != null && eventCode is Int && eventCode == 42) {
                val endTime = System.currentTimeMillis()
                val paramsMap = VideoTracker.buildEventMap(
                    pageName,
                    "",
                    "",
                    currentItem?.videoId ?: "",
                    System.currentTimeMillis(),
                    ""
                )
                paramsMap["Keji_Key_ActionFrom"] = "页面自身返回"
                paramsMap["Keji_Key_StartPlayTime"] = currentHolder?.getStartPlayTime()
                paramsMap["Keji_Key_StartPlayPosition"] = currentHolder?.getCurrentPosition()
                paramsMap["Keji_Key_StopPlayTime"] = endTime
                paramsMap["Keji_Key_StopPlayPosition"] = currentHolder?.getCurrentPosition()
                VideoTracker.trackEvent(this, "Keji_Event_Video_Close", paramsMap)
            }
        }
    }

    /**
     * 关闭浮层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun floatClose(floatClose: FloatCloseEvent) {
        showLog("floatClose 当前页面标签为 ${getSceneCode()},event sceneCode = $floatClose")
        // Clears only the closed overlay's bit and keeps the others, so with status 5 closing type
        // 4 leaves 1 and the video stays paused.
        floatStatus = floatStatus and floatClose.floatType.inv()
        binding.replyView.dismiss()
        KeyboardUtils.hideKeyboard(this, binding.replyView)

        // Video resumes only when no overlay bit remains.
        if (floatStatus == 0) {
            resumeVideoIfPaused()
        }
    }

    /**
     * 展示商品浮层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun floatProductList(floatProductListShow: FloatProductListEvent) {
        showLog("floatProductList 当前页面标签为 ${getSceneCode()},event sceneCode = ${floatProductListShow.sceneCode}")
        // Events carry a scene code so that only the page whose scene code matches reacts; other
        // open pages ignore the event.
        if (getSceneCode() == floatProductListShow.sceneCode) {
            showProductFloat(floatProductListShow.floatId, floatProductListShow.productList)
            floatStatus = floatStatus or productFloatType
            pauseVideoIfPlaying()
        }

    }

    /**
     *  展示视频评论浮层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun floatVideoComment(floatVideoCommentShow: FloatVideoCommentEvent) {
        showLog("floatVideoComment 当前页面标签为 ${getSceneCode()},event sceneCode = ${floatVideoCommentShow.sceneCode}")
        if (floatVideoCommentShow.sceneCode != getSceneCode()) {
            return
        }
        showCommentDialog(this, floatVideoCommentShow.contentId)
        floatStatus = floatStatus or videoFloatType
        pauseVideoIfPlaying()
    }

    /**
     * 展示商品浮层
     */
    fun showProductFloat(productFloatId: String?, productInfoList: List<ProductInfo>?) {
        binding.productPanel.show(this, productFloatId, productInfoList)
    }

    /**
     * When the item is in land mode, or already has a quality list and a known orientation,
     * playback starts at once. Otherwise the quality data is requested, and playback continues
     * later in onVideoPlayInfoLoaded when playInfoLiveData emits.
     */
    fun requestPlayback() {
        // A network type of 1 counts as wifi here and is sent as 1; every other type is sent as 0.
        val isWifi = if (NetworkUtils.getNetworkType(this) == 1) 1 else 0
        if (currentItem?.landMode == true) {
            showLog("${currentItem?.videoModel?.stitle}")
            refreshPlaybackInfo()
        } else {
            if (!currentItem?.videoModel?.videofilelist.isNullOrEmpty() && currentItem?.isLandscape != null) {
                AppLogger.debug("====>><<==== 当前播放视频信息为 ${currentItem?.videoModel?.stitle} - ${currentItem?.isLandscape} - ${currentItem?.videoModel?.videoIsVertical}")
                showLog("${currentItem?.videoModel?.stitle} 存在多清晰度数据，支持横屏 ${currentItem?.isLandscape}")
                refreshPlaybackInfo()
                return
            }
            showLog("<<-->>4-2 播放前 获取视频 ${currentItem?.videoModel?.stitle} 多清晰度数据")
            viewModel.loadFullScreenData(currentItem?.videoId ?: "", isWifi, VideoPlayHelper.getDefaultQuality())
        }
    }

    /**
     * 网络检测兼容，如果是非wifi播放，弹框，一天检测一次
     */
    private fun playCenteredVideo(shouldInit: Boolean) {

        showLog("<<-->>1 准备开始播放视频")

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // With PagerSnapHelper only one page settles fully on screen, so the last completely
        // visible position is the centred item.
        val centerViewPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // Returns when nothing is fully visible (-1) or the same item settles again, so
        // re-settling on the same page does not restart it.
        if (centerViewPosition < 0 || currentPosition == centerViewPosition) {
            return
        }

        val previousItem = currentItem
        val hasPrevious = previousItem != null
        // Set only after the early returns, so a first-attach call that finds no visible item
        // leaves firstPlay true for the next attach.
        firstPlay = shouldInit
        AppLogger.debug("${previousItem?.videoModel?.stitle} - ${currentItem?.isLandscape} - ${currentItem?.videoModel?.videoIsVertical}")

        // Resets the old holder before the shared player is moved to the new one.
        currentHolder?.resetPlayer()

        currentPosition = centerViewPosition

        currentItem = videoList.getOrNull(centerViewPosition)

        AppLogger.debug("${currentItem?.videoModel?.stitle} - ${currentItem?.isLandscape} - ${currentItem?.videoModel?.videoIsVertical}")

        showLog("${centerViewPosition}${currentItem?.videoModel?.stitle}")

        // Finds the row whose view tag equals the position; if none is found, no holder change or
        // playback happens, but the reports and lastPosition below still run.
        val centerView = binding.recyclerView.findViewWithTag<View>(currentPosition)

        if (centerView != null) {

            showLog("<<-->>3 获取当前视频布局视图 准备播放视频")

            val holder = binding.recyclerView.getChildViewHolder(centerView) as ShortVideoHolderV3
            currentHolder = holder
            holder.bindSceneCode(getSceneCode())

            // 非 wifi 网络且当天未提示过时，提示用户
            if (NetworkUtils.getNetworkType(this) != 1 && !isNetCheckedToday()) {
                showNetCheckDialog(this)
            } else {
                requestPlayback()
            }
        }
        // Skipped for the very first video, when no item was current before.
        if (hasPrevious) {
            reportPlayStart()
        }

        // Moving to a later index, for example 2 to 3, reports swipe-down and the reverse reports
        // swipe-up; with lastPosition -1 neither fires, because -1 is not greater than any valid
        // index.
        if (lastPosition != -1 && lastPosition < centerViewPosition) {
            reportSwipeDown()
        } else if (lastPosition > centerViewPosition) {
            reportSwipeUp()
        }

        lastPosition = centerViewPosition
    }


    /**
     * Hands neighbours to the view model: with currentPosition 5 it passes items 6 and 7, then 4.
     * getOrNull skips indexes outside the list, such as -1 at the top.
     */
    private fun preloadAdjacentVideos() {
        showLog("")
        for (i in currentPosition + 1..currentPosition + forwardCount) {
            val videoData = videoList.getOrNull(i)
            videoData?.let {
                viewModel.playVideoItem(this, it)
            }

        }
        for (i in currentPosition - backwardCount..currentPosition - 1) {
            val videoData = videoList.getOrNull(i)
            videoData?.let {
                viewModel.playVideoItem(this, it)
            }
        }
    }


    /**
     * 是否检测过网路状态，一天只检测一次
     */
    private fun isNetCheckedToday(): Boolean {
        // Compares only the day of the year with the stored day; the default 0 never matches,
        // because Calendar days of the year start at 1.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == SpUtil.getIntValueFromSP(
            "last_net_check_day", 0
        )

    }

    /**
     * 新建播放器
     */
    private fun initPlayer() {
        // Listeners are added before init, so state and first-frame callbacks from the start of
        // playback are not missed.
        videoView = QSurfacePlayerView(this)
        videoView.playerControlHandler.addPlayerStateChangeListener(playerStateListener)
        videoView.playerRenderHandler.addPlayerRenderListener(playerRenderListener)
        videoView.playerControlHandler.init(this)
        videoView.playerControlHandler.setDecodeType(QPlayerSetting.QPlayerDecoder.QPLAYER_DECODER_SETTING_HARDWARE_PRIORITY)
    }

    private fun setupViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        binding.backButton.setOnClickListener(this::onBackClick)
        binding.searchButton.setOnClickListener(this::onSearchClick)
        floatViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            VideoFloatViewModel::class.java
        )

        postViewModel = PostCommentViewModel()

        //回复评论布局监听
        binding.replyView.setReplyViewListener(object : ReplyView2.ReplyViewListener {
            override fun sendPost() {
                post()
            }

            override fun logIn() {
                LoginUtil.login(this@SmallVideoActivityV3)
            }

            override fun hideReply() {
            }

            override fun hideReplyViewOnly() {
            }

            override fun showReply() {
            }
        })
        floatViewModel.clearComment.observe(this, this::onCommentCleared)
        binding.viewModel = viewModel
        binding.executePendingBindings()

        binding.refreshLayout.Q { onLoadMore() }
        binding.refreshLayout.j(0)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        // Makes each fling settle on exactly one full-height item, which the idle-state handling
        // in scrollListener relies on.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // The web view and player are created before the adapter is attached, because playback
        // reached from a child attach passes videoView and webView into the holder.
        initWebView()

        initPlayer()
        videoPlayHelper = VideoPlayHelper()
        videoPlayHelper.setPlayState(0)
        videoPlayHelper.attach(this@SmallVideoActivityV3)

        setupRecyclerAdapter()
        observeViewModel()

    }

    private fun onLoadMore() {
        showLog("加载更多视频信息")
        viewModel.refreshVideoList(contentId)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSearchClick(view: View) {
        val bundle = Bundle()
        bundle.putString("sourcePage", pageName)
        bundle.putInt(SearchKeys.FROM_TYPE, 1)
        RouterUtil.navigate("/search/content", bundle)
    }

    /**
     * 清除评论
     */
    private fun onCommentCleared(content: Void?) {
        binding.replyView.dismiss()
    }

    /** recyclerView 滑动事件
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Only the idle state triggers playback, so items passed over mid-fling are never started.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 不处于滑动状态，取出当前完整可见的视频并播放
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playCenteredVideo(false)
            }
        }
    }

    /**
     * 设置列表监听器
     */
    private fun setupRecyclerAdapter() {
        binding.recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
        binding.recyclerView.addOnScrollListener(scrollListener)

        adapter = VideoListAdapter(authorId, videoList, pageName)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 子布局的attach与detach
     */
    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        // Every attach calls this, but it acts only while firstPlay is still true.
        override fun onChildViewAttachedToWindow(view: View) {
            playOnFirstAttach()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    /**
     * 首次播放时触发，之后由 playCenteredVideo 方法播放
     */
    private fun playOnFirstAttach() {
        if (firstPlay) {
            // Set on each attach while firstPlay remains true.
            viewModel.hasMoreLiveData.value = true
            showLog("开始播放 首次执行")
            playCenteredVideo(true)
        }

    }

    /**
     * 初始化 web布局
     */
    private fun initWebView() {
        webView = WebView(this)

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                showLog("console ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                showLog("permission request ${request?.origin?.toString()}")
                super.onPermissionRequest(request)
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                showLog("shouldOverrideUrlLoading url is ${request?.url}")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }


        webView?.settings?.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            javaScriptEnabled = true
            // The later assignment in this block sets the same flag to false, and that value is
            // the one that stays.
            mediaPlaybackRequiresUserGesture = true
            // The custom user agent is built from the web view's default string.
            userAgentString = UserAgentHelper().buildUserAgent(this@SmallVideoActivityV3, userAgentString)
            mediaPlaybackRequiresUserGesture = false
        }

        webView?.setOnTouchListener(this::onWebTouch)
    }

    /**
     * 网页触屏事件
     */
    private fun onWebTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            showLog("${event.x} - ${event.y} ${event.rawX} ${event.rawY}")
        }
        // Returning false leaves the touch unconsumed, so the web view still handles it normally.
        return false
    }

    private val playerRenderListener = object : QIPlayerRenderListener {
        // Preloading waits for the current video's first frame, so the neighbours do not compete
        // with the video being shown.
        override fun onFirstFrameRendered(l: Long) {
            showLog("<><><> 首帧加载出现 $l")
            preloadAdjacentVideos()
        }
    }

    private val playerStateListener = object : QIPlayerStateChangeListener {
        override fun onStateChanged(state: QPlayerState) {
            // 播放结束后回到开头
            if (state == QPlayerState.COMPLETED) {
                videoView.playerControlHandler.seek(0L)
            }
        }
    }

    private fun requestAudioFocus(context: Context?, bPause: Boolean) {
        if (context == null) {
            return
        }
        //请求或释放音频焦点
        val am: AudioManager = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val result = if (bPause) {
            am.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            // The result is true only when abandoning focus reports AUDIOFOCUS_REQUEST_GRANTED;
            // either way the value is only logged.
            am.abandonAudioFocus(audioFocusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=$bPause result=$result")
    }

    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange -> logAudioFocusChange(focusChange) }

    private fun logAudioFocusChange(focusChange: Int) {
        showLog(pageName + "" + focusChange)
    }

    private fun logPageDuration() {
        val endTime = System.currentTimeMillis()
        // Elapsed milliseconds since the page's open time, passed as a string; this runs on every
        // onPause.
        val duration = endTime - getOpenTime()
        WebViewDetailUtil.startDetail(
            this,
            WebViewDetailUtil.buildParams(
                pageName,
                getSourcePage(),
                contentId,
                UserManager.getUserId(),
                "",
                "$duration"
            )
        )
    }


    private fun showNetCheckDialog(context: Context) {
        val dBinding = DialogNetCheckBinding.inflate(LayoutInflater.from(context))
        dBinding.confirmButton.setOnClickListener(this::onNetCheckConfirmed)
        dBinding.cancelButton.setOnClickListener(this::onNetCheckCancelled)
        dialog = Dialog(context, R.style.dialogTheme)
        dialog?.setContentView(dBinding.root)
        // Not cancelable, so the user must press confirm or cancel to leave the dialog.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun onNetCheckConfirmed(view: View) {
        requestPlayback()
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // Stores today's day of the year, so isNetCheckedToday suppresses the prompt for the rest
        // of the day.
        SpUtil.setIntDataIntoSP("last_net_check_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    private fun onNetCheckCancelled(view: View) {
        dialog!!.dismiss()

        // Cancelling finishes the whole page rather than just skipping playback.
        finishPage()
    }

    /**
     * 获取contentId 对应的数据
     */
    private fun observeViewModel() {
        // Observers are attached before loadVideoList, so the first result reaches
        // onVideoListLoaded.
        viewModel.videoListLiveData.observe(this, this::onVideoListLoaded)
        viewModel.playInfoLiveData.observe(this, this::onVideoPlayInfoLoaded)
        viewModel.loadVideoList(contentId)

    }

    /**
     * 加载视频列表信息
     */
    private fun onVideoListLoaded(list: MutableList<VideoDataModel>?) {
        binding.refreshLayout.e0()
        // Given an empty or null result this passes false; the list itself is left unchanged.
        binding.refreshLayout.d0(!(list == null || list.isEmpty()))
        if (list == null || list.isEmpty()) {
            return
        }
        // New items are appended after the existing ones; with 1 existing item and 10 loaded,
        // offset is 1 and the inserted range is 1 to 10.
        val offset = videoList.size
        for (model in list) {
            model.setSceneCode(getSceneCode())
            val item = VideoListItem(
                model.id.toIntOrNull() ?: model.videoUrl.hashCode(),
                model.id,
                model.imgsrc,
                model,
                !model.isPortMode()
            )
            videoList.add(item)
        }
        adapter?.notifyItemRangeInserted(offset, videoList.size - offset)
    }

    private fun pauseVideoIfPlaying() {
        // Acts only while the player reports PLAYING, so an already paused video keeps its play
        // state.
        if (videoView.playerControlHandler.currentPlayerState === QPlayerState.PLAYING) {
            AppLogger.debug("")
            currentHolder?.pauseVideo()
            videoPlayHelper.setPlayState(2)
        }
    }

    private fun resumeVideoIfPaused() {
        // Any state other than PLAYING resumes the holder and sets the play state to 1.
        if (videoView.playerControlHandler.currentPlayerState === QPlayerState.PLAYING) {
            return
        }
        currentHolder?.resumeVideo()
        videoPlayHelper.setPlayState(1)
    }

    /**
     * 关闭商品浮层
     */
    private fun closeProductPanel() {
        binding.productPanel.close()
    }


    /**
     * 关闭视频评论浮层
     */
    private fun closeVideoComment() {
        binding.videoCommentView.close()
    }

    /**
     * 关闭评论详情浮层
     */
    private fun closeCommentDetail() {
        binding.commentDetailView.close()
    }

    /**
     * 展示视频评论浮层
     */
    private fun showCommentDialog(
        activity: AppCompatActivity,
        floatVideoCommentShow: String?,
        somThing0: String = "0",
        somThing: String = "",
        s3: String = ""
    ) {
        // The numbers 10 here and 103 in toCommentDetail match two of the reply event types that
        // replayInfo handles.
        binding.videoCommentView.show(
            activity,
            floatVideoCommentShow,
            10,
            getSceneCode(),
            somThing0,
            somThing,
            s3
        )
    }

    /**
     * 发表评论
     */
    private fun post() {
        // Adds postViewModel as a lifecycle observer before each post.
        lifecycle.addObserver(postViewModel)
        postViewModel.postComment(object : EquipActionListener {
            override fun getContentId(): String {
                return replayInfo?.contentId ?: ""
            }

            override fun getEditInfo(): String {
                return binding.replyView.editContent
            }

            override fun getReplyId(): String {
                return replayInfo?.replyId ?: ""
            }

            override fun postSuccessful(
                success: Boolean,
                message: String?,
                content: String?,
                extra: CommentExtra?
            ) {
                binding.replyView.resetInput()
                binding.replyView.setReplying(false)
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage(this@SmallVideoActivityV3, message)
                }
                val info = CommentInfo(
                    content ?: "",
                    replayInfo?.replyId ?: "",
                    success,
                    replayInfo?.commentType ?: 1,
                    replayInfo?.replyType ?: 1,
                    replayInfo?.replyName ?: "",
                    replayInfo?.toUserId ?: "",
                    replayInfo?.parentId,
                    if (success) "0" else "1",
                    extra?.commentId,
                    extra?.mobileName
                )
                // Publishes the result, successful or not, so observers of postedComment can
                // update the comment list.
                floatViewModel.postedComment.value = info
                val map = CommentTracker.buildPostEvent(
                    "",
                    "",
                    getContentId(),
                    if (TextUtils.isEmpty(replayInfo?.replyId)) "" else "",
                    success,
                    message
                )
                // Only success clears the reply target and input; after a failure the text and
                // replayInfo stay for a retry.
                if (success) {
                    replayInfo = null
                    binding.replyView.setText("")
                    binding.replyView.dismiss()
                }
                CommentTracker.track(this@SmallVideoActivityV3, map)
            }

            override fun toast(message: String) {
                ToastUtil.showToast(this@SmallVideoActivityV3, message)
            }
        })
    }


    /**
     * 展示评论详情浮层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toCommentDetail(detail: FloatCommentDetail?) {
        showLog("toCommentDetail 当前页面标签为 ${getSceneCode()},event sceneCode = ${detail?.sceneCode}")
        if (getSceneCode() != detail?.sceneCode) {
            return
        }
        // The detail is placed in the shared view model before the overlay is shown, so the
        // overlay can read it from there.
        floatViewModel.commentDetail.value = detail
        floatStatus = floatStatus or commentDetailType
        binding.commentDetailView.show(this, 103, getSceneCode())
    }


    /**
     * 展示评论回复
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun replayInfo(replayInfoEvent: ReplyEvent) {
        showLog("replayInfo 当前页面标签为 ${getSceneCode()},event sceneCode = ${replayInfoEvent.sceneCode}")
        if (replayInfoEvent.sceneCode != getSceneCode()) {
            return
        }
        // Logged-out users are sent to login instead; nothing is stored and no reply box is shown.
        if (LoginUtil.isLoggedIn()) {
            // Only types 10, 101 and 103 store the event and open the reply box; other types do
            // nothing.
            when (replayInfoEvent.eventType) {
                10 -> {
                    replayInfo = replayInfoEvent
                    binding.replyView.showReply(replayInfoEvent)
                }
                101 -> {
                    replayInfo = replayInfoEvent
                    binding.replyView.showReply(replayInfoEvent)
                }
                103 -> {
                    replayInfo = replayInfoEvent
                    binding.replyView.showReply(replayInfoEvent)
                }
            }
        } else {
            LoginUtil.openLogin()
        }

    }


    /**
     * 执行点赞操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoubleClicked(doubleClickEvent: DoubleClickEvent?) {
        showLog("onDoubleClicked 当前页面标签为 ${getSceneCode()},event sceneCode = $doubleClickEvent")
        val model = currentItem?.videoModel ?: return
        // No like is posted or reported when hasLike is already 1.
        if (model.hasLike.get() != 1) {
            model.postLike()
            VideoTracker.reportLike(model.id, getOpenTime())
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStatisticEvent(event: CommentPublishEvent) {
        showLog("onStatisticEvent 当前页面标签为 ${getSceneCode()},event sceneCode = $event")
        // Event types not listed here are ignored.
        when (event.eventType) {
            "playQuick" -> {
                reportQuickPlay()
            }
            "videoShare" -> {
                // Read by onPause and onResume, which pass !videoShared to the holder; onResume
                // clears it again.
                videoShared = true
            }
            "full_screen_on" -> {
                binding.refreshLayout.visibility = View.GONE
            }
            "full_screen_off" -> {
                binding.refreshLayout.visibility = View.VISIBLE
            }
            "back_icon_hide" -> {
                binding.backButton.visibility = View.GONE
            }
            "back_icon_show" -> {
                binding.backButton.visibility = View.VISIBLE
            }

        }

    }

    /**
     * 刷新播放信息
     */
    private fun onVideoPlayInfoLoaded(info: VideoPlayInfo) {
        showLog("<<-->>5 播放前 获取视频 ${currentItem?.videoModel?.stitle} 多清晰度数据 收到结果 ${info.videoFileList.size}个清晰度视频")
        // Land mode is updated before the quality list check, so it applies on the next
        // requestPlayback as well.
        currentItem?.landMode = info.hasLandMode()
        if (currentItem?.videoModel?.videofilelist.isNullOrEmpty()) {
            currentItem?.videoModel?.videofilelist = info.videoFileList
            viewModel.getMediaContext(currentItem?.itemId ?: 0)
            currentItem?.playContext = null
        } else {
            // The quality lists are compared as comma-joined URLs; "a,b" against "a,b" keeps the
            // existing context, while any change in order or content regenerates it.
            val oldUrls = currentItem?.videoModel?.videofilelist?.map { it.url }?.joinToString(",")
            val newUrls = info.videoFileList.map { it.url }.joinToString(",")
            // 清晰度列表有变化时重新生成播放信息
            if (oldUrls != newUrls) {
                viewModel.getMediaContext(currentItem?.itemId ?: 0)
                currentItem?.playContext = null
            }
        }
        refreshPlaybackInfo()
    }

    private fun refreshPlaybackInfo() {
        // Quality options come from the view model before starting playback.
        currentHolder?.setVideoList(viewModel.rateInfoList)
        startPlay()
    }

    private fun startPlay() {
        // Looks up the media context by the item id that the list items are built from.
        val mediaContext: QMediaItemContext = viewModel.getMediaContext(currentItem?.itemId ?: 0)
        currentHolder?.setPlayHelper(videoPlayHelper)
        currentHolder?.startPlay(videoView, mediaContext, webView)
        currentItem?.videoModel?.videoOperationInfo
        // Content info is requested each time a video starts.
        viewModel.requestContentInfo(currentItem?.videoModel?.contentId ?: "")
    }

    /**
     * Back presses unwind one layer at a time, in this order: full screen, landscape, reply box,
     * comment detail, video comment, product panel. The page finishes only when none of these is
     * active.
     */
    override fun onBackPressed() {
        if (videoPlayHelper.isFullScreen()) {
            // Full-screen mode without a separate full-screen view is left by switching the holder
            // to play mode 0.
            if (videoPlayHelper.getFullScreenView() != null) {
                currentHolder?.exitFullScreen()
            } else {
                currentHolder?.switchPlayMode(0)
            }

        } else if (currentHolder?.isLandscapeMode() == true) {

            // Landscape is left by forcing portrait first and then leaving full screen in the
            // holder.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            currentHolder?.exitFullScreen()

        } else if (isReplyShown()) {

            binding.replyView.dismiss()
            KeyboardUtils.hideKeyboard(this, binding.replyView)

        } else if (hasFloatFlag(commentDetailType)) {

            closeCommentDetail()

        } else if (hasFloatFlag(videoFloatType)) {

            closeVideoComment()

        } else if (hasFloatFlag(productFloatType)) {

            closeProductPanel()

        } else {
            finishPage()
        }
    }

    override fun onDestroy() {
        viewModel.releasePlayer()
        videoView.playerControlHandler.release()
        // Sends code 42, the only code that onVideoEvent tracks, as the page's close event.
        onVideoEvent(CommentPublishEvent("video_event", 42))
        requestAudioFocus(this, false)
        videoPlayHelper.release()
        super.onDestroy()


    }

    override fun onPause() {
        super.onPause()
        // Play state 1 becomes 2, so onResume knows to resume; other states are left unchanged.
        currentHolder?.pauseVideo(!videoShared)
        if (videoPlayHelper.getPlayState() == 1) {
            videoPlayHelper.setPlayState(2)
        }
        reportPause()
        logPageDuration()
        pauseEvent()
    }


    /**
     * Resumes only when the play state is above 0, not 3, and auto-play is enabled; the initial
     * state 0 therefore never resumes here.
     */
    override fun onResume() {
        super.onResume()
        val hasActive = videoPlayHelper.getPlayState()
        showLog("$hasActive${VideoPlayHelper.isAutoPlayEnabled()}")
        if (videoPlayHelper.getPlayState() > 0) {
            if (videoPlayHelper.getPlayState() != 3 && VideoPlayHelper.isAutoPlayEnabled()) {
                currentHolder?.resumeVideo(!videoShared)
                videoShared = false
                videoPlayHelper.setPlayState(1)
            }
        }
        reportResume()
        resumeEvent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new extras are only logged; the list is not changed.
        val datas = intent?.getSerializableExtra("DATA") as List<*>?
        showLog("$datas")
    }


    override fun enableEvent(): Boolean {
        return true
    }

    companion object {
        /**
         * Lives in the companion object, so the value is shared by every instance of this activity
         * and replaced by each one opened with data.
         */
        private var authorId = ""

        fun getAuthorId(): String {
            return authorId
        }

        fun setAuthorId(aid: String) {
            authorId = aid
        }

    }

}
