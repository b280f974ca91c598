/*
 * Wraps a wheel date picker dialog that has a two-tab title row, one tab for the date and one for
 * the time. The calls run in order: createDateRange or createDefaultDateRange builds a [selected,
 * start, end] calendar array, updatePicker or updatePickerWithTitles builds or refreshes the
 * builder and creates the view, and show applies the display mode, resets the wheels, installs the
 * result callback and opens the dialog. The title views and indicators are filled only when the
 * custom layout inflates. Before that, the tab helpers act on nulls and do nothing. selectedType
 * is set by tab switching from dateTypes and is passed both to the view and to the caller's result
 * lambda.
 */
package com.obtavel.android.common.wheel

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.common.AppLog
import com.obtavel.android.common.DefaultFormats
import com.obtavel.android.common.wheel.builder.TimePickerBuilder
import com.obtavel.android.common.wheel.listener.CustomLayoutListener
import com.obtavel.android.common.wheel.listener.TimeResultListener
import com.obtavel.android.common.wheel.listener.TimeSelectCallback
import com.obtavel.android.common.wheel.view.CustomTimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimePickerUtil(val context: Context) {

    // 日期选择器
    private var pickerBuilder: TimePickerBuilder? = null
    /**
     * Stays null until one of the update methods builds it, so calling show earlier does nothing
     * because every use goes through a safe call.
     */
    private var pickerView: CustomTimePickerView? = null
    // 显示模式：1 只显示日期，2 只显示时间，其他同时显示日期和时间
    var timeMode = 0
    // 当前选择的日期还是时间，比如年月日 ，时分秒
    private var selectedType: Int = 0
    private var showTitle: Boolean = false //  是否显示日期和时间小标题
    /**
     * When non-null, the layout writes entries 0 and 1 into the two tabs, so it needs at least two
     * entries. It also stops the selection callback from overwriting the tab text with the wheel
     * date.
     */
    private var pickerTitles: ArrayList<String>? = null
    /**
     * Holds cal[0] from the latest build; show resets the wheels to it each time.
     */
    private var pickerSelectedDate: Calendar? = null

    // 日期和时间的标题
    private var timeSelectDialogTitles = arrayOfNulls<TextView>(2)
    /**
     * Filled in customLayout alongside the title views; index 0 belongs to the date tab and index
     * 1 to the time tab.
     */
    private var timeSelectDialogTitleIndicators = arrayOfNulls<View>(2)


    /**
     * The date tab always takes the highlight colour. Passing false hides both indicators, which
     * is used when only one tab can ever be visible. If dateTypes is empty, selectedType keeps its
     * previous value.
     */
    private fun showDateTab(show: Boolean = true) {
        timeSelectDialogTitles[0]?.setTextColor(Color.parseColor("#1E87F0"))
        timeSelectDialogTitles[1]?.setTextColor(Color.parseColor("#333333"))
        if (show) {
            timeSelectDialogTitleIndicators[0]?.visibility = View.VISIBLE
            timeSelectDialogTitleIndicators[1]?.visibility = View.GONE
        } else {
            timeSelectDialogTitleIndicators[0]?.visibility = View.GONE
            timeSelectDialogTitleIndicators[1]?.visibility = View.GONE
        }
        if (dateTypes.isNotEmpty()) {
            selectedType = dateTypes[0]
        }

    }

    /**
     * Only timeMode 0 maps the time tab to dateTypes[1], so that mode needs two entries. Every
     * other mode takes dateTypes[0]. For example, with dateTypes [4, 7], mode 0 gives 7 and mode 2
     * gives 4.
     */
    private fun showTimeTab(show: Boolean = true) {
        timeSelectDialogTitles[0]?.setTextColor(Color.parseColor("#333333"))
        timeSelectDialogTitles[1]?.setTextColor(Color.parseColor("#1E87F0"))
        if (show) {
            timeSelectDialogTitleIndicators[0]?.visibility = View.GONE
            timeSelectDialogTitleIndicators[1]?.visibility = View.VISIBLE
        } else {
            timeSelectDialogTitleIndicators[0]?.visibility = View.GONE
            timeSelectDialogTitleIndicators[1]?.visibility = View.GONE
        }
        if (dateTypes.isNotEmpty()) {
            selectedType = if (timeMode == 0) dateTypes[1] else dateTypes[0];
        }
    }

    /**
     * Modes 1 and 2 remove the tab click listeners so the single shown tab cannot be switched.
     * Every other mode shows both tabs, as showTitle allows, and makes them clickable. In that
     * case it ends with the date tab active, so selectedType starts as dateTypes[0].
     */
    private fun applyTitleMode() {
        when (timeMode) {
            1 -> {
                timeSelectDialogTitles[0]?.setOnClickListener(null)
                timeSelectDialogTitles[1]?.setOnClickListener(null)
                if (showTitle) {
                    timeSelectDialogTitles[0]?.visibility = View.VISIBLE
                    timeSelectDialogTitles[1]?.visibility = View.GONE
                } else {
                    timeSelectDialogTitles[0]?.visibility = View.GONE
                    timeSelectDialogTitles[1]?.visibility = View.GONE
                }
                showDateTab(show = false)
            }

            2 -> {
                timeSelectDialogTitles[0]?.setOnClickListener(null)
                timeSelectDialogTitles[1]?.setOnClickListener(null)
                if (showTitle) {
                    timeSelectDialogTitles[0]?.visibility = View.GONE
                    timeSelectDialogTitles[1]?.visibility = View.VISIBLE
                } else {
                    timeSelectDialogTitles[0]?.visibility = View.GONE
                    timeSelectDialogTitles[1]?.visibility = View.GONE
                }
                showTimeTab(show = false)
            }

            else -> {
                if (showTitle) {
                    timeSelectDialogTitles[0]?.visibility = View.VISIBLE
                    timeSelectDialogTitles[1]?.visibility = View.VISIBLE
                } else {
                    timeSelectDialogTitles[0]?.visibility = View.GONE
                    timeSelectDialogTitles[1]?.visibility = View.GONE
                }
                timeSelectDialogTitles[0]?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The tab helper updates selectedType first, so the view receives the type
                        // of the tab that was just clicked.
                        showDateTab(true)
                        pickerView?.setSelectedType(selectedType)
                    }
                })
                timeSelectDialogTitles[1]?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showTimeTab(true)
                        pickerView?.setSelectedType(selectedType)
                    }
                })
                showDateTab(true)
            }
        }
    }


    /**
     * A new formatter is created for each call, using the default locale.
     */
    private fun formatDate(date: Date, format: String = "yyyy年MM月dd日"): String =
        SimpleDateFormat(format).format(date)

    private fun formatTime(date: Date, format: String = "HH:mm"): String =
        SimpleDateFormat(format).format(date)

    /**
     * Calendar.MONTH is zero-based, so a March timestamp gives [year, 2, day]. The range builders
     * pass this straight back to Calendar.set, so the zero-based month round-trips correctly.
     */
    private fun toDateParts(time: Long): Array<Int> =
        Calendar.getInstance().let { cal ->
            cal.timeInMillis = time
            arrayOf(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        }

//     构建日期选择器

    private fun buildPicker(
        titles: ArrayList<String>?, cal: Array<Calendar>,
        mode: Int = 0
    ) {
        this.applyTimeMode(mode) // 类型：年月日、时分秒
        this.pickerTitles = titles
        // cal must hold at least three entries: the selected date at 0, the range start at 1 and
        // the range end at 2.
        this.pickerSelectedDate = cal[0]
        // The builder is created once. Later calls only move the range and the selected date, and
        // its callbacks read the titles passed on the latest call.
        if (pickerBuilder == null) {
            // CloseCallback is the builder-level listener; show later installs its own listener on
            // the built view.
            pickerBuilder = TimePickerBuilder(context, CloseCallback)
                .setTimeSelectCallback(object : TimeSelectCallback {
                    override fun onTimeSelectChanged(date: Date) {
                        AppLog.AppLogger.log("时间选择后回调 $date")
                            // Without explicit titles, the tabs follow the wheel and show the date
                            // and time currently selected.
                            if (pickerTitles == null) {
                                timeSelectDialogTitles[0]?.text = formatDate(date)
                                timeSelectDialogTitles[1]?.text = formatTime(date);
                            }
                    }
                })
                .setDate(cal[0])
                .setRangeDate(cal[1], cal[2])
                .setLayoutRes(
                    R.layout.wheel_pickerview_custom_time,
                    object : CustomLayoutListener {
                        override fun customLayout(v: View) {
                            val tvSubmit = v.findViewById<View>(R.id.tv_finish)
                            val tvCancel = v.findViewById<View>(R.id.tv_cancel)
                            // These references are what showDateTab, showTimeTab and
                            // applyTitleMode act on; they are replaced each time a layout
                            // inflates.
                            timeSelectDialogTitles[0] = v.findViewById<TextView>(R.id.tv_date_title)
                            timeSelectDialogTitles[1] = v.findViewById<TextView>(R.id.tv_time_title)
                            timeSelectDialogTitleIndicators[0] = v.findViewById(R.id.indicator_date)
                            timeSelectDialogTitleIndicators[1] = v.findViewById(R.id.indicator_time)
                            // The property is a var, so a local copy is needed for the null check
                            // to smart-cast.
                            val currentTitles = pickerTitles
                            if (currentTitles != null){
                                timeSelectDialogTitles[0]?.text = currentTitles[0];
                                timeSelectDialogTitles[1]?.text = currentTitles[1];
                            }else {
                                timeSelectDialogTitles[0]?.text = formatDate(Date())
                                timeSelectDialogTitles[1]?.text = formatTime(Date())
                            }
                            // This initial tab state is provisional, because applyTitleMode at the
                            // end of this callback sets the final visibility and highlight.
                            timeSelectDialogTitles[1]?.isSelected = true
                            timeSelectDialogTitleIndicators[1]?.visibility = View.GONE
                            tvSubmit?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // The data is returned before dismissing, so the result
                                    // listener fires while the view is still live.
                                    pickerView?.returnData()
                                    pickerView?.dismiss()
                                }
                            })
                            tvCancel?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    pickerView?.dismiss()
                                }

                            })
                            // This runs with whatever showTitle and timeMode hold at inflation
                            // time; show calls it again with its own arguments.
                            applyTitleMode()
                        }
                    })
                .setContentTextSize(18)
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)


        } else {
            pickerBuilder?.setRangeDate(cal[1], cal[2])?.setDate(cal[0])
        }
    }


    private fun applyTimeMode(mode: Int) {
        this.timeMode = mode
    }

    /**
     * Empty by default, which leaves selectedType at 0 and means the result lambda receives 0.
     */
    private var dateTypes: Array<Int> = arrayOf()
    fun setDateTypes(types: Array<Int>) {
        this.dateTypes = types
    }

    /**
     * 已经准备好显示
     * */
    fun show(mode: Int = 0, showTitle: Boolean, result: ((Int, date: Date) -> Unit)) {
        // showTitle and the mode are stored before applyTitleMode runs, so visibility and
        // listeners reflect this call rather than the previous one.
        this.showTitle = showTitle
        this.applyTimeMode(mode)
        applyTitleMode()
        // Each show resets the wheels to the date passed as cal[0], or to now when none was given.
        pickerView?.setDate(pickerSelectedDate ?: Calendar.getInstance())
        // This is the type chosen by applyTitleMode just above, which is the date tab's type
        // unless the mode is 2.
        pickerView?.setSelectedType(selectedType)
        pickerView?.setTimeResultListener(object : TimeResultListener {
            override fun onTimeSelect(date: Date, v: View?) {
                // selectedType is read at confirm time, so the caller receives the type of
                // whichever tab was active when the dialog was submitted.
                result.invoke(selectedType, date)
            }
        })
        pickerView?.show()

    }

    /**
     * 所有时间资源都准备好调用这个函数
     * */
    fun updatePickerWithTitles(
        titles: ArrayList<String>, calendars: Array<Calendar>, mode: Int = 0
    ) {
        AppLog.AppLogger.log("得到最晚时间，更新时间选择器")
        buildPicker(
            titles,
            calendars,
            mode
        );
        // A new view is built on each update, and it replaces the one that show will use next.
        pickerView = pickerBuilder?.build();

    }


    /**
     * Returns [selected, start, end]. The start defaults to 1 January 1949, since month 0 is
     * January, and keeps the current time of day. With no positive endTime, the end is 28 March
     * 2049 (month 2) and the selected date is now. Otherwise both the end and the selected date
     * are set to endTime. A zero or negative start or end value counts as absent.
     */
    fun createDateRange(startTime: Long? = null, endTime: Long? = null): Array<Calendar> {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val startMs = startTime?.takeIf { it > 0 }?.let { toDateParts(it) } ?: arrayOf(1949, 0, 1)
        startDate.set(startMs[0], startMs[1], startMs[2]);
        val endDate = Calendar.getInstance()
        if (endTime != null && endTime > 0) {
            endDate.timeInMillis = endTime;
            selectedDate.timeInMillis = endTime;
        } else {
            endDate.set(2049, 2, 28);
        }
        return arrayOf(selectedDate, startDate, endDate)
    }

    /**
     * This matches createDateRange except for the default start, arrayOf(1990, 1, 1). Because
     * month 1 is February, that default resolves to 1 February 1990.
     */
    fun createDefaultDateRange(startTime: Long? = null, endTime: Long? = null): Array<Calendar> {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val startMs = startTime?.takeIf { it > 0 }?.let { toDateParts(it) } ?: arrayOf(1990, 1, 1)
        startDate.set(startMs[0], startMs[1], startMs[2]);
        val endDate = Calendar.getInstance()
        if (endTime != null && endTime > 0) {
            endDate.timeInMillis = endTime;
            selectedDate.timeInMillis = endTime;
        } else {
            endDate.set(2049, 2, 28);
        }
        return arrayOf(selectedDate, startDate, endDate)
    }


    /**
     * The pattern defaults to DefaultFormats.DATE, and a new formatter using the default locale is
     * created on each call.
     */
    fun formatChosenDate(date: Date, pattern: String = DefaultFormats.DATE): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        return SimpleDateFormat(pattern).format(date)
    }

    /**
     * This behaves like updatePickerWithTitles but accepts null titles. With null titles, the tabs
     * show the formatted date and time and follow the wheel.
     */
    fun updatePicker(titles: ArrayList<String>? = null, calendars: Array<Calendar>, mode: Int = 0) {
        buildPicker(
            titles,
            calendars,
            mode
        );
        pickerView = pickerBuilder?.build();
    }


}
