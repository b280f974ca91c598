/*
 * Wallet home screen, routed at /wallet/home, that hosts income and withdrawal history tabs in a
 * ViewPager, loads summary data through WalletHomeViewModel, and navigates to account, withdrawal
 * and auth pages. initView sets up the status bar and title listener, gives the view model the
 * fragment manager and activity, binds it, builds the pager through updateView, then attaches
 * observers and starts loading. Each tab switch passes this activity's sourcePage to the selected
 * fragment through EventHelper and records a function event. DialogEvents from the event bus drive
 * navigation and reload wallet info after a withdrawal.
 */
package com.obtavel.android.personal.walletv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.ActivityWalletHomeBinding
import com.obtavel.android.common.AppLogger as LogUtil
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.widget.DialogEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/wallet/home")
class WalletHomeActivity : BaseBVMActivity<ActivityWalletHomeBinding, WalletHomeViewModel>(),
    OnTitleBarEventListener {

    override val pageFuncEventKey = "Keji_Event_Wallet_PageFunction"
    override var pageName = "我的钱包页"
    override fun getViewBinding() = ActivityWalletHomeBinding.inflate(layoutInflater)

    override fun providerVMClass() = WalletHomeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏
        statusBarConfig.statusBarColor(R.color.white, true).titleBar(binding.ctbTitle).systemBarFlags().commit()
        binding.ctbTitle.clickListener = this

        // These references are set before initObserver calls loadWalletHomeInfo and showAutDialog
        // on the view model.
        with(viewModel) {
            this@WalletHomeActivity.viewModel.fragmentmanager = supportFragmentManager
            this@WalletHomeActivity.viewModel.activity = this@WalletHomeActivity
        }

        binding.setViewModel(viewModel)
        // Needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        updateView()
        initObserver()

    }

    private fun initObserver() {
        viewModel.walletInfo.observe(this) {
            LogUtil.log("我的钱包 首页 数据回调")
        }

        // Requests the auth dialog when the result is null or either name or idNumber is blank;
        // e.g. a non-blank name with a blank idNumber passes true.
        viewModel.personAuthState.observe(this){result ->
            viewModel.showAutDialog(result?.name.isNullOrBlank() || result?.idNumber.isNullOrBlank())
        }

        // Loading starts only after both observers are attached.
        viewModel.loadWalletHomeInfo()
    }

    override fun enableEvent(): Boolean = true

    override fun enableTrans(): Boolean = true

    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onTitleClick(view: View) {

    }

    /**
     * Opens account management with this page's name as sourcePage, then records the button press.
     */
    override fun onRightClick(view: View) {
        RouterUtil.navigate(
            "/wallet/accountManger", Bundle().apply {
                putString("sourcePage", pageName)
            }
        )

        savePageFuncEvent(getDefaultPageFuncEvent("我的钱包页收款账号管理按钮"))
    }

    private var adapter: PersonalPagerAdapter? = null
    private var fragments: MutableList<Fragment> = mutableListOf()
    internal val tabList = arrayListOf("收入", "提现")

    /**
     * Position 0 builds the income list, and 1 or any other index builds the withdrawal list;
     * title is not used.
     */
    private fun initFragment(pos: Int, title: String): Fragment {
        return when (pos) {
            0 -> {
                WalletIncomeHistoryFragment()
            }

            1 -> {
                WalletWithdrawalHistoryFragment()
            }

            else -> {
                WalletWithdrawalHistoryFragment()
            }
        }
    }

    /**
     * The adapter is created once, but each call builds new fragments. fragments has to hold the same
     * instances as the adapter, because page selection indexes fragments.
     */
    private fun initViewPagerAdapter(activity: WalletHomeActivity): PagerAdapter {
        if (adapter == null) {
            adapter = PersonalPagerAdapter(
                activity.supportFragmentManager, tabList.size,
                mCreateFragment = { position ->
                    initFragment(pos = position, title = tabList[position])
                },
            )
        }
        // Rebuilt on every call and passed to the adapter, so page selection and the adapter see
        // the same instances.
        fragments = mutableListOf()
        for (i in 0 until tabList.size) {
            fragments.add(initFragment(i, tabList[i]))
        }
        adapter!!.setFragmentList(fragments)
        return adapter!!
    }


    /**
     * Index of the selected tab, always a valid index into fragments and tabList.
     */
    private var currentPage = 0
    /**
     * Called once from initView; the source page for the first tab is set directly at the end,
     * because onPageSelected does not fire for the page shown initially.
     */
    fun updateView() {
        binding.viewPager.adapter = initViewPagerAdapter(this)
        // Tab titles come from tabList in the same order as fragments.
        binding.tabLayout
            .setViewPager(
                binding.viewPager,
                tabList.toTypedArray()
            )
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.log("当前页面索引为 $position currentPage = $currentPage")
                currentPage = position
                (fragments[currentPage] as EventHelper).setSourcePage(sourcePage)
                // Index 1 is the withdrawal tab, and any other index is counted as the income tab.
                if (currentPage == 1) {
                    savePageFuncEvent(getDefaultPageFuncEvent("我的钱包页提现标签按钮"))
                } else {
                    savePageFuncEvent(getDefaultPageFuncEvent("我的钱包页收入标签按钮"))
                }
            }
        })

        (fragments[currentPage] as EventHelper).setSourcePage(sourcePage)
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    fun toWithdrawalPage(event: DialogEvent) {
        when (event.type) {
            "to_withdrawalPage" -> {
                RouterUtil.navigate(
                    "/wallet/withdrawal", Bundle().apply {
                        putString("sourcePage", pageName)
                    }
                )
            }

            "to_authPage" -> {
                // Value "1" means the user chose to authenticate: the dialog is closed through a
                // dialog_close event and the auth page opens with businessScene "1". Any other
                // value is recorded as cancel.
                if ("1" == event.value) {
                    EventBus.getDefault().post(DialogEvent("dialog_close"))
                    RouterUtil.navigate(
                        "/wallet/auth", Bundle().apply {
                            putString("sourcePage", pageName)
                            putString("businessScene", "1")
                        }
                    )
                    savePageFuncEvent(getDefaultPageFuncEvent("我的钱包页安全提示弹窗去认证按钮"))
                } else {
                    savePageFuncEvent(getDefaultPageFuncEvent("我的钱包页安全提示弹窗取消按钮"))
                }
            }

            "withdrawal_success" -> {
                // Only the summary is reloaded here; the history fragments handle the same event
                // themselves.
                viewModel.loadWalletHomeInfo()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the page event with an empty publisher ID added to the default fields.
        savePageEvent(getDefaultPageEvent().toMutableMap().apply {
            put("Keji_Key_PublisherID", "")
        })
    }
}
