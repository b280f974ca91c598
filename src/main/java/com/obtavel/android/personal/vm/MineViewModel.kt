/*
 * Backs the personal center screen. It loads the user's profile from a per-user cache and from the
 * network, and sends each result through onResult, which fills the data binding, rewrites the
 * cached JSON, updates UserManager, posts EventBus events, and builds the task buttons and the
 * four-tab pager. Most click handlers record the clicked view and skip rapid repeat taps, then
 * either open another screen or send the user to login with a request code. catchLoginResult must
 * be called with the login result so a remembered task URL can be opened. onLogout clears the
 * cache, memory and binding, while the pager's fragments are built once and afterwards only get
 * their message header refreshed.
 */
package com.obtavel.android.personal.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.ItemTaskBinding
import com.obtavel.android.databinding.PersonalBinding
import com.obtavel.android.follow.product.SearchResultFragment
import com.obtavel.android.login.util.CacheUtil
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager
import com.obtavel.android.message.ui.MessageMainActivity
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.personal.personalmain.PersonalDataCallback
import com.obtavel.android.personal.personalmain.PersonalFollowListActivity
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity
import com.obtavel.android.personal.personalmain.view.PersonalZanTipDialog
import com.obtavel.android.personal.ui.ContentFragment
import com.obtavel.android.personal.ui.MessageMainFragment
import com.obtavel.android.personal.ui.TopicFragment
import com.obtavel.android.renew.event.SignInStateEvent
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import analytics.AnalyticsUtil
import org.greenrobot.eventbus.EventBus
import events.NewsTipEvent

