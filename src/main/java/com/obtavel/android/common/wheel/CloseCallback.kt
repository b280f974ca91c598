/*
 * Serves as the result listener handed to the picker builder; it only logs the date it receives
 * when the dialog closes.
 */
package com.obtavel.android.common.wheel

import android.view.View
import com.obtavel.android.common.AppLog
import com.obtavel.android.common.wheel.listener.TimeResultListener
import java.util.Date

// 关闭回调
internal object CloseCallback : TimeResultListener {
    override fun onTimeSelect(date: Date?, v: View) {
        AppLog.AppLogger.log("关闭弹窗时回调结果到页面 $date")
    }
}
