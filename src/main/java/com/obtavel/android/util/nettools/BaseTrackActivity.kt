/*
 * Activity base that records page-view analytics. onResume stores the visit time and starts the
 * analytics session, and onPause works out how long the page was on screen and ends the session.
 * The dwell time, source page and page name feed the maps built for page and page-function events,
 * which are saved under keys that subclasses can override. Analytics page tracking runs only after
 * setMobclickPath enables it with a tag.
 */
package com.obtavel.android.util.nettools

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.umeng.analytics.MobclickAgent
import com.obtavel.android.api.ApiStatistics
import com.obtavel.android.common.AppLogger
import com.obtavel.android.csgstatistics.util.StatisticsReporter

open class BaseTrackActivity : AppCompatActivity() {
    /**
     * Both flags are public and act together: onPause sets isInHome and sends state 2 while
     * isHomeClick is true, and onResume re-arms isHomeClick only while isInHome is false.
     */
    var isHomeClick = true
    var isInHome = false
    private var isMobclick = false
    private var tag = ""
    //   进入此页面的时间
    private var visitTime: Long = 0

    //   停留时间
    protected var wasteTime: Long = 0
    /**
     * Subclasses set this to name the page in analytics maps and in the creation log.
     */
    open var pageName: String = ""
    protected open val pageEventKey = "Keji_Event_Mine_PageView"
    protected open val pageFuncEventKey = "Keji_Event_Personal_Setting_PageFunction"

    protected var sourcePage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the launching intent's "sourcePage" extra; it becomes empty when the extra is
        // missing.
        sourcePage =  intent?.getStringExtra("sourcePage").orEmpty()
        AppLogger.log(pageName + " 来源为 " + sourcePage)
    }

    fun getDefaultPageEvent(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Keji_Key_PageName"] = pageName
        map["Keji_Key_SourcePage"] = sourcePage
        // The value is the duration computed at the last onPause, so it is 0 before the first
        // pause.
        map["Keji_Key_Duration"] = "" + wasteTime
        return map
    }

    val openTime: Long
        get() = visitTime

    fun getDefaultPageFuncEvent(funcName: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Keji_Key_PageFunctionName"] = funcName
        map["Keji_Key_PageName"] = pageName
        return map
    }

     override fun onPause() {
        super.onPause()

        if (isHomeClick) {
            isInHome = true
            ApiStatistics.sendState(this, 2)
        }



        // Page start and end are reported with the tag only when tracking is enabled, but the
        // session onResume and onPause calls always run.
        if (isMobclick)//友盟统计页面停留时间
            MobclickAgent.onPageEnd(tag)
        MobclickAgent.onPause(applicationContext)
        // For example, resuming at 10,000 ms and pausing at 13,500 ms gives a wasteTime of 3,500
        // ms.
        wasteTime = System.currentTimeMillis() - visitTime
    }

    override fun onResume() {
        super.onResume()
        if (!isInHome) {
            isHomeClick = true
        }
        if (isMobclick)//友盟统计页面停留时间
            MobclickAgent.onPageStart(tag)
        MobclickAgent.onResume(applicationContext)
        visitTime = System.currentTimeMillis()
    }

    fun savePageEvent(map: Map<String, String>) {
        StatisticsReporter.saveEvent(this, pageEventKey, map)
    }

    fun savePageFuncEvent(map: Map<String, String>) {
        StatisticsReporter.saveEvent(this, pageFuncEventKey, map)
    }

    /**
     * Call this before onResume for the tag to take part in the page-start and page-end calls.
     */
    fun setMobclickPath(isMobclick: Boolean, tag: String) {//友盟页面统计
        this.isMobclick = isMobclick
        this.tag = tag
    }
}