class MineViewModel(
    val supportFragmentManager: FragmentManager,
    val fragment: Fragment,
    val eventHelper: EventHelper,
    val binding: PersonalBinding
) : GMVVMViewModel<PersonalCenterRequest>() {

    /**
     * Last profile applied by onResult. It is null until something loads and again after onLogout,
     * and the cache fallback and most click handlers check it first.
     */
    var personalInfo: PersonalCenterInfo? = null
    /**
     * Replaced with the profile's base buttons on each non-null onResult.
     */
    var baseButtonList: MutableLiveData<List<BaseButtonList>>? =  MutableLiveData(mutableListOf<BaseButtonList>())
    /**
     * The order matters: initFragment maps index 0 to messages, 1 to content, 2 to the product
     * search and anything else to topics.
     */
    val tabs = arrayOf("消息", "内容", "产品", "话题")
    /**
     * Assigned only inside initViewPager, on the first call while fragments is empty, so it must
     * not be read before that.
     */
    lateinit var adapter: PersonalPagerAdapter

    /**
     * Tab position compared in initFragment: every fragment except the one at this position gets
     * firstLoad = true.
     */
    private var defaultTag = 0;

    /**
     * Set by the click handlers through setLastView and always cleared by catchLoginResult.
     */
    @SuppressLint("StaticFieldLeak")
    var lastClickView: View? = null

    /**
     * The cached profile is applied first when the guard below allows it. The network request is
     * then always sent, and a successful response overwrites the cached data through onResult.
     */
    fun loadPersonalCenterInfo() {
        // The cache is read only while nothing is held in memory, so a second call cannot replace
        // loaded data with an older cached copy.
        if (!UserManager.isLogin() && personalInfo == null)  {
            showLog("load 读取用户信息缓存Key=personal_center_info_v2" + UserManager.getUserid())
            val api = CacheUtil.get("personal_center_info_v2" + UserManager.getUserid())

            if (!api.isNullOrBlank()) {
                // A malformed or unreadable cache entry is ignored silently, leaving the screen to
                // the network result.
                try {
                    val data = GsonUtil.getGson()
                        .fromJson(api, PersonalCenterInfo::class.java)
                    if (data != null)
                        onResult(data)
                } catch (_: Exception) {
                }
            }
        }
        observeV2(
            iRequest.getPersonalCenterInfo(DeviceInfoManager.getInstance().imei)
        , {

            // errcode is compared as the string "0". Any other value shows errmsg through
            // totastInfo and leaves the current binding unchanged. The empty failure callback also
            // leaves it unchanged.
            if (it.errcode == "0") {
                showLog("获取到用户信息 成功" + it.data)
                onResult(it.data)
            } else {
                showLog("获取到用户信息 失败")
                totastInfo.value = it.errmsg
            }
        }, {
        })
    }

    /**
     * Publishes the unread badge count as a NewsTipEvent. One branch requests the count, and the
     * other posts 0 straight away.
     */
    fun getMessageCount() {
        if (!UserManager.isLogin()) {

            observeV2(
                iRequest.getMessageInfo(
                    UserManager.getLoginToken(),
                    UserManager.getUserid()
                )
            , {
                // No event is posted on a non-zero errcode or missing data, so subscribers keep
                // their previous count.
                if (it.errcode == "0" && it.data != null)
                    EventBus.getDefault().post(NewsTipEvent(it.data.unreadCount))
            }, {
            })
        } else {
            EventBus.getDefault().post(NewsTipEvent(0))
        }
    }


    /**
     * Shared sink for cached, network and logout (null) results. Its let block returns Unit, so
     * the trailing apply sees a non-null value and returns at once. For a null argument, let is
     * skipped, the chain yields null, and the apply body resets every bound field. For example,
     * onResult(null) clears the nickname and photo and shows the default avatar.
     */
    private fun onResult(personalCenterInfo: PersonalCenterInfo?) {
        binding.personalInfo = personalCenterInfo
        this.personalInfo = personalCenterInfo
        personalCenterInfo?.let {
            showLog("save 读取用户信息缓存Key=personal_center_info_v2" + UserManager.getUserid())
            // Saved under the same key loadPersonalCenterInfo reads, so the next fallback load
            // shows this profile.
            CacheUtil.getInstance().put("personal_center_info_v2" + UserManager.getUserid(), GsonUtil.toJson(personalCenterInfo))
            // visitStatus 2 is the only value that turns on isVisitor and the medal,
            // creative-talent and grade flags. Each flag also needs its own userInfo condition.
            binding.isVisitor = it.visitStatus == 2
            binding.medalLightUp =
                it.visitStatus == 2 && personalCenterInfo.userInfo.haveNeedLightUpMedal == 1
            //创意达人
            binding.creativeTalent =
                it.visitStatus == 2 && personalCenterInfo.userInfo.isCreativeTalent== 1
            //等级
            binding.gradeVisible = it.visitStatus == 2 && !it.userInfo.grade.isNullOrBlank()

            UserManager.setNickName(it.userInfo.nickName)
            UserManager.setPhoto(it.userInfo.photo)

            binding.nickName = it.userInfo.nickName
            binding.photo = it.userInfo.photo
            binding.followNum = it.userInfo.getNewFollowNumFormat()
            binding.showFans = it.userInfo.showNewFans()
            baseButtonList?.value = it.baseButtonList
            // Runs on the root view's queue after 50 ms. Each non-null result schedules one call:
            // only the first builds the pager, and later ones refresh the message header.
            binding.root.postDelayed(Runnable {
                initViewPager(supportFragmentManager,tabs.toList(),it.messageHeadList,it.unreadCount)

            }, 50)
            // The base button count is passed so task buttons are numbered after the base buttons
            // in analytics.
            setTaskList(binding.taskLayout, it.taskButtonList,it.baseButtonList.size)
            // isSign 1 is reported as signed in, and any other value as not signed in.
            EventBus.getDefault().post(SignInStateEvent(it.isSign == 1, null, false))

        }.apply {
            if (this != null)
                return
            binding.isVisitor = false
            binding.medalLightUp = false
            binding.creativeTalent = false
            binding.gradeVisible = false
            binding.nickName = ""
            binding.photo = ""
            binding.avatar.setImageResource(R.drawable.personal_default_avatar_01)
            binding.followNum = ""
            binding.showFans = false
        }
    }

    /**
     * Remembers the view that triggered the action; catchLoginResult clears it after a login
     * result.
     */
    private fun setLastView(view: View) {
        if (lastClickView != view) {
            lastClickView  = view
        }
    }

    //跳转到登录
    fun toLogin(view: View) {
        setLastView(view)
        LoginUtil.jumpToLogin(fragment, UserManager.LOGIN_REQUEST_CODE)
    }

    //跳转设置
    fun setting(view: View) {
        setLastView(view)
        // isFastDoubleClick is keyed by view id, so a repeated tap on the same id inside its
        // window is dropped.
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        val bundle = Bundle()
        bundle.putString("sourcePage", eventHelper.pageName)
        RouterUtil.navigate("/public/settings", bundle)
    }

    //获赞弹窗
    fun getZan(view: View) {
        setLastView(view)
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        // Nothing happens before a profile has loaded or when visitStatus is not 2.
        personalInfo?.let {
            if (it.visitStatus == 2) {
                val builder = PersonalZanTipDialog(view.context)
                builder.setData(it.userInfo.nickName,it.userInfo.praiseNumFormat,it.userInfo.photo)
                builder.show()
            }
        }
    }


    /**
     * Opens the follow or fans list for the loaded user. The `?: return` inside the argument list
     * abandons the call when userId is null.
     */
    private fun startFollowActivity(context: Context, from: PersonalDataCallback,sourcePage:String) {
        personalInfo?.let {
            if (it.visitStatus == 2)
                PersonalFollowListActivity.start(
                    context,
                    from,
                    this.personalInfo?.userInfo?.userId ?: return,
                    sourcePage
                )
        }
    }

    //点击关注
    fun showFollow(view: View) {
        setLastView(view)
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        startFollowActivity(view.context, PersonalDataCallback.PERSONAL_MY_FOLLOW,
            "个人中心首页")
    }

    //点击粉丝
    fun showFans(view: View) {
        setLastView(view)
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        startFollowActivity(view.context, PersonalDataCallback.PERSONAL_MY_FANS,
            "个人中心首页")
    }


    //跳转到个人中心
    fun toPersonalActivity(view: View) {
        setLastView(view)
        // No rapid-tap filter here. Logged-out users go to login with request code 16.
        if (LoginUtil.isLogin()) {
            PersonalMainHomeActivity.start(view.context,
                UserManager.getUserid(),
                "个人中心首页",
                ""
            )
        } else {
            LoginUtil.jumpToLogin(fragment, 16)
        }
    }

    //跳转到消息
    fun toMessageFragment(view: View) {
        // This handler does not call setLastView. Logged-out users go to login with request code
        // 38.
        if (LoginUtil.isLogin()) {
            MessageMainActivity.start(view.context, "个人中心首页")
        } else {
            LoginUtil.jumpToLogin(fragment, 38)
        }
    }

    //爆炸式个人中心按钮 跳转
    private fun setTaskList(taskLayout: LinearLayout, taskButtonLists: MutableList<TaskButtonList>?,size:Int? = 0) {
        // Old buttons are removed first so repeated onResult calls do not stack duplicates. A null
        // or empty list leaves the layout empty.
        taskLayout.removeAllViews()
        if (taskButtonLists.isNullOrEmpty()) return
        val inflater = LayoutInflater.from(taskLayout.context)
        val count = taskButtonLists.size


        for (index in 0 until count) {
            val item = taskButtonLists[index]
            val taskButton = ItemTaskBinding.inflate(inflater, null, false)
            // Each button gets weight 1, so all task buttons share the layout's spare space
            // equally.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            taskButton.taskButton.layoutParams = layoutParams
            taskButton.item = item
            taskButton.taskButton.setOnClickListener { v ->
                if (UserManager.isLogin())
                    // The URL is kept in clickNavigateUrl, which catchLoginResult opens once and
                    // clears after a RESULT_OK.
                    clickNavigateUrl = item.navigateUrl.toString()
                WebViewShouldUtil(fragment.requireContext()).open(item.navigateUrl)
                if (size != null) {
                    // The analytics slot continues after the base buttons. For example, with 5
                    // base buttons the third task button (index 2) reports 金刚位8.
                    AnalyticsUtil.trackEvent(v.context,eventHelper.pageName, "${item.desc}按钮", "金刚位${size + index + 1}", "")
                } else {
                    AnalyticsUtil.trackEvent(v.context,eventHelper.pageName, "${item.desc}按钮", "金刚位${index + 1}", "")
                }
            }
            taskLayout.addView(taskButton.root)
        }
    }

    /**
     * Built at construction with fragment.requireContext(), so the fragment must be attached when
     * this ViewModel is created. Only catchLoginResult uses it.
     */
    private var webViewShouldUtil: WebViewShouldUtil = WebViewShouldUtil(fragment.requireContext())

    //用户成长中心跳转
    fun growthCenter(view: View)  {
        setLastView(view)
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        // When logged in, the URL opens only if it is non-blank, and the block is tracked as
        // 成长等级区块. Otherwise the user goes to login with request code 20.
        if (LoginUtil.isLogin()) {
            if (!personalInfo?.userInfo?.experienceNavigateUrl.isNullOrBlank()) {
                WebViewShouldUtil(view.context).handleUrl(personalInfo?.userInfo?.experienceNavigateUrl ?: return)
                AnalyticsUtil.trackEvent(view.context,eventHelper.pageName, "成长等级区块", "金刚位上方", "")
            }
        } else {
            LoginUtil.jumpToLogin(fragment, 20)
        }
    }

    /**
     * Tags the view with a label before delegating to growthCenter, which repeats the tap filter
     * and the login check.
     */
    fun growthCenter2(view: View)  {
        view.tag = "等级标识按钮"
        setLastView(view)
        growthCenter(view)
    }

    //勋章中心跳转
    fun medalCenter(view: View) {
        setLastView(view)
        if (DoubleUtils.isFastDoubleClick(view.id))
            return
        // There is no login check here, unlike growthCenter. medalCenterDoJump checks the URL
        // again before opening it.
        if (!personalInfo?.userInfo?.medalNavigateUrl.isNullOrBlank()) {
            medalCenterDoJump(view)
        }
    }

    /**
     * Same delegation as growthCenter2, but it tags the view for the medal badge.
     */
    fun medalCenter2(view: View) {
        view.tag = "勋章标识按钮"
        setLastView(view)
        medalCenter(view)
    }

    private fun medalCenterDoJump(view: View) {
        if (!personalInfo?.userInfo?.medalNavigateUrl.isNullOrBlank()) {
            WebViewShouldUtil(view.context).handleUrl(personalInfo?.userInfo?.medalNavigateUrl)
            AnalyticsUtil.trackEvent(view.context,eventHelper.pageName, "勋章标识按钮", "金刚位上方", "")
        }
    }

    /**
     * Pending task URL. Set by task button clicks and emptied after catchLoginResult opens it.
     */
    var clickNavigateUrl = ""
    /**
     * requestCode is not read. Only RESULT_OK opens a pending URL, and lastClickView is cleared on
     * every result.
     */
    fun catchLoginResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            (lastClickView?: binding.root).let {

            }
            if (clickNavigateUrl.isNotEmpty()) {
                webViewShouldUtil.open(clickNavigateUrl)
                clickNavigateUrl = ""
            }
        }
        lastClickView = null
    }

    /**
     * onLogout must run first. It sets personalInfo to null, which lets loadPersonalCenterInfo
     * consult the cache again before requesting fresh data.
     */
    fun onLogoutSuccess() {
        onLogout()
        loadPersonalCenterInfo()
    }


    fun onLogout() {
        try {
            showLog("remove 读取用户信息缓存Key=personal_center_info_v2" + personalInfo?.userInfo?.userId)
            // The key is built from personalInfo's userId, so removal has to happen before
            // personalInfo is set to null below.
            CacheUtil.remove("personal_center_info_v2" + personalInfo?.userInfo?.userId)
        } catch (_: Exception) {

        }
        personalInfo = null
        showLog("remove 读取用户信息缓存Key 失去登录状态页面需要刷新")
        // A null result takes onResult's reset branch and blanks the bound profile fields.
        onResult(null)
    }

    /**
     * Filled once by initViewPager with one fragment per tab in tab order, and shared with the
     * adapter.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Builds the fragment for one tab position. Each fragment that is an EventHelper gets
     * firstLoad = position != defaultTag: with defaultTag 0, tab 0 gets false and tabs 1 to 3 get
     * true. Its sourcePage is set to its own currentSourceName.
     */
    private fun initFragment(items: List<String>, messageHead: List<MessageHeadList>, mineViewModel: MineViewModel, count:Int,position: Int) :Fragment {
        var fragment:Fragment
        if (position == 0) {
            // Because of the cast, messageHead must be an ArrayList at runtime.
            fragment = MessageMainFragment.newInstance(items[position], messageHead as ArrayList<MessageHeadList>, mineViewModel.eventHelper.sourcePage, count)
            if (fragment is com.obtavel.android.common.EventHelper) {
                (fragment as com.obtavel.android.common.EventHelper).firstLoad =  position != mineViewModel.defaultTag
                (fragment as com.obtavel.android.common.EventHelper).sourcePage = (fragment as com.obtavel.android.common.EventHelper).currentSourceName
            }
        } else if (position == 1) {
            fragment = ContentFragment.newInstance(mineViewModel.tabs[position],mineViewModel.eventHelper.sourcePage)
            if (fragment is com.obtavel.android.common.EventHelper) {
                (fragment as com.obtavel.android.common.EventHelper).firstLoad =  position != mineViewModel.defaultTag
                (fragment as com.obtavel.android.common.EventHelper).sourcePage = (fragment as com.obtavel.android.common.EventHelper).currentSourceName
            }
        } else if (position == 2) {

            // The product tab reuses the search result screen with scene set to mineProduct.
            fragment = SearchResultFragment.newInstance(Bundle().apply {
                putString("scene", "mineProduct")
            })
            if (fragment is com.obtavel.android.common.EventHelper) {
                (fragment as com.obtavel.android.common.EventHelper).firstLoad =  position != mineViewModel.defaultTag
                (fragment as com.obtavel.android.common.EventHelper).sourcePage = (fragment as com.obtavel.android.common.EventHelper).currentSourceName
            }
        } else  {
          fragment = TopicFragment().withArgs(
                Bundle().apply {
                    putString("sourcePage", "")
                }
            )
            if (fragment is com.obtavel.android.common.EventHelper) {
                (fragment as com.obtavel.android.common.EventHelper).firstLoad =  position != mineViewModel.defaultTag
                (fragment as com.obtavel.android.common.EventHelper).sourcePage = (fragment as com.obtavel.android.common.EventHelper).currentSourceName
            }
        }

        return  fragment
    }

    /**
     * The pager is built only while fragments is empty. Later calls skip building and only pass
     * the new header list and unread count to the message fragment.
     */
    fun initViewPager(supportFragmentManager: FragmentManager,tabList:List<String>,
    headList: List<MessageHeadList>,unreadCount:Int) {


                if (fragments.size == 0) {
                    tabList.forEachIndexed {position, _ ->
                        try {
                            // Only IllegalAccessException and InstantiationException are caught
                            // here; any other exception propagates out of the loop.
                            fragments.add(initFragment(tabList,headList,this,unreadCount,position))
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()

                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                        }
                    }

                    // The adapter receives both the prebuilt list and a factory. The factory keeps
                    // the headList and unreadCount from this first call.
                    adapter =  PersonalPagerAdapter(supportFragmentManager,tabList.size, { position ->
                            initFragment(tabList,headList,this,unreadCount,position)
                    })
                    showLog("初始化个人主页 adapter")
                    adapter.setFragments(fragments)
                    binding.viewPager.adapter = adapter
                    binding.tabLayout.setupWithViewPager(binding.viewPager, tabs)
                    // With four tabs, a limit of 3 pages on each side keeps every tab's page
                    // alive.
                    binding.viewPager.offscreenPageLimit = 3
                    binding.tabLayout.currentTab = 0
                    binding.tabLayout.select(0)
                    // The first tab is tracked once as the initial first-level navigation view.
                    AnalyticsUtil.trackEvent(binding.root.context,eventHelper.pageName, tabList[0], "一级导航", "")
                }

                // This assumes fragments holds exactly one fragment per tab, in tab order.
                tabList.forEachIndexed {position, _ ->
                    if (fragments[position] is MessageMainFragment) {
                        (fragments[position] as MessageMainFragment).setHeadList(headList, unreadCount)
                    }

                }

    }


}
