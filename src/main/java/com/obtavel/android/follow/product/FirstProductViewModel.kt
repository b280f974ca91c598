/*
 * Runs a three-tab product screen by swapping cached fragments into R.id.fl_container through the
 * FragmentManager in support. It also tracks manage mode and the counts shown on the tabs. binding
 * must be set and initViewPager called before any tab is selected, because tabList is filled from
 * the children of contentFragment. updateLoginState either shows a placeholder or selects tab 0
 * and requests counts, which then flow into updateTabTotal. The layout observes manageEnable,
 * loggedIn and emptyState.
 */
package com.obtavel.android.follow.product

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.AppConfig
import com.obtavel.android.databinding.FragmentProductBinding
import com.obtavel.android.favorites.FollowProductTabNumberBean
import com.obtavel.android.favorites.MyFavoriteRequest
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.DensityUtil
import analytics.AnalyticsUtil

class FirstProductViewModel : MVVMViewModel<MyFavoriteRequest>() {
    var sourcePage: String? = ""
    var pageType = ""
    /**
     * The position of a view in this list is the tab index used as the key in pageList, tabNumbers
     * and fragment tags.
     */
    private val tabList = ArrayList<TextView>() //所有分类的view的集合
    val pageList = HashMap<Int, Fragment>() //所有分类fragment的集合
    var binding: FragmentProductBinding? = null
    /**
     * -1 means no tab is shown, so changeFragment skips analytics and detaching while the value is
     * negative.
     */
    var currentPageTag = -1
    var priceType = 0
    /**
     * putAll merges new counts, so a count from an earlier response stays until a later map
     * overwrites its key.
     */
    private val tabNumbers = HashMap<Int, Int>() // 各tab标题中对应的数字
    /**
     * Whether tab 0 allows managing, kept so switching back to tab 0 can restore manageEnable;
     * manageMode is whether managing is currently on.
     */
    private var manageActive = false
    var support: FragmentManager? = null
    val manageEnable = MutableLiveData(false)
    val loggedIn = MutableLiveData(false)
    val emptyState = MutableLiveData(false)
    private var manageMode = false

    fun initViewPager(position: Int = 0, priceTypePosition: Int = 0) {
        val isMinProductPage = pageType == "mineProduct"
        if (isMinProductPage){
            binding?.answerProduct?.setPadding(
                DensityUtil.dp2px(8f),
                0,
                DensityUtil.dp2px(8f),
                0
            )
        }
        binding?.onTabClickListener = this
        priceType = priceTypePosition
        binding?.contentFragment?.run {
            // Each child is cast to TextView, and calling this again appends the children a second
            // time.
            for (i in 0 until  childCount){
                tabList.add(getChildAt(i) as TextView)
            }
        }
    }

    /**
     * 选中指定位置的标签
     */
    private fun initFragmentChanger(position: Int = 0) {
        if (binding != null){
            // tabList must already be filled, or indexing by position throws.
            onTabSelect(tabList[position])
        }
    }

    private fun changeFragment(position: Int) {
        // The event also fires when the current tab is tapped again, because this check comes
        // before the equality check below.
        if (currentPageTag >= 0){
            binding?.run{
                root.context?.let {
                    when(position){
                        0 -> AnalyticsUtil.onEvent(it, "切换收藏按钮")
                        1 -> AnalyticsUtil.onEvent(it, "切换装备清单按钮")
                        2 -> AnalyticsUtil.onEvent(it, "切换浏览历史按钮")
                    }
                }
            }
        }
        if (currentPageTag != position) {
            // Any index other than 0 or 1 falls back to a browse history fragment.
            if (!pageList.containsKey(position) || pageList[position] == null){
               val fragment  = when(position){
                   0 -> FavoriteProductFragment().withArgs(pageType, priceType, sourcePage)
                   1 -> EquipmentListFragment.newInstance(pageType, sourcePage)
                   2 -> BrowseHistoryFragment().withArgs(pageType, sourcePage)
                   else -> BrowseHistoryFragment().withArgs(pageType, sourcePage)
               }
                pageList[position] = fragment
            }
            support?.run {
                val transaction = beginTransaction()
                // The old fragment is detached rather than removed, so it stays in the manager and
                // a later tag lookup can attach it again.
                currentPageTag.takeIf { it >= 0 }?.run {
                    findFragmentByTag(currentPageTag.toString())?.run {
                        transaction.detach(this)
                    }
                }

                // Only tab 0 restores its stored flag; other tabs start disabled until they report
                // through onManageStateChange.
                if (position == 0) {
                    manageEnable.value = manageActive
                } else {
                    manageEnable.value = false
                }
                currentPageTag = position
                // A fragment already in the manager under this tag is reattached; otherwise the
                // cached pageList instance is added.
                val fragment = findFragmentByTag(currentPageTag.toString())
                if (fragment == null){
                    transaction.add(R.id.fl_container, pageList[position]!!, currentPageTag.toString())
                }else{
                    transaction.attach(fragment)
                }

                // This allows committing after the host's state is saved, but the change is lost
                // if that state is later restored.
                transaction.commitAllowingStateLoss()
             }
        }
    }

