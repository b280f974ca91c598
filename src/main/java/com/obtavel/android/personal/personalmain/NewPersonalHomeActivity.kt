/*
 * Shows one user's personal home page: a collapsing header with a background image, and four tab
 * fragments in a view pager. initView reads the target user from the intent extras, chooses
 * own-home or other-user mode, and asks PersonalViewModel to load the profile. The view model
 * answers through the PersonalInfoListener callbacks here, and onPersonalHomeLoaded builds the
 * tabs. EventBus handlers run on the main thread and drive blocking, background and avatar
 * changes, the reply and comment panels, the equipment menu and header scroll locking. Most
 * handlers drop events whose sceneCode or equipFrom does not match this instance. A reply is
 * stored by replayInfo, sent by post and cleared on success.
 */
package com.obtavel.android.personal.personalmain

import a4.UrlConstants
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.obtavel.android.R
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.ActivityPersonalHomeBinding
import com.obtavel.android.equip.EquipListFragment2
import com.obtavel.android.equip.view.EquipListMoreView
import com.obtavel.android.lookAround.bean.CommentExtra
import com.obtavel.android.lookAround.vm.PostCommentViewModel
import com.obtavel.android.manager.UserManager
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew
import com.obtavel.android.personal.personalmain.event.PersonalBlockEvent
import com.obtavel.android.personal.personalmain.model.PersonalInfoModel
import com.obtavel.android.subject.SubjectListFragment
import com.obtavel.android.ui.splash.SplashState
import com.obtavel.android.ui.view.ReplyView2
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.glide_image.BlurTransformation
import com.obtavel.android.util.net.NetContent
import com.android.volley.VolleyError
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.video.model.CommentInfo
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel
import com.obtavel.android.personal.personalmain.view.PersonalDynamicFragment
import com.obtavel.android.personal.personalmain.view.PersonalReviewFragment
import e4.BackgroundChangeEvent
import e4.HeaderChangeEvent
import e4.PersonalBgChangeEvent
import a3.CommentShowEvent
import a3.EquipMoreEvent
import n2.AnalyticsUtil
import o2.PostCommentTracker
import analytics.AnalyticsTracker
import t3.PostCommentListener
import u7.ReplyEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Reachable through ARouter at this path, or through the companion startActivity below.
 */
