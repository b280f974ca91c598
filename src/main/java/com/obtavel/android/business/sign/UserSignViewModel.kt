/*
 * Backs the daily sign-in screen. loadSignInfo fetches one month's sign data through ApiRequester
 * and fills several things: the calendar list, the LiveData fields, and task rows built into the
 * bound layout's task container. When the day's sign succeeds, it also shows a banner or a hint
 * and posts a SignInStateEvent. The previous and next month handlers parse currentMonth back into
 * a key and call loadSignInfo again, and toggleNotify saves the reminder switch to the server.
 * setupCalendar and bindBinding should run before data arrives, because updates to the adapter and
 * the layout are skipped while either is null.
 */
package com.obtavel.android.business.sign

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ActivityUserSignLayoutBinding
import com.obtavel.android.databinding.DayTaskItemBinding
import com.obtavel.android.databinding.ItemSignCalendarDayBinding
import com.obtavel.android.renew.event.SignInStateEvent
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.nettools.ApiRequester
import com.obtavel.android.util.nettools.BaseBVMViewModel
import com.obtavel.android.util.nettools.BaseTrackActivity
import org.greenrobot.eventbus.EventBus
import analytics.AnalyticsTracker

/**
 * 用户签到 viewModel
 */
class UserSignViewModel : BaseBVMViewModel() {

    /**
     * Set by bindBinding and cleared by unbindBinding. While it is null, showHint, showBanner,
     * hideHint and hideBanner change nothing.
     */
    private var dataBinding: ActivityUserSignLayoutBinding? = null
    /**
     * Kept so hideHint can cancel the same delayed callback that showHint posted.
     */
    private var hideHintRunnable: Runnable? = null

    // 用户签到日历 adapter
    var adapter: MultiTypeAdapter<UserSignData>? = null

    // 用户签到日历 的 数据
    val signList = ArrayList<UserSignData>()

    // 用户签到 详情 的数据
    val signDetailData = MutableLiveData<UserSignDetail>()

    // 用户签到 的过程数据
    val signInfoData = MutableLiveData<UserSignInfo>()

    // 用户签到 提示条 的显隐
    val hintVisibility = MutableLiveData(GONE)

    // 用户签到 Banner 的显隐
    val bannerVisibility = MutableLiveData(GONE)

    // 用户签到 通知开关 打开 关闭
    val notifySwitchOn = MutableLiveData(true)
    /**
     * Read only by toggleNotify, where true stops the analytics click from being tracked when the
     * switch is turned on.
     */
    val notifyPending = MutableLiveData(false)

    // 用户签到 切换 上/下 一个月 的可用状态
    val prevEnabled = MutableLiveData(GONE)
    /**
     * Like prevEnabled, this holds View visibility values that start at GONE, not booleans. It is
     * refreshed from showNext() on every successful load.
     */
    val nextEnabled = MutableLiveData(GONE)

    // 用户签到 日历数据 加载完成后 的显隐
    val progressVisibility = MutableLiveData(GONE)

    /**
     * 初始化 用户签到 日历 数据源 列表
     */
    fun setupCalendar(calendarList: RecyclerView) {
        // The adapter wraps the shared signList, so a later load only refills that list and calls
        // notifyDataSetChanged. Taps go to a listener that does nothing.
        adapter = UserSignCalendarAdapter(signList, DefaultDayClickListener).apply {
            setDefaultLayout(R.layout.item_sign_calendar_day)
        }
        calendarList.apply {
            // Seven columns, one per weekday.
            layoutManager = GridLayoutManager(this.context, 7)
            // The qualified name is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@UserSignViewModel.adapter
        }
    }

    /**
     * 点击某个用户签到日期
     * @param data 用户签到数据
     * @param position 点击的位置
     */
    private object DefaultDayClickListener : (UserSignData, Int) -> Unit {

        override fun invoke(data: UserSignData, position: Int) {
            // Forwards every day tap to onDayClick, whose body is empty, so tapping a day has no
            // visible effect.
            onDayClick(data, position)
        }

        fun onDayClick(data: UserSignData, position: Int) {}
    }

