/*
 * Runs a calendar screen of product launch events. It holds a paged event list and a bar of three
 * filter tabs: brand, category and release time. Tapping a tab in onClick starts a request that
 * publishes brand, category or calendar-day data to LiveData. showFilterPanel builds the popup for
 * the open tab from that data. The popup's confirm and reset buttons store the choice in
 * tabTitleChecked or checkedDates, then call reloadConferenceList. buildFilterParams turns that
 * shared state into the id and date strings sent with each request. attachBinding and then
 * initView must run before any view is touched.
 */
package com.obtavel.android.business.product.calendar

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.FragmentProductCalendarListLayoutV2Binding
import com.obtavel.android.databinding.ItemCalendarDayLayoutBinding
import com.obtavel.android.databinding.ItemCalendarDayTitleLayoutBinding
import com.obtavel.android.databinding.ItemProductFilterLayoutBinding
import com.obtavel.android.databinding.ProductListFilterParamViewV2Binding
import com.obtavel.android.databinding.ProductRlvItemV3Binding
import com.obtavel.android.editor.nui.logString
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.push.PushNotificationDialog
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.view.DataStatusView
import java.util.Calendar
import analytics.AnalyticsTracker

/**
 * Also serves as the click listener for every tab and date-option view it inflates. It is passed
 * as this to the list adapter and the item decoration it creates in initRecyclerView.
 */