    fun onManageStateChange(position: Int, manage: Boolean = false) {
        showLog("更新管理状态 $currentPageTag --  $position -- $manage")
        // Reports from a tab that is not shown are ignored; with currentPageTag 1, a call for
        // position 0 leaves manageActive unchanged.
        if (currentPageTag == position) {
            if (position == 0) {
                manageActive = manage
            }
            manageEnable.value = manage
            // Turning manage off also leaves manage mode and resets the button label.
            if (!manage) {
                manageMode = false
                binding?.filterManuView?.text = "管理"
            }
        }
    }

    fun changeMange(view: View) {
        if (view is TextView){
            // The call toggles the current mode, and clicks from views that are not TextView do
            // nothing.
            val manage = !manageMode
            setCurrentManage(manage)
        }
    }

    /**
     * 设置当前管理模式
     */
    private fun setCurrentManage(manage: Boolean) {
        manageMode = manage
        if (manage) {
            binding?.filterManuView?.text = "完成"
        } else {
            binding?.filterManuView?.text = "管理"
        }
        // When currentPageTag is -1, the lookup returns null and matches no branch, so nothing is
        // forwarded; equipment list fragments also receive nothing.
        pageList[currentPageTag].let {
            when (it) {
                is FavoriteProductFragment -> {
                    it.onManage(manage)
                }
                is EquipmentListFragment -> {
                }
                is BrowseHistoryFragment -> {
                    it.onManage(manage)
                }
            }
        }
    }

    // 更新各标签后面数字 如果数字大于0，则显示，反之则不显示
    private fun updateTabTotal(map: HashMap<Int, Int>) {
        tabNumbers.putAll(map)
        tabList.forEachIndexed{index,tab ->
            if (tabNumbers.containsKey(index)) {
                val number = tabNumbers[index] ?: 0
                if (number > 0) {
                    // The text is built from the hint, so a count of 3 shows "<hint>(3)"; empty
                    // text lets the TextView fall back to showing its hint.
                    tab.text = "${tab.hint}(${tabNumbers[index]})"
                } else {
                    // 此时应该清空管理状态
                    if (currentPageTag == index ) {
                        // Only the label and flag are reset here, and the fragment does not get
                        // onManage(false).
                        manageMode = false
                        binding?.filterManuView?.text = "管理"
                    }
                    tab.text = ""
                }
            } else {
                tab.text = ""
            }

        }
    }

    fun onTabSelect(view: View) {
        // Manage mode on the old tab is switched off first, so its fragment gets onManage(false)
        // before the switch.
        setCurrentManage(false)
        tabList.forEach {
            // Views are compared by identity, so a view not in tabList deselects every tab and
            // switches nothing.
            it.isSelected = it == view
            if (it.isSelected) {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            if (it == view) {
                changeFragment(tabList.indexOf(it))
            }
        }
    }

    fun requestTabNumbers() {
        doRequest(
            observe(iRequest.getFollowProductNumbers())
                .subscribe({
                    // Only errcode "0" updates the counts, and failures are dropped silently.
                    if (it.errcode == "0") {
                        showLog("获取到数字为 ${it.data}")
                        val items = HashMap<Int, Int>()
                        val o = it.data as FollowProductTabNumberBean

                        items[0] = o.collectNumber
                        items[1] = o.equipmentNumber
                        // The browse history count is forced to 0, so that tab's text is always
                        // cleared.
                        items[2] = 0
                        updateTabTotal(items)
                    }
                }, {

                })
        )
    }

    private fun onLoginClick(view: View) {
        // Fast double taps are dropped before login starts.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        LoginUtil.login()
    }

    fun updateLoginState() {
        // The user counts as logged in only when the session exists and the app config enables
        // login.
        loggedIn.value = LoginUtil.isLoggedIn() && AppConfig.getInstance().isLoginEnabled
        if (loggedIn.value == false) {
            // On the main follow page, a placeholder fragment replaces the current tab, and the
            // tag is reset to -1 so the next selection attaches a tab again.
            if (pageType == "mainFollowProduct") {
                emptyState.value = false
                val previousTag = currentPageTag
                currentPageTag = -1
                support?.run {
                    val transaction = beginTransaction()
                    // When previousTag is already -1, the lookup for tag "-1" finds nothing to
                    // detach.
                    findFragmentByTag(previousTag.toString())?.let { transaction.detach(it) }
                    val fragment = findFragmentByTag("hotProductFirst")
                    if (fragment == null){
                        transaction.add(
                            R.id.fl_container,
                            EmptyHintFragmentFactory.create(
                                1,
                                "您还未收藏产品",
                                sourcePage
                            ),
                            "hotProductFirst"
                        )
                    }else{
                        transaction.attach(fragment)
                    }
                    transaction.commitAllowingStateLoss()
                }

            } else {
                // On other pages, the included empty layout shows a login prompt instead of a
                // fragment.
                emptyState.value = true
                binding?.includedBinding?.setTip("登录后才可以看到您收藏的产品哦~")
                binding?.includedBinding?.loginButton?.setOnClickListener { onLoginClick(it) }
            }
        } else {
            // After login the placeholder is detached, tab 0 is selected and counts are fetched;
            // if tab 0 is already current, changeFragment makes no transaction.
            emptyState.value = false
            support?.run {
                val transaction = beginTransaction()
                val fragment = findFragmentByTag("hotProductFirst")
                if (fragment != null){
                    transaction.detach(fragment)
                    transaction.commitAllowingStateLoss()
                }
            }
            initFragmentChanger(0)
            requestTabNumbers()
        }
    }
}
