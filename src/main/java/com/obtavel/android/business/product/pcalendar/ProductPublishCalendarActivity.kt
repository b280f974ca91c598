/*
 * Shows a row of week tabs and, for the chosen week, a row of day tabs kept in step with a
 * ViewPager of per-day fragments, plus a right-side drawer that holds a filter fragment. Data
 * flows from the view model's LiveData into weekList. refreshWeekViews then builds the week tabs,
 * which sets currentWeekIndex, and only after that calls setupDayPager, which reads that index.
 * Rebuilding the pager first removes the old fragments and the old page listener. EventBus events
 * record for each date whether filtering applies, and updateFilterTitle turns that into the
 * title's right text for the visible day.
 */
package com.obtavel.android.business.product.pcalendar

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.obtavel.android.R
import com.obtavel.android.business.product.calendar.DayInfo
import com.obtavel.android.business.product.calendar.MonthWeekBean
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MyPagerAdapter
import com.obtavel.android.databinding.ActivityPpcBinding
import com.obtavel.android.databinding.ItemDayTabBinding
import com.obtavel.android.databinding.ItemPpcWeekBinding
import com.obtavel.android.personal.ui.calenderfliter.CalendarFilterFragment
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.util.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新品日历-首页
 *
 */
class ProductPublishCalendarActivity : BaseBVMActivity<ActivityPpcBinding, PPCViewModel>(),
    OnTitleBarEventListener {
    //上一页索引
    private var currentPageIndex: Int = 0

    //页面名称
    override var pageName: String = "新品日历首页"

    //当前选中的周日历索引
    private var currentWeekIndex = -1

    //首页数据源
    private val weekList = ArrayList<MonthWeekBean>()

    //每天的日期对应是否可筛选
    private val filterStateMap: MutableMap<String, Boolean> = HashMap()

    //日期页滑动监听器
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getViewBinding(): ActivityPpcBinding {
        return ActivityPpcBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<PPCViewModel> {
        return PPCViewModel::class.java
    }

    override fun enableEvent(): Boolean {
        return true
    }

    //kj,新品日历首页
    override val pageEventKey = "Keji_Event_Product_PageView"

    override fun enableTrans(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarConfig.statusBar(R.color.transparent_color, false)
            .navigationBar(R.color.white)
            .titleBar(binding.ctbTitle)
            .barFlags()
            .init()
        // 监听
        viewModel.getWeekList().observe(this) { data ->
            weekList.clear()
            // The local list is replaced wholesale on each emission, and a null or empty result
            // clears it but still triggers a rebuild of the tabs.
            if (!data.isNullOrEmpty()) weekList.addAll(data)
            refreshWeekViews()
        }
        // The observer is registered before the request starts.
        viewModel.loadWeekList()
        binding.ctbTitle.clickListener = this
        // The drawer stays locked closed so it cannot be swiped open; only onRightClick unlocks
        // it, and closing it with back locks it again.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setupFilterFragment()
    }

    /**
     * 设置每周视图
     */
    private fun renderWeekTabs(activity: ProductPublishCalendarActivity) {
        val llWeek = activity.binding.weekTabs
        if (llWeek.childCount > 0) llWeek.removeAllViews()
        // Each week tab gets a fixed width of one sixth of the screen width, e.g. 1080 px / 6 =
        // 180 px, whatever the number of weeks.
        val dp4: Int = DensityUtil.getInstance().screenWidth / 6
        activity.weekList.forEachIndexed { index, monthWeekBean ->
            val itemBinding = DataBindingUtil.inflate<ItemPpcWeekBinding>(
                layoutInflater, R.layout.item_ppc_week_layout, llWeek, false
            )
            itemBinding.monthText = "${monthWeekBean.month}月"
            // The tab flagged as the current week gets the special label and becomes the selected
            // week; if several are flagged, the last one wins.
            if (monthWeekBean.isCurrentWeek == 1) {
                itemBinding.weekText = "本周上新"
                currentWeekIndex = index
            } else itemBinding.weekText = "第${monthWeekBean.weekNumber}周"
            itemBinding.isSelected = monthWeekBean.isCurrentWeek == 1
            val itemParams = LinearLayout.LayoutParams(dp4, LinearLayout.LayoutParams.MATCH_PARENT)
            itemBinding.root.layoutParams = itemParams
            itemBinding.root.setOnClickListener {
                for (i in 0 until llWeek.childCount) {
                    // bind returns the existing binding of an already bound view, so this reaches
                    // each tab's binding to toggle its selection.
                    val b = DataBindingUtil.bind<ItemPpcWeekBinding>(llWeek.getChildAt(i))
                    if (llWeek.getChildAt(i) == it) {
                        b?.isSelected = true
                        // Any click, even on the week that is already selected, rebuilds the day
                        // pager for that week index.
                        currentWeekIndex = i
                        setupDayPager()
                    } else {
                        b?.isSelected = false
                    }
                }
            }
            itemBinding.executePendingBindings()
            llWeek.addView(itemBinding.root)
        }
        // With no flagged week the first week is chosen; an empty list leaves the index as it was,
        // and refreshWeekViews checks it before building days.
        if (currentWeekIndex == -1 && activity.weekList.isNotEmpty()) currentWeekIndex = 0
    }

    /**
     * 设置右侧筛选弹层-这里用Fragment包裹
     */
    private fun setupFilterFragment() {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = CalendarFilterFragment()
        fragment.setDrawerLayout(binding.drawerLayout)
        // When filters change, only the fragment on the visible page is told. It is looked up in
        // the adapter's fragment map by the pager's current item and receives rmId first, then
        // subId.
        fragment.setOnFilterListener { subId, rmId ->
            //筛选条件变化后，刷新当前日期页
            val pagerAdapter = binding.viewPager.adapter
            val item =
                (pagerAdapter as MyPagerAdapter).getFragmentMap()[binding.viewPager.currentItem] as ProductPublicCalendarFragment
            item.updateFilter(rmId, subId)
        }
        // The filter fragment lives in the fl container, which is where applyFilterParams later
        // finds it.
        ft.add(R.id.fl, fragment, "filter_fragment")
        ft.commit()
    }

    /**
     * 标题右侧文本筛选状态
     */
    private fun updateFilterTitle() {
        // Nothing changes until a week is selected, or while the visible day's date has no entry
        // yet. A true entry shows the filter label and a false entry clears the right text; for
        // example, a filter_none event for the visible date blanks the label.
        if (currentWeekIndex >= 0) {
            val date = weekList[currentWeekIndex].dayList[binding.viewPager.currentItem].date
            if (filterStateMap.containsKey(date)) {
                if (filterStateMap[date] == true) binding.ctbTitle.rightText.setValue("筛选")
                else binding.ctbTitle.rightText.setValue("")
            }
        }
    }

    /**
     * 刷新周视图和日期页面-刷新之前，先清理页面
     */
    private fun refreshWeekViews() {
        renderWeekTabs(this)
        // setupDayPager indexes weekList with currentWeekIndex, so it runs only for a valid index;
        // an empty list leaves the previous day pager as it was.
        if (currentWeekIndex in weekList.indices) setupDayPager()
    }

    /**清理页面
     */
    private fun clearPagerFragments() {
        val pagerAdapter = binding.viewPager.adapter
        // Old day fragments are detached and removed in one transaction that is committed
        // immediately, so the manager no longer holds them when the new adapter is attached. The
        // adapter's own fragment store is emptied afterwards.
        if (pagerAdapter != null && pagerAdapter.count > 0) {
            val adapter = pagerAdapter as MyPagerAdapter
            val ft = supportFragmentManager.beginTransaction()
            for (i in 0 until adapter.count) {
                supportFragmentManager.fragments
                val fragment = adapter.getItem(i) as ProductPublicCalendarFragment
                fragment.onDestroyView()
                ft.detach(fragment)
                ft.remove(fragment)
            }
            ft.commitNowAllowingStateLoss()
            adapter.clearFragments()
        }
    }

    /**
     * 构建日期视图和Pager
     */
    private fun setupDayPager() {
        // Page 0 stays the default when no day in the week is marked as today.
        currentPageIndex = 0//每次重新加载数据时，当前页置为0
        clearPagerFragments()
        var vIndex = 0 // 今天的日期数字，用于标记选中的日期标签
        val currentWeek = weekList[currentWeekIndex]
        val fragments = ArrayList<ProductPublicCalendarFragment>()
        val days = ArrayList<Int>()
        if (!currentWeek.dayList.isNullOrEmpty()) {
            currentWeek.dayList.forEachIndexed { index, dayInfo ->
                days.add(dayInfo.day)
                // 如果bean里today参数为1，标识是今天，就用currentPageIndex来记录，用于设置viewPager的index
                if (dayInfo.isToday == 1) {
                    currentPageIndex = index
                    vIndex = dayInfo.day
                }
                // One fragment per day is built up front and handed to the adapter below.
                fragments.add(newDayFragment(dayInfo))
            }
        }
        val ll = binding.dayTabs
        if (ll.childCount > 0) ll.removeAllViews()
        // Day tabs are each one seventh of the screen width, using integer division, e.g. 1080 / 7
        // = 154 px.
        val dp4: Int = DensityUtil.getInstance().screenWidth / 7
        if (days.isNotEmpty()) {
            days.forEachIndexed { index, day ->
                val itemBinding = DataBindingUtil.inflate<ItemDayTabBinding>(
                    layoutInflater, R.layout.item_day_tab_layout, ll, false
                )
                itemBinding.dayText = day.toString()
                // Today's tab is matched by day number. isSelected marks today, and isChecked
                // marks today or the tab at currentPageIndex, so with no today the first tab is
                // checked.
                itemBinding.isSelected = vIndex == day
                itemBinding.isChecked = vIndex == day || currentPageIndex == index
                val itemParams =
                    LinearLayout.LayoutParams(dp4, LinearLayout.LayoutParams.MATCH_PARENT)
                itemBinding.root.layoutParams = itemParams
                itemBinding.root.setOnClickListener {
                    for (i in 0 until ll.childCount) {
                        val b = DataBindingUtil.getBinding<ItemDayTabBinding>(ll.getChildAt(i))
                        if (ll.getChildAt(i) == it) {
                            b?.isChecked = true
                            // The pager only moves when it has a page for the tapped tab; the page
                            // listener then syncs the checked state and the title.
                            if ((binding.viewPager.adapter?.count ?: 0) > i) binding.viewPager.currentItem =
                                i
                        } else {
                            b?.isChecked = false
                        }
                    }
                }
                itemBinding.executePendingBindings()
                ll.addView(itemBinding.root)
            }
        }
        val viewPager = binding.viewPager
        // The adapter is told the page count and given a factory that rebuilds a day fragment on
        // demand. For a position past the day list, the factory falls back to the week's first
        // day.
        val myPagerAdapter = MyPagerAdapter(
            supportFragmentManager,
            fragments.size
        ) { position ->
            val weekBean = weekList[currentWeekIndex]
            val dayInfo: DayInfo =
                if (position < weekBean.dayList.size) weekBean.dayList[position] else weekBean.dayList[0]
            newDayFragment(dayInfo)
        }
        myPagerAdapter.setFragments(fragments)
        viewPager.adapter = myPagerAdapter
        // 添加滑动监听器
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val weekBean = weekList[currentWeekIndex]
                // Positions without a matching day tab are ignored, and for a valid position only
                // that tab stays checked.
                if (position < binding.dayTabs.childCount) {
                    for (i in 0 until binding.dayTabs.childCount) {
                        val b = DataBindingUtil.getBinding<ItemDayTabBinding>(
                            binding.dayTabs.getChildAt(
                                i
                            )
                        )
                        b?.isChecked = (i == position)
                    }
                    //这里其实也是切换页面，应该是个标题切换-
                    updateFilterTitle()
                    // switchPage runs after updateFilterTitle and is what moves currentPageIndex
                    // to the new position; updateFilterTitle reads the pager's current item
                    // instead.
                    switchPage(position)
                }
            }
        }
        pageChangeListener = listener
        viewPager.addOnPageChangeListener(listener)
        // 设置当前-显示哪一页
        binding.viewPager.setCurrentItem(currentPageIndex, false)
    }

    /**
     * 切换页面时，把上一页的来源页传给当前页
     */
    private fun switchPage(position: Int) {
        // When the page really changes, the new day fragment takes over the source page of the one
        // being left, provided both implement EventHelper. currentPageIndex is updated either way.
        if (currentPageIndex != position) {
            val adapter = binding.viewPager.adapter
            if (adapter is MyPagerAdapter) {
                val map = adapter.getFragmentMap()
                val lastFragment = map[currentPageIndex]
                val currentFragment = map[position]
                if (currentFragment is EventHelper && lastFragment is EventHelper) {
                    (currentFragment as EventHelper).setSourcePage((lastFragment as EventHelper).getSourcePage())
                }
            }
        }
        currentPageIndex = position
    }

    /**
     * 生成单日视图 Fragment
     */
    private fun newDayFragment(dayInfo: DayInfo): ProductPublicCalendarFragment {
        // Every day fragment gets this activity's sourcePage and the day, with both trailing
        // arguments fixed at "0".
        return ProductPublicCalendarFragment.newInstance(sourcePage, dayInfo, "0", "0")
    }

    /**
     * 筛选参数-更新到筛选Fragment
     */
    private fun applyFilterParams(params: Map<String, String>) {
        // Looks up whatever fragment sits in the fl container, and anything other than the filter
        // fragment is skipped.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl)
        if (currentFragment is CalendarFilterFragment) {
            currentFragment.setFilterParams(params)
        }
    }

    /**记录每天的日期是否可筛选*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPPCEvent(event: CommentPublishEvent) {
        // Event data that is not a String is recorded under an empty-string key, and event types
        // other than filter_enable and filter_none are ignored.
        val date = event.data as? String ?: ""
        if (event.type == "filter_enable") {
            filterStateMap[date] = true
            updateFilterTitle()
        } else if (event.type == "filter_none") {
            filterStateMap[date] = false
            updateFilterTitle()
        }
    }

    override fun onTitleClick(view: View) {
    }

    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onRightClick(view: View) {
        val adapter = binding.viewPager.adapter
        if (adapter is MyPagerAdapter) {
            // The current page's filter parameters are pushed into the filter fragment before the
            // drawer opens, so the drawer shows that day's filter.
            val pageFragment = adapter.getFragmentMap()[currentPageIndex]
            if (pageFragment is ProductPublicCalendarFragment) {
                applyFilterParams(pageFragment.getFilterParams())
            }
        }
        // The drawer must be unlocked before it is opened, since it is otherwise kept locked
        // closed.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawerLayout.isDrawerOpen(
                Gravity.RIGHT
            )
        ) {
            // Back closes an open drawer and locks it again, returning false without passing the
            // key to the superclass handler.
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // A page event is saved every time the activity pauses.
        savePageEvent(getDefaultPageEvent())
    }

}