@Route(path = "/personal/main")
class NewPersonalHomeActivity :
    BaseBVMActivity<ActivityPersonalHomeBinding, PersonalViewModel>(),
    PersonalInfoModel.PersonalInfoListener,
    EquipListMoreView.EquipActionListener {

    private var targetUserId: String? = null
    private var tabName: String? = null
    /**
     * Set only in initTargetUser. It selects own-home or other-user behaviour and is passed to the
     * view model and to each tab fragment.
     */
    private var personalHomeType: PersonalDataCallback? = null
    /**
     * Assigned in initCommentViewModel, which must run before post reads it.
     */
    private lateinit var commentViewModel: VideoFloatViewModel
    /**
     * Created on the first post call and reused after that.
     */
    private var postCommentViewModel: PostCommentViewModel? = null

    override fun getViewBinding(): ActivityPersonalHomeBinding {
        return ActivityPersonalHomeBinding.
            inflate(
            this.
            layoutInflater)
    }

    /**
     * Assigned only when onPersonalHomeLoaded receives a non-null bean. deleteEquip and
     * onCollectClick read it, so the profile must have loaded first.
     */
    private lateinit var pagerAdapter: PersonalPagerAdapter

    companion object {
        /**
         * Does nothing when context is null. The extra keys written here are the ones
         * initTargetUser reads back.
         */
        fun startActivity(context: Context?, targetUserId: String?, sourcePage: String?, tabName: String?) {
            context?.let {
                val intent = Intent(it, NewPersonalHomeActivity::class.java)
                val bundle = Bundle().apply {
                    putString("targetUserId", targetUserId)
                    putString("sourcePage", sourcePage)
                    putString("tabName", tabName)
                }
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }

        /**
         * The three request codes are matched in onActivityResult; code 6709 is handled there on
         * its own.
         */
        val cameraRequestCode = 10

        val galleryRequestCode = 11

        val cropRequestCode = 4
    }
    /**
     * Stays null until onPersonalHomeLoaded runs, which is why the block handlers use safe calls
     * on it.
     */
    var personalHomeBean: PersonalHomeBaseBeanNew? = null


    /**
     * contentId through toUserSid hold the current reply target. replayInfo fills them, post reads
     * them, and they go back to their defaults after a successful post.
     */
    private var contentId: String? = ""
    private var replyId: String? = null
    private var commentDraft: String? = null
    private var replyType = 1
    private var replyLevel = 1
    var toUserId: String? = null
    var toUserSid: String? = null
    /**
     * The array size of four sets the adapter's page count, and indexOf maps a requested tabName
     * to a tab index.
     */
    private val tabTitles = arrayOf("", "", "", "")
    override var pageName: String = ""
    /**
     * Holds the creation time in milliseconds, so each instance gets its own id. It is copied into
     * the bean and the fragment arguments, and background or avatar events that carry a different
     * id are ignored.
     */
    private val sceneCode: String = System.currentTimeMillis().toString()

    /**
     * 4 on the user's own home and 5 on someone else's. Reply and comment events whose type
     * differs are dropped.
     */
    private var equipFrom = 4

    /**
     * Creates the view model through NewInstanceFactory, scoped to this activity. The reply view's
     * send button leads to post and its login button opens the login page. Reset requests from the
     * view model clear the reply view.
     */
    private fun initCommentViewModel() {
        commentViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[VideoFloatViewModel::class.java]
        binding.replyView.
        setReplyViewListener(object : ReplyView2.ReplyViewListener {
            override fun hideReplyViewOnly() {}
            override fun showReply() {}
            override fun logIn() {
                LoginUtil.startLoginFrom(this@NewPersonalHomeActivity)
            }

            override fun sendPost() {
                post()
            }

            override fun hideReply() {
            }
        })
        commentViewModel.onResetRequested.observe(this, {
            binding.replyView.
            reset()
        })

    }

    /**
     * Maps a position to a fragment: 1 gives SubjectListFragment, 2 gives EquipListFragment2, 3
     * gives PersonalReviewFragment and any other value gives PersonalDynamicFragment. For example,
     * position 2 becomes EquipListFragment2 with position=2 in its arguments.
     */
    private fun createTabFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            1 -> SubjectListFragment()
            2 -> EquipListFragment2()
            3 -> PersonalReviewFragment()
            else -> PersonalDynamicFragment()
        }

        val args = Bundle().apply {
            putInt("position", position)
            putString("targetId", targetUserId)
            putSerializable("type", personalHomeType)
            putString("sceneCode", sceneCode)
            // isBlock is read from the bean when the fragment is built and defaults to false while
            // no bean is loaded.
            putBoolean("isBlock", personalHomeBean?.isBlock?:false)
        }
        fragment.arguments = args
        return fragment
    }

    /**
     * Fills the user id into the background URL and sends a GET request. The picurl field is taken
     * from the JSON reply. If parsing fails, s stays empty and loadTopBackground does nothing with
     * it. Empty responses and network errors leave the image as it is.
     */
    private fun loadTopBackgroundUrl() {
        getSharedPreferences("Login", Context.MODE_PRIVATE)
        val url = String.format(UrlConstants.PERSONAL_HOMEPAGE_BG_URL, targetUserId)
        NetContent.get(url, { response: String? ->
            var s = ""
            if (StringUtil.isNotEmpty(response)) {
                try {
                    val jsn = JSONObject(response)
                    if (jsn.has("picurl")) {
                        s = jsn.optString("picurl", "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // 加载背景
                loadTopBackground(s);
            }
        }, { error: VolleyError? -> })
    }


    /**
     * Registers this activity as the model listener before starting the load, so the result
     * reaches onPersonalHomeLoaded or onFail.
     */
    private fun loadPersonalData() {
        viewModel.bindActivity(this, personalHomeType)
        viewModel.setModelListener(this)
        viewModel.loadPersonalInfo(targetUserId, personalHomeType)
    }

    /**
     * TextUtils.equals treats two nulls as equal. If the user id matches the logged-in user, the
     * page runs in MY_HOME mode with equipFrom 4 and shows myHomeEntry; otherwise it runs in
     * TA_HOME mode with equipFrom 5 and hides that entry.
     */
    private fun initTargetUser() {
        targetUserId = intent.extras?.getString("targetUserId")
        tabName = intent.extras?.getString("tabName")
        if (TextUtils.equals(targetUserId, UserManager.getUserId())) {
            personalHomeType = PersonalDataCallback.PERSONAL_MY_HOME
            equipFrom = 4
        } else {
            personalHomeType = PersonalDataCallback.PERSONAL_TA_HOME
            equipFrom = 5
        }
        if (personalHomeType === PersonalDataCallback.PERSONAL_MY_HOME) {
            binding.titleText.text = ""
            binding.myHomeEntry.visibility = View.VISIBLE
        } else {
            binding.titleText.text = ""
            binding.myHomeEntry.visibility = View.GONE
        }
        // The equipment menu gets the same 4-or-5 source value as equipFrom.
        binding.equipMoreView.setEquipFrom(
            if (personalHomeType === PersonalDataCallback.PERSONAL_MY_HOME) 4 else 5
        )
        initCommentViewModel()
    }


    /**
     * 加载顶部背景
     */
    fun loadTopBackground(topBgUrl: String) {
        // An empty URL keeps the current image. The isDestroyed check matters because Glide
        // rejects requests tied to a destroyed activity. The placeholder and the error image are
        // the same drawable.
        if (StringUtil.isNotEmpty(topBgUrl)) {
            val options = RequestOptions()
                .transform(BlurTransformation(20))
            if (!isDestroyed) Glide.with(this).load(topBgUrl).placeholder(R.drawable.img_personanl_main_bg)
                .error(R.drawable.img_personanl_main_bg).dontAnimate().into(binding.topBgImage)
        }
    }

    /**
     * A null bean leaves the page without tabs and without pagerAdapter. Otherwise the page stamps
     * sceneCode on the bean, hides the follow button for blocked users, binds the bean, loads
     * backPic and builds the pager.
     */
    override fun onPersonalHomeLoaded(bean: PersonalHomeBaseBeanNew?) {

        this.personalHomeBean = bean

        if (bean != null) {

            bean.sceneCode = sceneCode
            if (bean.isBlock == true){
                personalHomeBean?.isShowFollowButton?.set(false)
            }

            binding.
            setBean(personalHomeBean)

            // 头部部分 - 使用Bean
            val title = bean.pageTitle

            // 个人信息部分 - 使用Bean
            var picUrl = bean.backPic
            loadTopBackground(picUrl)

            // tab
            val tabAdapter = PersonalPagerAdapter(supportFragmentManager, tabTitles.size) { pos ->
                createTabFragment(pos)
            }
            val fragmentList = ArrayList<Fragment>()
            for (i in 0..3) {
                fragmentList.add(createTabFragment(i))
            }

            tabAdapter.setFragments(fragmentList)
            pagerAdapter = tabAdapter
            with(
            binding.
            viewPager) {
                adapter = pagerAdapter
            }
            with(binding.
            tabLayout) {
                // Attaching the tab layout after the pager has its adapter lets the tabs follow
                // the pager's pages.
                setViewPager(binding.
                viewPager, tabTitles)
            }
            // If tabName is blank or matches no title, the pager stays on its default first tab.
            tabName?.takeIf { it.isNotBlank() }?.let {
                val targetIndex = tabTitles.indexOf(it)
                if (targetIndex >= 0) {
                    binding.tabLayout.
                    setCurrentTab(targetIndex)
                }
            }

        }

    }

    override fun onFail() {

    }


    /**
     * Updates the blocked flag and the observable follow button state on the bean; the data-bound
     * layout reflects them.
     */
    override fun onBlocked() {
        personalHomeBean?.isBlock = true
        personalHomeBean?.isShowFollowButton?.set(false)
    }

    override fun onUnblocked() {
        personalHomeBean?.isBlock = false
        personalHomeBean?.isShowFollowButton?.set(true)
        showToast("")
    }

    /**
     * Ignores events for other users. Otherwise it asks personalInfoModel to block or unblock, and
     * if that model is null nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun block(event: PersonalBlockEvent) {
        if (event.userId != personalHomeBean?.userId) {
            return
        }
        if (event.isBlocked()) {
            viewModel.personalInfoModel?.block(event.userId)
        } else {
            viewModel.personalInfoModel?.unblock(event.userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBg(event: BackgroundChangeEvent?) {
        // A null event yields a null id, which never equals sceneCode, so null events return here
        // as well.
        if (event?.id != sceneCode) {
            return
        }
        viewModel.showPicDialog()
        AnalyticsUtil.sendEvent(
            this, AnalyticsUtil.buildParams("")
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeHeader(event: HeaderChangeEvent?) {
        if (event?.id != sceneCode) {
            return
        }
        viewModel.showPhotoDialog()
    }

    /**
     * Forwards the delete only when the current pager page is the equipment list fragment; on any
     * other tab it is ignored.
     */
    override fun deleteEquip(equipId: Int, type: Int) {
        if (pagerAdapter.getItem(binding.viewPager.currentItem) is EquipListFragment2) {
            (pagerAdapter.getItem(binding.viewPager.currentItem) as EquipListFragment2).delete(
                equipId, type
            )
        }
    }

    /**
     * Type 1 opens the DIY creation page and also passes themeId. Every other type opens the order
     * creation page. In both cases equipId is sent as a string in paramId_1.
     */
    override fun editEquip(equipId: Int, type: Int) {
        if (type == 1) {
            ARouter.getInstance().build("/product/diyCreate")
                .withString("sourcePage", pageName)
                .withString("paramId_1", "" + equipId)
                .withString("paramId_2", "")
                .withString("paramId_3", "")
                .withString("paramId_4", "")
                .withInt("themeId", type)
                .navigation()
        } else {
            ARouter.getInstance().build("/product/equipOrderCreate")
                .withString("sourcePage", pageName)
                .withString("paramId_1", "" + equipId)
                .withString("paramId_2", "")
                .withString("paramId_3", "")
                .withString("paramId_4", "")
                .navigation()
        }
    }

    override fun providerVMClass(): Class<PersonalViewModel> {
        return PersonalViewModel::class.java
    }

    override fun showRefreshStatus() {

    }

    /**
     * Sets up the immersive status bar and the header scroll listener, and defers layout sizing
     * until after layout. initTargetUser must come before loadPersonalData because loading needs
     * targetUserId and personalHomeType.
     */
    override fun initView(bundle: Bundle?) {
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        val collapsingToolbarMiniHeight = DensityUtil.dp2px(85f) + statusBarHeight
        val appbarOffset = DensityUtil.dp2px(191f)
        immersionBar = ImmersionBar.with(this)
        immersionBar?.keyboardEnable(true)?.navigationBarColor(R.color.white)
            ?.transparentStatusBar()
            ?.init()
        binding.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            val alpha = Math.abs(verticalOffset) * 1.0f / appbarOffset
            if (binding.
                titleBarBackground.alpha != alpha) {
                binding.
                titleBarBackground.setAlpha(
                alpha
                )
                if (alpha >= 1) {
                    immersionBar?.statusBarDarkFont(true)?.init()
                } else if (alpha == 0f) {
                    immersionBar?.statusBarDarkFont(false)?.init()
                }
            }
        })
        // Runs after the title bar is laid out. The title bar and its overlay share one params
        // object: 44dp high and pushed below the status bar.
        binding.titleBar.post {
            try {
                val titleBarParams =
                    binding.
                    titleBar.layoutParams as FrameLayout.LayoutParams
                titleBarParams.height = DensityUtil.dp2px(44.0f)
                titleBarParams.topMargin = statusBarHeight
                binding.titleBarOverlay.layoutParams = titleBarParams
                binding.titleBar.layoutParams = titleBarParams
                // The header spans the status bar height plus 235dp. userInfoLayout gets the same
                // height, with top padding of the status bar plus 46dp. The toolbar collapses no
                // lower than 85dp plus the status bar.
                val headerParams = CollapsingToolbarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + DensityUtil.dp2px(235.0f)
                )
                headerParams.bottomMargin = DensityUtil.dp2px(45.0f)
                binding.headerLayout.layoutParams = headerParams
                val userInfoParams =
                    binding.
                    userInfoLayout.layoutParams
                userInfoParams.height = headerParams.height
                binding.userInfoLayout.layoutParams = userInfoParams
                binding.userInfoLayout.setPadding(0, statusBarHeight + DensityUtil.dp2px(46.0f), 0, 0)
                binding.collapsingToolbar.setMinimumHeight(collapsingToolbarMiniHeight)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        initTargetUser()
        loadPersonalData()
        SplashState.shown = true
    }

    override fun onShowMore(
        equipId: Int,
        subjectId: Int,
        layoutType: Int,
        position: Int,
        collectState: Int,
        tv: TextView,
        imgCollection: LottieAnimationView
    ) {
    }

    /**
     * Opens the equipment list panel and records the click, with the position as a string.
     */
    override fun onShowEquipList(position: Int) {
        binding.
        equipListView.show(
            this, position, pageName
        )
        AnalyticsTracker.trackClick(
            this, pageName, "\u5f39\u5c42\u5f15\u7528\u6e05\u5355\u6309\u94ae", "" + position
        )

    }

    override fun onCollectClick(
        equipId: Int, collectState: Int, view: TextView?, imgCollection: LottieAnimationView?
    ) {
        // Updates the collect state only when the equipment tab is showing. Any exception,
        // including one from reaching pagerAdapter too early, is caught and printed.
        try {
            if (pagerAdapter.getItem(binding.viewPager.currentItem) is EquipListFragment2) {
                (pagerAdapter.getItem(binding.viewPager.currentItem) as EquipListFragment2).updateCollect(
                    equipId, collectState
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageScrollEnable(event: CommentPublishEvent) {
        // Only events tagged personalPageScrollEvent count. false clears the scroll flags so the
        // header stays fixed. true restores scroll together with exit-until-collapsed. Reassigning
        // layoutParams applies the change, and a null value changes nothing.
        if (event.getTag() == "personalPageScrollEvent") {
            if (event.isEnabled() == false) {
                if (binding.
                    collapsingToolbar.layoutParams is AppBarLayout.LayoutParams) {
                    val params =
                        binding.
                        collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                    params.setScrollFlags(0)
                    binding.
                    collapsingToolbar.layoutParams = params
                }
            } else if (event.isEnabled() == true) {
                if (binding.
                    collapsingToolbar.layoutParams is AppBarLayout.LayoutParams) {
                    val params =
                        binding.
                        collapsingToolbar.layoutParams as AppBarLayout.LayoutParams

                    //恢复滚动
                    params.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    binding.
                    collapsingToolbar.layoutParams = params
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. The camera branch needs data.data to be
        // non-null, but it crops the file at getImagePath(false) rather than the returned URI. The
        // camera and gallery branches set changeBackground to false; the crop code sets it to true
        // before cropping again.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                cameraRequestCode -> if (data != null && data.data != null) {
                    viewModel.setChangeBackground(false)
                    viewModel.cropImage(
                        Uri.fromFile(File(viewModel.getImagePath(false)))
                    )
                }

                galleryRequestCode -> if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        viewModel.setChangeBackground(false)
                        viewModel.cropImage(uri)
                    }
                }

                cropRequestCode -> if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        viewModel.setChangeBackground(true)
                        viewModel.cropImage(uri)
                    }
                }

                // This code is matched as a literal and the result is handed to the view model
                // unchanged.
                6709 -> {
                    viewModel.onActivityResult(resultCode, data)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Closes bbsPostDialog each time the page resumes, if the view model holds one.
        viewModel.bbsPostDialog?.dismiss()
    }

    /**
     * Ignores null events and events from another source type. A logged-out user is sent to login
     * and the stored reply target stays as it was. Otherwise the target is saved for post and the
     * reply view opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun replayInfo(event: ReplyEvent?) {
        if (event == null) {
            return
        }
        if (event.type != equipFrom) {
            return
        }
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.startLogin()
        } else {
            contentId = event.contentId
            replyId = event.replyId
            commentDraft = event.commentDraft
            replyType = event.replyType
            replyLevel = event.replyLevel
            toUserId = event.toUserId
            toUserSid = event.toUserSid

            binding.replyView.
            openReply(
            event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBack(personalBg: PersonalBgChangeEvent) {
        val topBgUrl = UserManager.getBackPic()
        loadTopBackground(topBgUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCommentView(event: CommentShowEvent?) {
        if (event == null) {
            return
        }
        if (event.type != equipFrom) {
            return
        }
        // Opens the comment panel for the event's id, converted to a string, with this page's
        // source type.
        binding.commentView.show(
            this, "" + event.id, equipFrom
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showEquipMore(event: EquipMoreEvent?) {
        // Returns early without equipInfo. This activity is passed as the listener, so
        // deleteEquip, editEquip and onCollectClick are called back here.
        if (event == null || event.equipInfo == null) {
            return
        }
        binding.equipMoreView.setup(
            this, event.equipId, event.subjectId, event.equipInfo.isCollect, this,
            event.equipInfo.examineStatus, pageName, null, null
        )

    }

    override fun enableEvent(): Boolean {
        return true
    }

    /**
     * The comment view model is created once and added as a lifecycle observer so it follows this
     * activity. The listener supplies contentId, the reply text and replyId when the post is sent.
     */
    private fun post() {

        if (postCommentViewModel == null) {
            postCommentViewModel = PostCommentViewModel()
            lifecycle.addObserver(postCommentViewModel!!)
        }
        postCommentViewModel?.postComment(object : PostCommentListener {
            override fun getContentId(): String? {
                return contentId
            }

            override fun getEditInfo(): String? {
                return binding.replyView.
                editContent
            }

            override fun getReplyId(): String? {
                return replyId
            }

            override fun postSuccessful(
                isSuccess: Boolean, code: String?, message: String?, bean: CommentExtra?
            ) {
                // Whether or not the post succeeded, the reply view stops its sending state and
                // hides the keyboard. A toast appears only when code is non-empty, and it shows
                // code, not message.
                binding.replyView.
                onPostFinished()
                binding.replyView.
                setReplying(
                false)
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.show(this@NewPersonalHomeActivity, code)
                }

                binding.replyView.
                hideInput()

                // The last argument is "0" for success and "1" for failure. Assigning it to
                // commentInfo passes the result to observers of commentViewModel.
                var readCommentInfo = CommentInfo(
                    message,
                    replyId,
                    isSuccess,
                    replyType,
                    replyLevel,
                    commentDraft,
                    toUserId,
                    toUserSid,
                    if (isSuccess) "0" else "1")

                commentViewModel.commentInfo.value = readCommentInfo

                // The tracking parameters are built before the success reset, so getContentId
                // still returns the id of the comment just posted rather than null.
                val map = PostCommentTracker.buildParams(
                    "",
                    pageName,
                    getContentId(),
                    if (TextUtils.isEmpty(
                            replyId
                        )
                    ) "" else "",
                    isSuccess,
                    code
                )
                // Only success clears the reply target: replyType and replyLevel go back to 1 and
                // the input is emptied. A failed post keeps everything so the user can retry.
                if (isSuccess) {
                    contentId = null
                    replyId = null
                    replyType = 1
                    replyLevel = 1
                    commentDraft = ""
                    binding.replyView.
                    setText("")
                    binding.replyView.
                    reset()
                }

                PostCommentTracker.track(this@NewPersonalHomeActivity, map)
            }

            override fun toast(toast: String?) {

            }

        })
    }

    /**
     * Created in initView. Every use goes through a safe call.
     */
    var immersionBar: ImmersionBar? = null
}