class ProductCalendarV2ViewModel : GMVVMViewModel<ProductCalendarItem>(),
    View.OnClickListener, GroupTitleListener, ConferenceActionListener {
    /**
     * Created the first time the brand or category popup is built, then reused. It stays bound to
     * filterList, which is cleared and refilled rather than replaced, so one adapter serves
     * whichever tab is open.
     */
    private lateinit var filterAdapter: MultiTypeAdapter<FilterData>
    /**
     * Natural height of one filter item. It is measured once by inflating the item layout
     * off-screen; 0 means not measured yet.
     */
    private var rightItemHeight = 0
    /**
     * Upper limit for the filter list height, 231dp converted to px. It is set lazily the first
     * time the list is sized.
     */
    private var rightListMaxHeight = 0
    private var calendarAdapter: MultiTypeAdapter<CalendarResult>? = null
    /**
     * Set to 1 by onRefresh and -1 by loadMore. isRefreshMode and showBackTop read it to decide on
     * the no-more toast and the back-to-top button.
     */
    var refreshMode = 0
    /**
     * True from the start of hideTips until either of its animators reaches its end value.
     * showConferenceList checks it so a fade is not restarted while one is running.
     */
    var isTipsAnimating = false
    /**
     * Last sticky state reported, so onStickyStateChanged only touches the overlay when the state
     * flips.
     */
    private var titleSticky = false
    var fragmentBinding: FragmentProductCalendarListLayoutV2Binding? = null
    /**
     * Only onRefresh advances counter; loadMore advances pageNum, and reloadConferenceList sets
     * both back to 0.
     */
    var counter = 0 //下拉刷新页码
    var pageNum = 0 //加载更多页码
    private lateinit var calendar: Calendar
    private var conferenceAdapter: ProductCalendarAdapter? = null
    /**
     * Type of the last tapped want-see button. onReserveResult treats 0 as a cancelled reminder
     * and any other value as a new reservation.
     */
    var reserveType = 0
    /**
     * Views of the tapped list item, stored by onWantSeeClick so onReserveResult can restyle that
     * same item once the response arrives.
     */
    var reserveButton: TextView? = null
    var reserveContainer: LinearLayout? = null
    var conferenceInfo: ProductConferenceInfo? = null
    /**
     * Assigned only in onWantSeeClick. onReserveResult reads it, so it must not run for non-null
     * data before a want-see tap.
     */
    lateinit var productRlvItemV3Binding: ProductRlvItemV3Binding
    /**
     * Passed unchanged as the last argument of every event list request.
     */
    var curDateStr = ""
    /**
     * Width of each of the four date-range option buttons: screen width minus 48dp, split four
     * ways.
     */
    private val rightItemWidth = (DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp2px(48f)) / 4
    private val itemMargin = DensityUtil.dp2px(4f)
    val conferenceListLiveData = MutableLiveData<ProductConferenceList>()
    /**
     * Receives today's year, month and day in initView.
     */
    private val dateArray = arrayOf(0, 0, 0)
    /**
     * Year and month shown in the calendar popup. initView sets them to today, the arrow buttons
     * step them, and updateMonthByTitle moves them to follow the list's current group.
     */
    private var year = 2022
    private var month = 6
    private var day = 15
    /**
     * Always in the formatYearMonth form. It is both the month argument of the calendar request
     * and the popup header text.
     */
    private var dateText = "2022年06月"//年月格式化文本
    /**
     * Last group title seen by updateMonthByTitle. buildTabTexts trims it to year-month for the
     * date tab caption when no option or range is chosen.
     */
    private var monthText = ""//年月标题

    //记录tab的选中信息，key：tab下标
    private val tabTitleChecked: HashMap<Int, List<FilterData>> = HashMap()
    /**
     * Default caption per tab index. The same index keys tabTitleChecked and selectedTab, and
     * locates views in tabViews.
     */
    private val tabTitles = arrayListOf("品牌", "分类", "发布时间")
    /**
     * -1 means no popup is open. 0 and 1 open the brand and category list, and 2 opens the
     * calendar.
     */
    var selectedTab = -1//当前展开的tab下标
    /**
     * 0 to 3 select one of the server's preset ranges and 4 marks the whole-month shortcut.
     * buildFilterParams only turns 0 to 3 into dates.
     */
    var selectedOption = -1 //当前选中的日期区间下标
    /**
     * Refilled in order by refreshTabs on every redraw, so a view's position here always equals
     * its tab index.
     */
    private val tabViews = ArrayList<View>()
    /**
     * Brand or category items ticked in the open popup but not yet confirmed. Matching is done by
     * id, not by object.
     */
    private val selectedFilters = ArrayList<FilterData>()
    /**
     * Backing list of filterAdapter, filled from filterLiveData or categoryLiveData depending on
     * the open tab.
     */
    private val filterList = ArrayList<FilterData>()
    private val optionList = ArrayList<CalendarCheckOption>()//日期区间选项列表
    private val optionViews = ArrayList<View>()//日期选项view
    /**
     * Days of the shown month, refilled from dateFilterLiveData each time the calendar popup is
     * built. calendarAdapter is bound to this same list object.
     */
    private val dateList = ArrayList<CalendarResult>()//日历列表数据源
    /**
     * Days picked in the calendar but not confirmed, at most two: one day, or the two ends of a
     * range in either order.
     */
    private val selectedDates = ArrayList<CalendarResult>()//选中的日期项
    /**
     * Confirmed days that drive the list request. They outlive the popup and are copied back into
     * selectedDates when the date tab is reopened.
     */
    private val checkedDates = ArrayList<CalendarResult>()//已确认的日期项
    val filterLiveData = MutableLiveData<List<FilterData>?>()//筛选列表LiveData 品牌
    val categoryLiveData = MutableLiveData<List<FilterData>?>()//筛选列表LiveData 分类
    val dateFilterLiveData = MutableLiveData<CalendarDateFilter?>()//日历筛选LiveData
    val subjectLiveData = MutableLiveData<SubjectData?>() //预约LiveData
    /**
     * Read and cleared only by consumeFirstTime.
     */
    private var firstTimeFlag = true
    /**
     * Copied from fragmentBinding in initView. The popup and tab code works only through this
     * reference.
     */
    var rootBinding: FragmentProductCalendarListLayoutV2Binding? = null
    /**
     * Last title received in onTitleChanged, kept so repeats can be ignored.
     */
    private var stickyTitle = ""

    //日期筛选弹层
    private fun initDateFilter(layout: LinearLayout) {
        // Runs each time the date popup is shown, and every listener below is reassigned. Those
        // listeners capture this call's layout and selectedDayInfo, the confirmed days as they
        // were when the popup opened. Confirm and reset compare against selectedDayInfo to decide
        // whether the list must reload.
        showLog("dating-- initDateFilter")
        dateList.clear()
        dateList.addAll(dateFilterLiveData.value?.dateList ?: arrayListOf())
        // With no days from the server the popup body stays hidden, the tab is deselected and the
        // tab bar is redrawn.
        if (dateList.isEmpty()) {
            showLog("dating-- initDateFilter none")
            if (layout.visibility != View.GONE) {
                rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                layout.visibility = View.GONE
            }
            selectedTab = -1
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
        } else {
            showLog("dating-- initDateFilter show")
            // Two confirmed days give "dayA,dayB", one gives a single date, and none gives an
            // empty string.
            val selectedDayInfo = checkedDates.joinToString(",") { it.date }
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }//更新tab选中样式
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
            }
            // Only one popup body is visible at a time, so the brand/category list is hidden while
            // the calendar shows.
            if (rootBinding?.llListFilter?.visibility != View.GONE) {
                rootBinding?.llListFilter?.visibility = View.GONE
            }
            if (rootBinding?.llDateFilter?.visibility != View.VISIBLE) {
                rootBinding?.llDateFilter?.visibility = View.VISIBLE
                //拦截点击，避免穿透到遮罩
                rootBinding?.llDateFilter?.setOnClickListener { }
            }
            //日历区间tab
            val options = dateFilterLiveData.value?.optionList ?: arrayListOf()
            optionList.clear()
            // With no preset ranges, any preset choice is dropped and the option row is hidden.
            if (options.isEmpty()) {
                selectedOption = -1
                refreshOptions(optionList)
                rootBinding?.llDateOptions?.visibility = View.GONE
            } else {
                optionList.addAll(options)
                rootBinding?.llDateOptions?.let { initOptionViews(it, options) }
                // An index kept from an earlier response may fall outside the new option list, so
                // it is cleared.
                if (selectedOption < 0 || selectedOption >= optionList.size) {
                    selectedOption = -1
                }
                refreshOptions(optionList)
                rootBinding?.llDateOptions?.visibility = View.VISIBLE
            }
            //整月选择
            rootBinding?.tvWholeMonth?.setOnClickListener {
                // Whole-month shortcut. It marks option 4 and picks the first and last days of the
                // current month that have isHave == 1. It confirms them at once and closes the
                // popup. If only one such day exists, just that day is kept; if none exists, the
                // date tab loses its checked entry.
                selectedOption = 4
                refreshOptionSelection()
                if (selectedDates.isNotEmpty()) {
                    selectedDates.clear()
                }
                val first = dateList.firstOrNull { it.dateType == "currentMonth" && it.isHave == 1 }
                if (first != null) {
                    selectedDates.add(first)
                    val last = dateList.lastOrNull { it.dateType == "currentMonth" && it.isHave == 1 }
                    if (last != null && last != first) {
                        selectedDates.add(last)
                    }
                }
                rootBinding?.rvCalendar?.adapter?.notifyDataSetChanged()
                checkedDates.clear()
                if (selectedDates.isEmpty()) {
                    tabTitleChecked.remove(selectedTab)
                } else {
                    // An empty list under the date tab key still counts as checked. refreshTabs
                    // styles tabs by key presence, while buildTabTexts skips empty lists and falls
                    // through to the date-specific caption.
                    tabTitleChecked[selectedTab] = ArrayList()
                    checkedDates.addAll(selectedDates)
                }
                selectedDates.clear()
                selectedTab = -1
                if (layout.visibility == View.VISIBLE) {
                    layout.visibility = View.GONE
                    rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                    // The list reloads only if the confirmed days differ from those captured when
                    // the popup opened.
                    if (selectedDayInfo != checkedDates.joinToString(",") { it.date }) {
                        rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                        reloadConferenceList()
                    }
                }
            }
            //一、初始化周标题
            rootBinding?.llWeekTitle?.let { initWeekTitles(it) }
            //二、初始化列表
            rootBinding?.rvCalendar?.let { initCalendarList(it) }
            //三、外部数据控制区域显示
            val monthCheck = dateFilterLiveData.value?.monthCheck ?: MonthCheck(1, 1)
            // Arrows follow the server's monthCheck flags. When monthCheck is absent,
            // MonthCheck(1, 1) shows both arrows.
            rootBinding?.ivPreMonth?.visibility = if (monthCheck.beforeCheck > 0) View.VISIBLE else View.GONE
            rootBinding?.ivNextMonth?.visibility = if (monthCheck.afterCheck <= 0) View.GONE else View.VISIBLE
            //四、年月标题，点击切换
            rootBinding?.ivPreMonth?.setOnClickListener {
                // isFastDoubleClick drops rapid repeat taps, so one tap sends one calendar
                // request.
                if (!DoubleUtils.isFastDoubleClick(it.id)) {
                    // Stepping back from month 1 sets month to 13, so the decrement below yields
                    // 12 of the previous year.
                    if (month == 1) {
                        year--
                        month = 13
                    }
                    month--
                    dateText = formatYearMonth(year, month)
                    refreshMonthText()
                    // Asks for the new month's days. The response replaces dateFilterLiveData, or
                    // sets it to null on failure.
                    loadCalendarData()
                }
            }
            rootBinding?.ivNextMonth?.setOnClickListener {
                if (!DoubleUtils.isFastDoubleClick(it.id)) {
                    // Mirror of the back arrow: month 12 becomes 0, and the increment yields 1 of
                    // the next year.
                    if (month == 12) {
                        year++
                        month = 0
                    }
                    month++
                    dateText = formatYearMonth(year, month)
                    refreshMonthText()
                    loadCalendarData()
                }
            }
            // The header changes only while the date tab is open, because refreshMonthText checks
            // selectedTab == 2.
            refreshMonthText()
            //五、重置按钮
            rootBinding?.tvDateReset?.setOnClickListener {
                // Reset drops both picked and confirmed days and the tab's checked entry, then
                // closes the popup.
                selectedDates.clear()
                calendarAdapter?.notifyDataSetChanged()
                tabTitleChecked.remove(selectedTab)
                checkedDates.clear()
                selectedTab = -1
                if (layout.visibility == View.VISIBLE) {
                    //之前没有任何日期条件时仅关闭弹层
                    if (selectedDayInfo.isBlank() && selectedOption !in 0..3) {
                        // Nothing was filtered by date before, so closing the popup is enough and
                        // no reload is needed.
                        layout.visibility = View.GONE
                        rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                        return@setOnClickListener
                    }
                    // Drops any preset or whole-month choice so buildFilterParams sends no dates.
                    if (selectedOption in 0..4) {
                        selectedOption = -1
                        refreshOptions(optionList)
                    }
                    layout.visibility = View.GONE
                    rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                    rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                    reloadConferenceList()
                }
            }
            //六、确定按钮
            rootBinding?.tvDateConfirm?.setOnClickListener {
                // Confirm either keeps the picked days or falls back to the whole displayed month.
                // Both paths close the popup and reload only when the joined dates differ from
                // selectedDayInfo.
                checkedDates.clear()
                var dayInfo = ""

                //按当前选择的日期确认
                fun confirmSelection() {
                    "普通点击，查看筛选数据".logString("calendar--->>")
                    // Stores the picks as confirmed. With a preset option active the picks are
                    // normally empty, because choosing an option clears them and picking a day
                    // clears the option. In that case checkedDates stays empty and
                    // buildFilterParams uses the option's range.
                    tabTitleChecked[selectedTab] = ArrayList()
                    checkedDates.addAll(selectedDates)
                    dayInfo = checkedDates.joinToString(",") { it.date }
                    selectedDates.clear()
                    selectedTab = -1
                    if (layout.visibility == View.VISIBLE) {
                        layout.visibility = View.GONE
                        rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                        if (selectedDayInfo != dayInfo) {
                            rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                            reloadConferenceList()
                        }
                    }
                }

                //按当前月份的首尾日期确认
                fun confirmWholeMonth() {
                    // Unlike the whole-month button, this leaves selectedOption at -1. The date
                    // tab caption then comes from the list title's month or the default caption,
                    // not from year-month.
                    selectedOption = -1
                    refreshOptionSelection()
                    // selectedDates is always empty on arrival: either nothing was picked, or the
                    // other-month branch cleared it. So this always falls back to the month's
                    // first and last available days.
                    if (selectedDates.isEmpty()) {
                        val first = dateList.firstOrNull { it.dateType == "currentMonth" && it.isHave == 1 }
                        if (first != null) {
                            selectedDates.add(first)
                            val last = dateList.lastOrNull { it.dateType == "currentMonth" && it.isHave == 1 }
                            if (last != null && last != first) {
                                selectedDates.add(last)
                            }
                        }
                    }
                    rootBinding?.rvCalendar?.adapter?.notifyDataSetChanged()
                    checkedDates.clear()
                    if (selectedDates.isEmpty()) {
                        tabTitleChecked.remove(selectedTab)
                    } else {
                        tabTitleChecked[selectedTab] = ArrayList()
                        checkedDates.addAll(selectedDates)
                    }
                    selectedDates.clear()
                    selectedTab = -1
                    if (layout.visibility == View.VISIBLE) {
                        layout.visibility = View.GONE
                        rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                        dayInfo = checkedDates.joinToString(",") { it.date }
                        if (selectedDayInfo != dayInfo) {
                            rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                            reloadConferenceList()
                        }
                    }
                }

                // Three cases. A preset range confirms directly. No picked day confirms the whole
                // month. Picked days confirm as they are only when they belong to the displayed
                // month.
                if (selectedOption in 0..3) {
                    confirmSelection()
                } else if (selectedDates.isEmpty()) {
                    "未选择日期，需要查看全月数据".logString("calendar--->>")
                    confirmWholeMonth()
                } else {
                    // Compares the first pick's "yyyy-MM" with the shown year and month, padding
                    // month 7 to "07". Days picked before switching months fail this check.
                    val selectedMonth = trimToMonth(selectedDates[0].date)
                    val monthStr = if (month > 9) month.toString() else "0$month"
                    if ("$year-$monthStr" != selectedMonth) {
                        selectedDates.clear()
                        "非同月确认，需要查看全月数据".logString("calendar--->>")
                        confirmWholeMonth()
                    } else {
                        confirmSelection()
                    }
                }
                AnalyticsTracker.trackClick(it.context, "时间弹层确定按钮", "新品日历首页", "")
            }
        }
    }

    /**
     * Gives a tab one of three looks, checked in order. The open tab gets the selected background
     * and an up arrow. A closed tab with a tabTitleChecked entry gets main-blue text and the
     * checked background. Any other tab gets the normal look.
     */
    private fun updateTabStyle(tbLayoutBinding: ProductListFilterParamViewV2Binding, isSelected: Boolean, isChecked: Boolean) {
        tbLayoutBinding.run {
            when {
                //选中某个tab，无论是否被选中过
                isSelected -> {
                    tvTab.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_040F29
                        )
                    )
                    llTabContainer.setBackgroundResource(R.drawable.product_selected_corner_shape)
                    ivTabArrow.setImageResource(R.drawable.product_two_level_up)
                }
                //未选中的选卡，已有筛选项
                isChecked -> {
                    tvTab.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_main_blue
                        )
                    )
                    llTabContainer.setBackgroundResource(R.drawable.product_checked_corner_shape)
                    ivTabArrow.setImageResource(R.drawable.product_two_level_down_selected)
                }
                //未选中的选卡，没被选中过
                else -> {
                    tvTab.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_040F29
                        )
                    )
                    llTabContainer.setBackgroundResource(R.drawable.product_normal_corner_shape)
                    ivTabArrow.setImageResource(R.drawable.product_two_level_down)
                }
            }
        }
    }

    /**
     * The prompt is built only when fragmentBinding is set; without it nothing is shown.
     */
    private fun showNotificationDialog(pageName: String) {
        fragmentBinding?.root?.let {
            PushNotificationDialog(it.context, pageName, "", "开启消息通知，不会错过发布会倒计时提示")
        }?.show()
    }

    /**
     * Returns true on the first call only; every later call returns false.
     */
    private fun consumeFirstTime(): Boolean {
        var result = false
        if (firstTimeFlag) {
            firstTimeFlag = false
            result = true
        }
        return result
    }

    /**
     * Back-to-top is wanted only after load-more has passed page 1, and never in refresh mode.
     */
    private fun showBackTop(): Boolean = !isRefreshMode() && pageNum > 1

    /**
     * Posts the reserve response to subjectLiveData on errcode "0". Any other code, or a failed
     * request, posts null, and onReserveResult does nothing for null.
     */
    private fun requestYuyue(conferenceId: String, spuId: String, type: Int) {
        doRequest(observe(iRequest.reserveConference(spuId, type, conferenceId)).subscribe({ result ->
            if (result.errcode == "0") {
                subjectLiveData.value = result.data
            } else {
                subjectLiveData.value = null
            }
        }, {
            subjectLiveData.value = null
        }))
    }

    /**
     * Builds a seven-column grid over dateList. Days of the shown month use the day layout and all
     * others a placeholder layout. A tap counts only on a day with isHave > 0 and a full
     * year-month-day date.
     */
    private fun initCalendarList(rvList: RecyclerView) {
        showLog("dating-- initDateFilter list")
        calendarAdapter = object : MultiTypeAdapter<CalendarResult>(dateList, { data, _ ->
            if (data.isHave > 0 && isFullDate(data.date)) {
                //已选日期不在当前月列表中时重新选择
                if (selectedDates.isNotEmpty() && !dateList.contains(selectedDates[0])) {
                    selectedDates.clear()
                }
                // Tapping a picked day unpicks it. Tapping a new day when two are already held
                // starts a fresh selection, so at most two days are ever held.
                if (selectedDates.contains(data)) {
                    selectedDates.remove(data)
                } else {
                    if (selectedDates.size >= 2) {
                        selectedDates.clear()
                    }
                    selectedDates.add(data)
                }
                rvList.adapter?.notifyDataSetChanged()
                // Picking days by hand cancels any preset or whole-month option.
                if (selectedOption in 0..4) {
                    selectedOption = -1
                    refreshOptionSelection()
                }
                AnalyticsTracker.trackClick(rvList.context, "时间弹层日期选择", "新品日历首页", "")
            }
        }) {
            // With two picks at list indexes 3 and 9, position 3 shows only its right half-strip
            // and 9 only its left. Positions 4 to 8 show both halves, so the strips join into one
            // band.
            override fun bindData(holder: BindingViewHolder, position: Int, data: CalendarResult) {
                if (holder.binding is ItemCalendarDayLayoutBinding) {
                    val itemBinding = holder.binding as ItemCalendarDayLayoutBinding
                    itemBinding.tvDay.text = data.day
                    itemBinding.viewDot.visibility = if (data.isHave > 0) View.VISIBLE else View.GONE
                    itemBinding.viewSelected.visibility = if (selectedDates.contains(data)) View.VISIBLE else View.GONE
                    itemBinding.viewRangeLeft.visibility = View.INVISIBLE
                    itemBinding.viewRangeRight.visibility = View.INVISIBLE
                    //两个日期之间画出区间背景
                    if (selectedDates.size == 2) {
                        val firstIndex = dateList.indexOf(selectedDates[0])
                        val secondIndex = dateList.indexOf(selectedDates[1])
                        val min = Math.min(firstIndex, secondIndex)
                        val max = Math.max(firstIndex, secondIndex)
                        showLog("选中范围 $min - $max - $position")
                        if (min < max && position in min..max) {
                            when (position) {
                                min -> {
                                    itemBinding.viewRangeLeft.visibility = View.INVISIBLE
                                    itemBinding.viewRangeRight.visibility = View.VISIBLE
                                }
                                max -> {
                                    itemBinding.viewRangeLeft.visibility = View.VISIBLE
                                    itemBinding.viewRangeRight.visibility = View.INVISIBLE
                                }
                                else -> {
                                    itemBinding.viewRangeLeft.visibility = View.VISIBLE
                                    itemBinding.viewRangeRight.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            itemBinding.viewRangeLeft.visibility = View.INVISIBLE
                            itemBinding.viewRangeRight.visibility = View.INVISIBLE
                        }
                    }
                    // Day text is white on a picked day, main blue strictly between the two picks,
                    // and dark otherwise. Days without events or without a full date use a fixed
                    // faded color.
                    if (isFullDate(data.date) && data.isHave != 0) {
                        if (selectedDates.contains(data)) {
                            itemBinding.tvDay.setTextColor(
                                ContextCompat.getColor(itemBinding.root.context, R.color.white)
                            )
                        } else if (selectedDates.size == 2) {
                            val firstIndex = dateList.indexOf(selectedDates[0])
                            val secondIndex = dateList.indexOf(selectedDates[1])
                            val min = Math.min(firstIndex, secondIndex)
                            val max = Math.max(firstIndex, secondIndex)
                            if (position in (min + 1) until max) {
                                itemBinding.tvDay.setTextColor(
                                    ContextCompat.getColor(itemBinding.root.context, R.color.color_main_blue)
                                )
                            } else {
                                itemBinding.tvDay.setTextColor(
                                    ContextCompat.getColor(itemBinding.root.context, R.color.color_040F29)
                                )
                            }
                        } else {
                            itemBinding.tvDay.setTextColor(
                                ContextCompat.getColor(itemBinding.root.context, R.color.color_040F29)
                            )
                        }
                    } else {
                        itemBinding.tvDay.setTextColor(Color.parseColor("#59afb3ba"))
                    }
                }
            }

            // "currentMonth" days map to type 1, the day layout; every other day maps to type 0,
            // the placeholder.
            override fun getType(position: Int, data: CalendarResult): Int {
                return if (data.dateType == "currentMonth") 1 else 0
            }
        }.apply { addType(1, R.layout.item_calendar_day_layout) }
        calendarAdapter?.addType(0, R.layout.item_calendar_day_layout_none)
        // The seven columns line up with the seven week titles from initWeekTitles, which start on
        // Sunday.
        rvList.layoutManager = GridLayoutManager(rvList.context, 7)
        rvList.adapter = calendarAdapter
    }

    //初始化列表adapter
    private fun initRecyclerView(fragmentBinding: FragmentProductCalendarListLayoutV2Binding) {
        // The list adapter is created once and reused across calls. The view model itself is
        // passed to both the item decoration and the adapter.
        DensityUtil.getInstance().getScreenWidth()
        fragmentBinding.layoutList.rvConference.layoutManager = LinearLayoutManager(fragmentBinding.root.context)
        fragmentBinding.layoutList.rvConference.addItemDecoration(CalendarItemDecoration(this))
        if (conferenceAdapter == null) {
            conferenceAdapter = ProductCalendarAdapter(fragmentBinding.root.context, this)
        }
        fragmentBinding.layoutList.rvConference.adapter = conferenceAdapter
    }

    //品牌、分类筛选弹层
    private fun initFilterList(layout: LinearLayout) {
        // Brand/category popup. It hides the calendar body and fills filterList from the LiveData
        // of the open tab; unconfirmed ticks live in selectedFilters.
        if (rootBinding?.llDateFilter?.visibility != View.GONE) {
            rootBinding?.llDateFilter?.visibility = View.GONE
        }
        filterList.clear()
        when (selectedTab) {
            0 -> if (!filterLiveData.value.isNullOrEmpty()) {
                filterList.addAll(filterLiveData.value!!)
            }
            1 -> if (!categoryLiveData.value.isNullOrEmpty()) {
                filterList.addAll(categoryLiveData.value!!)
            }
        }
        // With nothing to show, the tab is deselected and the popup body is hidden.
        if (filterList.isEmpty()) {
            if (rootBinding?.llListFilter?.visibility != View.GONE) {
                rootBinding?.llListFilter?.visibility = View.GONE
            }
            selectedTab = -1
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
        } else {
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
            }
            if (rootBinding?.llListFilter?.visibility != View.VISIBLE) {
                rootBinding?.llListFilter?.visibility = View.VISIBLE
                //拦截点击，避免穿透到遮罩
                rootBinding?.llListFilter?.setOnClickListener { }
            }
            if (!::filterAdapter.isInitialized) {
                filterAdapter = object : MultiTypeAdapter<FilterData>(filterList, { data, position ->
                    if (selectedFilters.isNotEmpty()) {
                        // Ticks toggle by id, so an item fetched again as a new object still
                        // matches one ticked earlier.
                        val existing = selectedFilters.firstOrNull { it.id == data.id }
                        if (existing == null) {
                            selectedFilters.add(data)
                            data.isSelected = true
                        } else {
                            selectedFilters.remove(existing)
                            data.isSelected = false
                        }
                    } else {
                        data.isSelected = true
                        selectedFilters.add(data)
                    }
                    filterAdapter.notifyItemChanged(position)
                }) {
                    override fun bindData(holder: BindingViewHolder, position: Int, data: FilterData) {
                        showLog("展示筛选栏-- 筛选项")
                        if (holder.binding != null && holder.binding is ItemProductFilterLayoutBinding) {
                            val itemBinding = holder.binding as ItemProductFilterLayoutBinding
                            itemBinding.ivSelected.visibility = if (data.isSelected) View.VISIBLE else View.GONE
                            itemBinding.tvName.text = data.name
                            if (data.isSelected) {
                                itemBinding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            } else {
                                itemBinding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            }
                        }
                    }
                }
                filterAdapter.setDefaultLayout(R.layout.item_product_filter_layout)
            }
            showLog("展示筛选栏 筛选列表")
            if (::filterAdapter.isInitialized) {
                filterAdapter.notifyDataSetChanged()
            }
            // Each fetch returns new objects, so their isSelected flags are reset here from the
            // ids in selectedFilters.
            val selectedIds = selectedFilters.map { it.id }
            if (selectedIds.isNotEmpty()) {
                filterList.forEach { it.isSelected = selectedIds.contains(it.id) }
            } else {
                filterList.forEach { it.isSelected = false }
            }
            if (rightListMaxHeight == 0) rightListMaxHeight = DensityUtil.dp2px(231f)
            // One item is inflated off-screen and measured with unspecified specs to learn its
            // natural height.
            if (rightItemHeight == 0) {
                val itemView = LayoutInflater.from(layout.context).inflate(R.layout.item_product_filter_layout, null)
                itemView.measure(0, 0)
                rightItemHeight = itemView.measuredHeight
            }
            //两列展示，高度不超过最大高度
            if (rightItemHeight > 0) {
                // Two columns, with rows rounded up: 5 items give 5 / 2 + 1 = 3 rows. The height
                // is 3 times the item height, capped at rightListMaxHeight.
                val rows = filterList.size / 2 + (if (filterList.size % 2 == 0) 0 else 1)
                var listHeight = rightItemHeight * rows
                if (rightListMaxHeight <= listHeight) {
                    listHeight = rightListMaxHeight
                }
                val params = rootBinding?.rvFilter?.layoutParams as LinearLayout.LayoutParams
                params.height = listHeight
                rootBinding?.rvFilter?.layoutParams = params
            }
            rootBinding?.rvFilter?.layoutManager = GridLayoutManager(layout.context, 2)
            rootBinding?.rvFilter?.adapter = filterAdapter
            // Names confirmed under this tab when the popup opened, or null if there were none.
            // Reset and confirm compare against it.
            val selectedInfo = tabTitleChecked[selectedTab]?.joinToString(",") { it.name }
            //重置按钮
            rootBinding?.tvFilterReset?.setOnClickListener {
                // Reset clears the ticks and the tab's entry and closes the popup. It reloads only
                // if something had been confirmed before.
                if (layout.visibility == View.VISIBLE) {
                    selectedFilters.clear()
                    filterList.forEach { it.isSelected = false }
                    filterAdapter.notifyDataSetChanged()
                    tabTitleChecked.remove(selectedTab)
                    selectedTab = -1
                    if (layout.visibility == View.VISIBLE) {
                        layout.visibility = View.GONE
                        rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                        if (!selectedInfo.isNullOrBlank()) {
                            rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                            reloadConferenceList()
                        }
                    }
                }
            }
            //确定按钮
            rootBinding?.tvFilterConfirm?.setOnClickListener {
                // Confirm stores a copy of the ticks under the tab index, or removes the entry
                // when none are ticked. It closes the popup and reloads when the joined names
                // differ from selectedInfo.
                val newInfo: String
                if (selectedFilters.isNotEmpty()) {
                    newInfo = selectedFilters.joinToString(",") { it.name }
                    tabTitleChecked[selectedTab] = ArrayList<FilterData>().apply {
                        addAll(selectedFilters)
                    }
                    selectedFilters.clear()
                } else {
                    tabTitleChecked.remove(selectedTab)
                    newInfo = ""
                }
                selectedTab = -1
                if (layout.visibility == View.VISIBLE) {
                    layout.visibility = View.GONE
                    rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
                    if (newInfo != selectedInfo) {
                        rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
                        reloadConferenceList()
                    }
                }
            }
        }
    }

    //列表滚动到新的月份时同步日期tab
    private fun updateMonthByTitle(title: String) {
        // Reacts only to a new title, and only while no preset range holds the date tab. The tab
        // caption, year and month then follow the list's current group: a title starting with year
        // and "-07" sets month 7 and dateText to its 07 form. A title that fails to parse leaves
        // year, month and dateText unchanged.
        if (monthText != title) {
            monthText = title
            if (selectedOption !in 0..3) {
                if (tabViews.isNotEmpty() && 2 < tabViews.size) {
                    val yearMonth = trimToMonth(title)
                    tabViews[2].findViewById<TextView>(R.id.tv_tab)?.text = yearMonth
                    try {
                        val parts = yearMonth.split("-")
                        year = parts[0].toInt()
                        month = parts[1].toInt()
                        dateText = formatYearMonth(year, month)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Also redraws the grid so pick highlighting matches the new month.
     */
    private fun refreshMonthText() {
        if (selectedTab == 2) {
            rootBinding?.tvMonth?.text = dateText
            rootBinding?.rvCalendar?.adapter?.notifyDataSetChanged()
        }
    }

    //日期区间选项按钮
    private fun initOptionViews(
        container: LinearLayout,
        options: List<CalendarCheckOption>
    ) {
        // The four option buttons are inflated once per container. Later calls rely on
        // refreshOptions to relabel, select or hide them.
        if (container.childCount == 0) {
            repeat(4) {
                val view = LayoutInflater.from(container.context).inflate(R.layout.item_date_range_layout, null)
                val params = LinearLayout.LayoutParams(rightItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                params.marginStart = itemMargin
                params.marginEnd = itemMargin
                container.addView(view, params)
                view.setOnClickListener(this)
                optionViews.add(view)
            }
        }
    }

    /**
     * Marks the view at selectedOption. With -1 or 4 no view is marked.
     */
    private fun refreshOptionSelection() {
        optionViews.forEachIndexed { index, view ->
            view.isSelected = selectedOption == index
        }
    }

    /**
     * Removes and re-inflates every tab view on each call, so styles and listeners always match
     * selectedTab and the tabTitleChecked keys. Views go into tabViews in tab order.
     */
    private fun refreshTabs(
        binding: FragmentProductCalendarListLayoutV2Binding, context: Context,
        tabs: ArrayList<String>
    ) {
        val checkedKeys = tabTitleChecked.keys
        if (tabViews.isNotEmpty()) {
            tabViews.clear()
        }
        val container = binding.llTabs
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        if (tabs.isNotEmpty()) {
            tabs.forEachIndexed { index, title ->
                val tbLayoutBinding: ProductListFilterParamViewV2Binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.product_list_filter_param_view_v2,
                    null,
                    false
                )
                updateTabStyle(tbLayoutBinding, selectedTab == index, checkedKeys.contains(index))
                tabViews.add(tbLayoutBinding.root)
                tbLayoutBinding.tvTab.text = title
                tbLayoutBinding.root.setOnClickListener(this)
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.marginStart = DensityUtil.dp2px(4f)
                params.marginEnd = DensityUtil.dp2px(4f)
                container.addView(tbLayoutBinding.root, params)
            }
        }
    }

    /**
     * Shows one view per option with its text and hides the rest: two options leave views 2 and 3
     * hidden.
     */
    private fun refreshOptions(options: List<CalendarCheckOption>) {
        optionViews.forEachIndexed { index, view ->
            if (index in options.indices) {
                if (view is TextView) {
                    view.text = options[index].text
                }
                view.isSelected = selectedOption == index
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    //初始化日历标题行
    private fun initWeekTitles(layout: LinearLayout) {
        // Seven equal-width titles, Sunday first, added only when the row is still empty.
        showLog("dating-- 初始化日历标题行")
        val titleList = arrayListOf("日", "一", "二", "三", "四", "五", "六")
        if (layout.childCount == 0) {
            titleList.forEach {
                val view = LayoutInflater.from(layout.context).inflate(R.layout.item_calendar_day_title_layout, null)
                val titleBinding: ItemCalendarDayTitleLayoutBinding? = DataBindingUtil.bind(view)
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                titleBinding?.dayTitle?.text = it
                layout.addView(view, params)
            }
        }
    }

    private fun isRefreshMode(): Boolean = refreshMode == 1

    /**
     * Requests the days for dateText with the confirmed brand and category ids. Success replaces
     * dateFilterLiveData; a non-"0" code or an error sets it to null.
     */
    private fun loadCalendarData() {
        showLog("dating-- 刷新日历列表")
        val filterParams = buildFilterParams()
        doRequest(observe(iRequest.getCalendarDateFilter(1, filterParams[0], filterParams[1], dateText)).subscribe({ result ->
            showLog("dating-- 刷新日历列表 返回数据 \n " + GsonUtil.toJson(result))
            dateFilterLiveData.value = if (result.errcode == "0") result.data else null
        }, {
            dateFilterLiveData.value = null
        }))
    }

    /**
     * Months below 10 get a leading zero: month 6 gives the 06 form and month 11 the 11 form.
     */
    private fun formatYearMonth(yearNum: Int, monthNum: Int) = if (monthNum < 10) "${yearNum}年0${monthNum}月"
    else "${yearNum}年${monthNum}月"

    /**
     * Brand options are narrowed by the other confirmed filters, category ids and the date range,
     * but not by brands. A failure posts an empty list, for which initFilterList shows no popup.
     */
    private fun loadBrandList() {
        showLog("刷新品牌列表")
        val filterParams = buildFilterParams()
        doRequest(observe(iRequest.getBrandList(0, filterParams[1], filterParams[2], filterParams[3])).subscribe({ result ->
            filterLiveData.value = if (result.errcode == "0") result.data else ArrayList()
        }, {
            filterLiveData.value = ArrayList()
        }))
    }

    //请求参数：品牌id、品类id、起始时间、结束时间
    private fun buildFilterParams(): ArrayList<String> {
        // Returns four strings in fixed order: brand ids, category ids, start date and end date.
        // Ids are comma-joined, and both dates are empty when no range is set.
        val brandList: ArrayList<String> = arrayListOf()
        if (!tabTitleChecked[0].isNullOrEmpty()) {
            brandList.addAll(tabTitleChecked[0]?.map { it.id } ?: arrayListOf())
        }
        val categoryList: ArrayList<String> = arrayListOf()
        if (!tabTitleChecked[1].isNullOrEmpty()) {
            categoryList.addAll(tabTitleChecked[1]?.map { it.id } ?: arrayListOf())
        }
        val days: ArrayList<String> = arrayListOf()
        // A preset option supplies its own start and end. Otherwise two confirmed days are ordered
        // by their position in dateList, so the earlier one is the start. A single day is sent as
        // both start and end.
        if (selectedOption in 0..3) {
            val option = dateFilterLiveData.value?.optionList?.get(selectedOption)
            option?.run {
                days.add(startDate)
                days.add(endDate)
            }
        } else if (checkedDates.isNotEmpty()) {
            if (checkedDates.size == 2) {
                val firstIndex = dateList.indexOf(checkedDates[0])
                if (Math.min(firstIndex, dateList.indexOf(checkedDates[1])) == firstIndex) {
                    days.add(checkedDates[0].date)
                    days.add(checkedDates[1].date)
                } else {
                    days.add(checkedDates[1].date)
                    days.add(checkedDates[0].date)
                }
            } else {
                days.add(checkedDates[0].date)
                days.add(checkedDates[0].date)
            }
        }
        val startDate: String
        val endDate: String
        // days holds either 0 or 2 entries here; the size-1 branch would map one day to both ends.
        when (days.size) {
            2 -> {
                startDate = days[0]
                endDate = days[1]
            }
            1 -> {
                startDate = days[0]
                endDate = days[0]
            }
            else -> {
                startDate = ""
                endDate = ""
            }
        }
        return arrayListOf(
            brandList.joinToString(","),
            categoryList.joinToString(","),
            startDate,
            endDate
        )
    }

    /**
     * Mirror of loadBrandList: narrowed by brand ids and dates, not by category ids.
     */
    private fun loadCategoryList() {
        showLog("刷新品类列表")
        val filterParams = buildFilterParams()
        doRequest(observe(iRequest.getCategoryList(0, filterParams[0], filterParams[2], filterParams[3])).subscribe({ result ->
            categoryLiveData.value = if (result.errcode == "0") result.data else ArrayList()
        }, {
            categoryLiveData.value = ArrayList()
        }))
    }

    /**
     * Starts the list over. It hides the tip bar, empties the adapter and zeroes both page
     * counters, so loadMore asks for page 1.
     */
    private fun reloadConferenceList() {
        rootBinding?.llTips?.visibility = View.GONE
        clearConferenceList()
        counter = 0
        pageNum = 0
        loadMore()
    }

    /**
     * Type 1 is tracked as the want-see button and any other type as the already-wanted button.
     */
    private fun requestReserve(type: Int, spuId: String, conferenceId: String) {
        requestYuyue(conferenceId, spuId, type)
        fragmentBinding?.let {
            AnalyticsTracker.trackClick(it.root.context, if (type == 1) "想看按钮" else "已想看按钮", "新品日历首页", "")
        }
    }

    private fun clearConferenceList() {
        conferenceAdapter?.clear()
    }

    /**
     * Keeps the first seven characters, the "yyyy-MM" part. Blank or shorter strings are returned
     * unchanged.
     */
    private fun trimToMonth(startDate: String): String = when {
        startDate.isNullOrBlank() || startDate.length < 7 -> startDate
        else -> startDate.substring(0, 7)
    }

    /**
     * Captions for tabs 0 to 2. A tab with confirmed items shows their names, comma-joined.
     * Otherwise the date tab shows, in order of preference: the preset option's text, year-month
     * for the whole-month shortcut, the list title's month, then the default caption.
     */
    private fun buildTabTexts(): ArrayList<String> {
        val tabs = arrayListOf<String>()

        fun addTabText(index: Int) {
            val text: String
            if (tabTitleChecked[index] != null && !tabTitleChecked[index].isNullOrEmpty()) {
                text = tabTitleChecked[index]!!.joinToString(",") { it.name }
            } else if (index == 2) {
                text = if (optionList.isNotEmpty() && selectedOption in 0 until optionList.size) {
                    optionList[selectedOption].text
                } else if (selectedOption == 4) {
                    val monthStr = if (month > 9) month.toString() else "0$month"
                    "$year-$monthStr"
                } else if (monthText.isNotBlank()) {
                    trimToMonth(monthText)
                } else {
                    tabTitles[index]
                }
            } else {
                text = tabTitles[index]
            }
            tabs.add(text)
        }

        addTabText(0)
        addTabText(1)
        addTabText(2)
        return tabs
    }

    private fun hideFilterPanel() {
        rootBinding?.llFilterContainer?.visibility = View.GONE
    }

    /**
     * Must be called before initView, which reads fragmentBinding.
     */
    fun attachBinding(binding: FragmentProductCalendarListLayoutV2Binding?) {
        fragmentBinding = binding
    }

    //展示筛选弹层
    fun showFilterPanel() {
        // Shows the popup for selectedTab. Tapping the dimmed area outside it drops unconfirmed
        // picks and ticks, deselects the tab and hides the popup; confirmed filters are kept.
        showLog("展示筛选栏")
        showLog("dating-- 展示筛选栏")
        val layout = rootBinding?.llFilterContainer ?: return
        layout.setOnClickListener {
            selectedTab = -1
            selectedFilters.clear()
            selectedDates.clear()
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
            hideFilterPanel()
        }
        // Tab 2 gets the calendar; any other value builds the brand/category list.
        if (selectedTab == 2) {
            initDateFilter(layout)
        } else {
            initFilterList(layout)
        }
    }

    fun updateConferenceYuyue(conferenceId: String, resourcesType: Int) {
        conferenceAdapter?.updateReserveStatus(conferenceId, resourcesType)
    }

    /**
     * Copies fragmentBinding into rootBinding and sets up the list. It starts the calendar at
     * today's month; Calendar.MONTH counts from 0, hence the + 1. It then draws the tab bar.
     * Without an attached binding it does nothing.
     */
    fun initView() {
        fragmentBinding?.let { binding ->
            rootBinding = binding
            initRecyclerView(binding)
            calendar = Calendar.getInstance()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
            dateArray[0] = year
            dateArray[1] = month
            dateArray[2] = day
            dateText = formatYearMonth(year, month)
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
        }
    }

    /**
     * Appends one page, runs the tip bar, and switches between the list and the no-data view. A
     * null or empty page ends load-more, and in refresh mode it also sets the no-more toast text.
     */
    fun showConferenceList(list: ProductConferenceList?) {
        if (list != null && !list.list.isNullOrEmpty()) {
            val binding = rootBinding
            if (binding != null) {
                // When the server asks for the tip bar, it is shown at full opacity and 37dp high.
                // Otherwise an open bar fades out, unless a fade is already running.
                if (list.slideTipsShow == 1 && !list.slideTipsText.isNullOrBlank()) {
                    if (binding.llTips.visibility != View.VISIBLE) {
                        showLog("ppc__ 需要展示提示信息 $refreshMode - $pageNum or $counter")
                        binding.llTips.alpha = 1f
                        val params = binding.llTips.layoutParams as LinearLayout.LayoutParams
                        params.height = DensityUtil.dp2px(37f)
                        binding.tvTips.text = list.slideTipsText
                        binding.llTips.layoutParams = params
                        binding.llTips.visibility = View.VISIBLE
                    }
                } else if (binding.llTips.visibility != View.GONE && !isTipsAnimating) {
                    showLog("ppc__ 下拉提示渐隐渐显 1")
                    hideTips()
                }
                conferenceAdapter?.addData(list.list)
                binding.layoutList.rvConference.invalidateItemDecorations()
                // A homeDataKey above 0 asks for a jump to that group, but only when it is below
                // this page's item count. getGroupPosition maps it to an adapter position.
                if (list.homeDataKey > 0) {
                    if (list.homeDataKey in 0 until list.list.size) {
                        binding.layoutList.rvConference.scrollToPosition(
                            conferenceAdapter?.getGroupPosition(list.homeDataKey) ?: 0
                        )
                    }
                }
            }
        } else {
            if (isRefreshMode()) {
                totastInfo.value = "暂无更多的发布会信息"
            }
            conferenceAdapter?.loadMoreEnd()
            fragmentBinding?.layoutList?.rvConference?.invalidateItemDecorations()
        }
        rootBinding?.let { binding ->
            val adapter = conferenceAdapter
            // The check uses the item count after the page was added, so an empty later page keeps
            // earlier items visible.
            if (adapter != null && adapter.itemCount == 0) {
                binding.layoutList.refreshLayout.visibility = View.GONE
                dataStatusVisible.value = View.VISIBLE
                dataStatuses.value = DataStatusView.Status.NO_DATA
            } else {
                dataStatusVisible.value = View.GONE
                binding.layoutList.refreshLayout.visibility = View.VISIBLE
                binding.layoutList.refreshLayout.finishLoadMore()
                binding.layoutList.refreshLayout.finishRefresh()
            }
            if (showBackTop()) {
                binding.ivBackTop.visibility = View.VISIBLE
            }
            // Load-more stays enabled only while pages keep returning items.
            if (list != null && list.list.isNotEmpty()) {
                binding.layoutList.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.layoutList.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Updates the item stored by onWantSeeClick. Type 0 resets its button to want-see and sets a
     * warning toast text. Other types mark it reserved and show a success toast. For type 1, when
     * needPrompt is true, the notification prompt opens 2 seconds later. Null data or no stored
     * button does nothing.
     */
    fun onReserveResult(data: SubjectData?) {
        if (data != null && reserveButton != null) {
            if (reserveType == 0) {
                totastInfo.value = "提醒取消，可能会错过发布会直播哦~"
                conferenceInfo?.yuYueStatus = 0
                reserveButton!!.text = "想看"
                reserveButton!!.setTextColor(reserveButton!!.context.resources.getColor(R.color.color_ff27b2e7))
                reserveContainer!!.setBackgroundResource(R.drawable.shape_xiangkan_unselect)
                reserveButton!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yixiangkan, 0, 0, 0)
            } else {
                conferenceInfo?.yuYueStatus = 1
                fragmentBinding?.let {
                    ToastUtil.showIconToast(
                        it.root.context, R.drawable.ic_success_tip, "",
                        "预约成功！将在发布会开始前\n5分钟通过消息提醒", 0
                    )
                    if (reserveType == 1 && PushNotificationDialog.needPrompt()) {
                        Handler().postDelayed({ showNotificationDialog("新品日历首页") }, 2000L)
                    }
                }
                reserveButton!!.text = "已想看"
                reserveButton!!.setTextColor(reserveButton!!.context.resources.getColor(R.color.white))
                reserveContainer!!.setBackgroundResource(R.drawable.shape_xiangkan_selected)
                reserveButton!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_xiangkan, 0, 0, 0)
            }
            // An empty count string hides the count row and shows the nobody-yet text instead.
            if (TextUtils.isEmpty(data.wantSeeNumStr)) {
                productRlvItemV3Binding.llWantSee.visibility = View.GONE
                productRlvItemV3Binding.tvNoWantSee.visibility = View.VISIBLE
            } else {
                productRlvItemV3Binding.llWantSee.visibility = View.VISIBLE
                productRlvItemV3Binding.tvNoWantSee.visibility = View.GONE
                productRlvItemV3Binding.tvWantSeeNum.text = data.wantSeeNumStr
                conferenceAdapter?.showWantSeeUsers(productRlvItemV3Binding.llHead, data.wantSeeUserList)
            }
        }
    }

    //年-月-日 格式才算具体日期
    fun isFullDate(date: String): Boolean {
        // Counts dash-separated parts: "yyyy-MM-dd" gives 3 and counts as a day, while "yyyy-MM"
        // gives 2 and does not.
        return date.split("-").size >= 3
    }

    //提示条渐隐并收起
    fun hideTips() {
        // Fades and shrinks the tip bar together over one second, from 37dp high to 0. Whichever
        // animator reaches its end value first hides the bar and clears isTipsAnimating. Without a
        // binding nothing animates.
        rootBinding?.let { binding ->
            val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
            alphaAnimator.duration = 1000L
            alphaAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.llTips.alpha = value
                if (value == 0f) {
                    binding.llTips.visibility = View.GONE
                    isTipsAnimating = false
                }
            }
            val heightAnimator = ValueAnimator.ofInt(DensityUtil.dp2px(37f), 0)
            heightAnimator.duration = 1000L
            heightAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val params = binding.llTips.layoutParams as LinearLayout.LayoutParams
                params.height = value
                binding.llTips.layoutParams = params
                if (value == 0) {
                    binding.llTips.visibility = View.GONE
                    isTipsAnimating = false
                }
            }
            val set = AnimatorSet()
            set.playTogether(alphaAnimator, heightAnimator)
            set.start()
            // Set right after start, so showConferenceList skips new fades while this one runs.
            isTipsAnimating = true
        }
    }

    /**
     * type and page are passed through, and the four filter strings come from buildFilterParams.
     * Success posts the page; failure posts null, which showConferenceList treats as an empty
     * page.
     */
    fun loadProducts(type: Int, page: Int) {
        val params = buildFilterParams()
        showLog("dating-- 加载产品列表")
        doRequest(observe(iRequest.getConferenceList(type, params[0], params[1], params[2], params[3], page, curDateStr)).subscribe({ result ->
            if (result.errcode == "0") {
                conferenceListLiveData.value = result.data
            } else {
                conferenceListLiveData.value = null
            }
        }, {
            conferenceListLiveData.value = null
        }))
    }

    /**
     * Acts only when the state changes. A sticky title hides the overlay; a non-sticky one shows
     * the overlay with groupTitle.
     */
    override fun onStickyStateChanged(groupTitle: String, isSticky: Boolean) {
        if (titleSticky != isSticky) {
            showLog("title sticky changeState $isSticky")
            if (isSticky) {
                rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
            } else {
                rootBinding?.layoutStickyTitle?.root?.visibility = View.VISIBLE
                rootBinding?.layoutStickyTitle?.tvGroupTitle?.text = groupTitle
            }
            titleSticky = isSticky
        }
    }

    /**
     * Repeated titles are ignored. A new one updates the overlay text and may move the calendar
     * month through updateMonthByTitle.
     */
    override fun onTitleChanged(title: String) {
        if (stickyTitle != title) {
            rootBinding?.layoutStickyTitle?.tvGroupTitle?.text = title
            stickyTitle = title
            updateMonthByTitle(title)
        }
    }

    override fun onReserveClick(
        type: Int, spuId: String?, conferenceId: String?, tv: TextView?, ll: LinearLayout?,
        ci: ProductConferenceInfo?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the tapped item's views, data and binding so onReserveResult can update that item.
     * The cast throws unless binding is a ProductRlvItemV3Binding.
     */
    override fun onWantSeeClick(
        type: Int, spuId: String, conferenceId: String, tv: TextView,
        ll: LinearLayout, ci: ProductConferenceInfo, binding: ViewDataBinding
    ) {
        reserveType = type
        conferenceInfo = ci
        reserveButton = tv
        reserveContainer = ll
        productRlvItemV3Binding = binding as ProductRlvItemV3Binding
        requestReserve(type, spuId, conferenceId)
    }

    /**
     * Each call asks for the page after pageNum. After reloadConferenceList resets it, the request
     * is for page 1.
     */
    fun loadMore() {
        refreshMode = -1
        loadProducts(0, ++pageNum)
    }

    /**
     * Handles taps on the date-range option buttons and on the three tabs; other views are
     * ignored.
     */
    override fun onClick(v: View) {
        if (optionViews.contains(v)) {
            //日期区间选项
            var index = optionViews.indexOf(v)
            // Tapping the active option deselects it and removes the date tab's entry. Tapping
            // another option marks the tab checked with an empty list. Either way, picked and
            // confirmed days are cleared, the popup closes and the list reloads.
            if (index == selectedOption) {
                tabTitleChecked.remove(selectedTab)
                index = -1
            } else {
                tabTitleChecked[selectedTab] = ArrayList()
            }
            selectedOption = index
            refreshOptionSelection()
            selectedDates.clear()
            checkedDates.clear()
            rootBinding?.rvCalendar?.adapter?.notifyDataSetChanged()
            if (rootBinding?.llFilterContainer?.visibility == View.VISIBLE) {
                rootBinding?.llFilterContainer?.visibility = View.GONE
                rootBinding?.layoutStickyTitle?.root?.visibility = View.GONE
            }
            selectedTab = -1
            // Pull-to-refresh is switched off for every option, and option 3 also switches off
            // load-more.
            if (selectedOption == 3) {
                rootBinding?.layoutList?.refreshLayout?.setEnableRefresh(false)
                rootBinding?.layoutList?.refreshLayout?.setEnableLoadMore(false)
            } else {
                rootBinding?.layoutList?.refreshLayout?.setEnableRefresh(false)
            }
            rootBinding?.let { refreshTabs(it, it.root.context, buildTabTexts()) }
            reloadConferenceList()
            if (v is TextView) {
                AnalyticsTracker.trackClick(v.context, "${v.text}按钮", "新品日历首页", "")
            }
        } else if (tabViews.contains(v)) {
            //筛选tab
            val checkedKeys = tabTitleChecked.keys
            val index = tabViews.indexOf(v)
            // Tapping the open tab closes the popup and restyles only that view.
            // DataBindingUtil.bind gets its binding back without rebuilding the whole bar.
            if (selectedTab == index) {
                selectedTab = -1
                hideFilterPanel()
                DataBindingUtil.bind<ProductListFilterParamViewV2Binding>(v)?.let {
                    updateTabStyle(it, false, checkedKeys.contains(index))
                }
            } else {
                selectedTab = index
                showLog("dating-- 查看筛选列表 $index $index")
                when (index) {
                    0 -> {
                        selectedFilters.clear()
                        // The tab's confirmed items are copied into selectedFilters so the popup
                        // opens with them ticked. The item list itself comes from the request that
                        // follows.
                        if (tabTitleChecked.containsKey(selectedTab) && !tabTitleChecked[selectedTab].isNullOrEmpty()) {
                            selectedFilters.addAll(tabTitleChecked[selectedTab] ?: arrayListOf())
                        }
                        loadBrandList()
                        fragmentBinding?.let {
                            AnalyticsTracker.trackClick(it.root.context, "品牌筛选按钮", "新品日历首页", "")
                        }
                    }
                    1 -> {
                        selectedFilters.clear()
                        if (tabTitleChecked.containsKey(selectedTab) && !tabTitleChecked[selectedTab].isNullOrEmpty()) {
                            selectedFilters.addAll(tabTitleChecked[selectedTab] ?: arrayListOf())
                        }
                        loadCategoryList()
                        fragmentBinding?.let {
                            AnalyticsTracker.trackClick(it.root.context, "分类筛选按钮", "新品日历首页", "")
                        }
                    }
                    2 -> {
                        showLog("dating-- 查看日历列表")
                        // Reopening the calendar starts from the confirmed days, which the grid
                        // then shows as the current picks.
                        selectedDates.clear()
                        selectedDates.addAll(checkedDates)
                        loadCalendarData()
                        fragmentBinding?.let {
                            AnalyticsTracker.trackClick(it.root.context, "发布时间筛选按钮", "新品日历首页", "")
                        }
                    }
                    else -> hideFilterPanel()
                }
            }
        }
    }

    /**
     * Refresh keeps its own counter, so it asks for the page after the last refreshed one and
     * leaves pageNum untouched.
     */
    fun onRefresh() {
        refreshMode = 1
        loadProducts(0, ++counter)
    }
}