    /**
     * 打开 签到 绑定的 活动
     */
    fun openActivityUrl(view: View?) {
        // If no sign info has loaded, a null URL is passed on. The banner is hidden either way.
        WebViewShouldUtil(view?.context).handleUrl(signInfoData.value?.activityInfo?.buttonNavigateUrl)
        bannerVisibility.value = GONE
    }

    /**
     * 获取用户签到相关数据
     * @param monthAndDay 获取对应的月份数据：比如 2023-09
     * @param currentMonth 当前月份
     */
    fun loadSignInfo(monthAndDay: String, currentMonth: String? = "") {

        // url and pattern are only labels for the log lines.
        val url = "获取 用户签到日历信息"
        val pattern = " 获取月份：》$monthAndDay《"

        launchOnUI {

            showLog("${url}${pattern} 开始")

            // The success, fail and error handlers are attached in apply before
            // convertResult.process() is called.
            val convertResult = ApiRequester.request(SignApi::class.java) {
                this.getSignInfo(monthAndDay, currentMonth)
            }.apply {

                onSuccess { data ->
                    showLog("${url}${pattern} 完成")
                    data?.let {
                        // If the server sends no month title, one is built from the requested key,
                        // so "2023-09" becomes "2023年9月". If the key cannot be parsed, the first
                        // signLog date is used instead, so "2023-09-05" becomes "2023年9月". If both
                        // fail, currentMonth stays blank and month navigation does nothing.
                        if (it.currentMonth.isNullOrBlank()) {
                            try {
                                val subMonthKey = monthAndDay.split("-")
                                it.currentMonth = "${subMonthKey[0].toInt()}年${subMonthKey[1].toInt()}月"
                            } catch (e: Exception) {
                                if (!it.signLog.isNullOrEmpty() && !it.signLog[0].signDate.isNullOrBlank()) {
                                    try {
                                        val subMonthKey = it.signLog[0].signDate!!.split("-")
                                        if (subMonthKey.size >= 2) {
                                            it.currentMonth = "${subMonthKey[0].toInt()}年${subMonthKey[1].toInt()}月"
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                        // isNotice 1 means reminders are on; any other value shows the switch off.
                        notifySwitchOn.value = it.signInfo.isNotice == 1
                        prevEnabled.value = it.showPrevious()
                        nextEnabled.value = it.showNext()
                        signInfoData.value = it
                        signDetailData.value = it.signInfo
                        // The list is refilled in place rather than replaced, because the adapter
                        // holds this same list instance.
                        signList.run { clear(); addAll(it.signLog) }
                        // Shown once any successful response arrives; it is never set back to GONE
                        // here.
                        progressVisibility.value = VISIBLE
                        adapter?.notifyDataSetChanged()
                        // Rows from the previously shown month are removed first, so switching
                        // months does not stack task rows.
                        dataBinding?.taskContainer?.removeAllViews()
                        it.taskList?.let { tasks ->
                            for (index in tasks.indices) {
                                // Each row is inflated without a parent and bound on its own. An
                                // exception skips only that row; the rest still render.
                                try {
                                    val dayTaskItemBinding =
                                        DataBindingUtil.bind<DayTaskItemBinding>(
                                            LayoutInflater.from(dataBinding?.root?.context)
                                                .inflate(R.layout.day_task_item, null)
                                        )
                                    dayTaskItemBinding?.taskName?.text = tasks[index].name
                                    dayTaskItemBinding?.taskValue?.text = "+${tasks[index].taskValue}"
                                    // taskType "1" shows the action button; any other type shows
                                    // the status view instead.
                                    if ("1" == tasks[index].taskType) {
                                        dayTaskItemBinding?.taskAction?.visibility = VISIBLE
                                        dayTaskItemBinding?.taskStatus?.visibility = GONE
                                    } else {
                                        dayTaskItemBinding?.taskAction?.visibility = GONE
                                        dayTaskItemBinding?.taskStatus?.visibility = VISIBLE
                                    }
                                    // Captured per iteration, so each row's button opens that
                                    // row's own URL.
                                    val url = tasks[index].navigateUrl
                                    dayTaskItemBinding?.taskAction?.setOnClickListener {
                                        WebViewShouldUtil(dataBinding?.root?.context).handleUrl(url)
                                    }
                                    dataBinding?.taskContainer?.addView(dayTaskItemBinding?.root)
                                } catch (_: Exception) {
                                }
                            }
                        }

                        // Only a response with signSuccess 1 triggers feedback. isActivity 1 shows
                        // the banner and posts the event with the activity's logo index; otherwise
                        // the hint is shown and the event carries null.
                        if(it.signSuccess == 1){
                            // This reads the value assigned from the same response a few lines
                            // above.
                            if(signInfoData.value!!.isActivity == 1){
                                showBanner()
                                val activityInfo =  signInfoData.value!!.activityInfo
                                val logoHadSignForIndex = activityInfo.logoHadSignForIndex
                                EventBus.getDefault().post(SignInStateEvent(true, logoHadSignForIndex, true))
                            }else{
                                showHint()
                                EventBus.getDefault().post(SignInStateEvent(true,null, true))
                            }
                        }

                    }
                }

                onFail { code, message ->
                    showLog("${url}${pattern} 失败1 ${code} -- ${message}")
                }

                onError { code, message ->
                    showLog("${url}${pattern} 失败2 ${code} -- ${message}")
                }
            }
            convertResult.process()
            showLog("${url}${pattern} 结束")
        }
    }

    /**
     * 当前显示的月份 上一个月 的点击事件
     */
    @Suppress("UNUSED_PARAMETER")
    fun showPrevMonth(view: View?) {
        signInfoData.value?.let {
            if (it.hasPrevious()) {
                // Turns the title back into a key: "2023年9月" becomes "2023-9", which splits into
                // [2023, 9] and is requested as "2023-08". January gives month 0, which wraps to
                // "2022-12". currentMonth is not passed, so the default "" is sent.
                val monthKey = it.currentMonth?.replace("年", "-")?.replace("月", "") ?: ""
                val currentMonth = monthKey.split("-")
                if (currentMonth.size >= 2) {
                    var year = currentMonth[0].toInt()
                    var month = currentMonth[1].toInt() - 1

                    if (month == 0) {
                        loadSignInfo("${year - 1}-${12}")
                    } else {
                        loadSignInfo(if (month < 10) "$year-0${month}" else "$year-${month}")
                    }
                }
            }
        }
    }

    /**
     * 当前显示的月份 下一个月 的点击事件
     */
    @Suppress("UNUSED_PARAMETER")
    fun showNextMonth(view: View?) {
        showLog("点击下一月")
        signInfoData.value?.let {
            if (it.hasNext()) {
                // Same parsing as showPrevMonth. "2023年12月" gives month 13, which wraps to
                // "2024-01"; months below 10 are zero-padded.
                val monthKey = it.currentMonth?.replace("年", "-")?.replace("月", "") ?: ""
                showLog("点击下一月 下一月可用 加载日历信息 当前月份为：$monthKey")
                val currentMonth = monthKey.split("-")
                if (currentMonth.size >= 2) {
                    var year = currentMonth[0].toInt()
                    var month = currentMonth[1].toInt() + 1
                    loadSignInfo(
                        if (month == 13) {
                            "${year + 1}-01"
                        } else if (month < 10) {
                            "$year-0${month}"
                        } else {
                            "$year-${month}"
                        }
                    )
                }
            }
        }
    }

    /**
     * 点击 消息接收 打开 关闭
     */
    fun toggleNotify(view: View) {
        // value is the requested new state: 2 (close) when the switch is on, 1 (open) otherwise.
        // The switch itself only changes after the server succeeds.
        val value = if (notifySwitchOn.value == true) 2 else 1
        saveNotifyToServer(value)
        // The analytics click is tracked only when turning reminders on and notifyPending is not
        // true.
        if (value == 1 && notifyPending.value != true) {
            AnalyticsTracker.trackClick(view.context, "打开签到提醒", "签到页", "")
        }
        (view.context as? BaseTrackActivity)?.savePageFuncEvent(hashMapOf<String, String>().apply {
            put("Keji_Key_PageName", "签到页")
            when (value) {
                1 -> put("Keji_Key_PageFunctionName", "打开签到提醒按钮")
                2 -> put("Keji_Key_PageFunctionName", "关闭签到提醒按钮")
            }
        })
    }

    /**
     * 绑定ui 实例
     */
    fun bindBinding(binding: ActivityUserSignLayoutBinding) {
        showLog("绑定UI binding")
        // Must be set before a load completes for task rows, the hint and the banner to appear.
        dataBinding = binding
    }

    /**
     * 解绑ui
     */
    fun unbindBinding() {
        // Drops the layout reference. Later loads still update the LiveData fields but build no
        // task rows.
        dataBinding = null
    }

    /**
     * 显示 签到提示条，3 秒后自动隐藏
     */
    private fun showHint() {
        if (dataBinding != null) {
            hintVisibility.value = VISIBLE
            // A fresh Runnable is stored each time, and hideHint removes whichever one is
            // currently held.
            hideHintRunnable = Runnable { hideHint(null) }
            // Hides the hint automatically after 3000 ms unless hideHint runs first.
            dataBinding?.hintView?.postDelayed(hideHintRunnable, 3000L)
        }
    }

    /**
     * 显示 顶部的 活动 Banner
     */
    private fun showBanner() {
        if (dataBinding != null) {
            bannerVisibility.value = VISIBLE
        }
    }

    /**
     * 隐藏 签到提示条
     */
    @Suppress("UNUSED_PARAMETER")
    fun hideHint(view: View?) {
        if (dataBinding != null) {
            hintVisibility.value = GONE
            // Cancels the pending auto-hide so it does not fire later. When the Runnable itself
            // calls this, the removal has no effect.
            dataBinding?.hintView?.removeCallbacks(hideHintRunnable)
        }
    }

    /**
     * 隐藏 顶部的 活动 Banner
     */
    @Suppress("UNUSED_PARAMETER")
    fun hideBanner(view: View?) {
        if (dataBinding != null) {
            bannerVisibility.value = GONE
        }
    }

    /**
     * 打开 通知设置 后 保存到服务端
     * @param notifyStatus 1.打开 2.关闭
     */
    private fun saveNotifyToServer(notifyStatus: Int) {

        val url = "切换 用户签到通知开关"

        launchOnUI {

            showLog("${url} 开始")

            val convertResult = ApiRequester.request(SignApi::class.java) {
                this.saveNotifyStatus(notifyStatus)
            }.apply {

                onSuccess { data ->
                    showLog("${url} 完成${data}")
                    // The switch reflects the new status only on success. Fail and error only log,
                    // so the switch keeps its old state.
                    notifySwitchOn.value = notifyStatus == 1
                }

                onFail { code, message ->
                    showLog("${url} 失败1 ${code} -- ${message}")
                }

                onError { code, message ->
                    showLog("${url} 失败2 ${code} -- ${message}")
                }
            }
            convertResult.process()
            showLog("${url} 结束")
        }
    }

    /**
     * 资源释放
     */
    fun release() {}

    /**
     * Binds each calendar cell through the default item layout set in setupCalendar.
     */
    private class UserSignCalendarAdapter constructor(
        singList: ArrayList<UserSignData>,
        listener: (UserSignData, Int) -> Unit
    ) : MultiTypeAdapter<UserSignData>(singList, listener) {
        override fun bindData(helper: BindingViewHolder, position: Int, item: UserSignData) {
            // Only ItemSignCalendarDayBinding cells are filled; any other binding type is left
            // untouched.
            when (val binding = helper.binding) {
                is ItemSignCalendarDayBinding -> {
                    binding.setData(item)
                    // Signed days (isSign 1) get dark text; every other value gets grey.
                    binding.dayText.setTextColor(
                        Color.parseColor(
                            if (item.isSign == 1) {
                                "#040F29"
                            } else {
                                "#979BA5"
                            }
                        )
                    )
                }
                else -> {}
            }
        }
    }

}
