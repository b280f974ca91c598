/*
 * Turns a short tap into a click: touch down records the time, and on lift a press shorter than
 * the system long-press timeout fires the click listener and consumes the event, while other
 * actions and longer presses go to the normal text view handling.
 */
package com.obtavel.android.message

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView

class SelectableTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var downTime: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handled = false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {

            }
            MotionEvent.ACTION_UP -> {
                // If the timeout were 500 ms, a lift after 200 ms counts as a tap and a lift after
                // 600 ms falls through to the superclass.
                if ((System.currentTimeMillis() - downTime) < ViewConfiguration.getLongPressTimeout()) {
                    //隐藏
                    onVisibilityChanged(this, View.GONE)
                    //触发点击事件
                    callOnClick()
                    handled = true
                }
            }
        }

        return if (!handled) super.onTouchEvent(event) else true
    }
}
