/*
 * Keeps a tab strip scrolled to the selected tab and stops its parent from stealing touches.
 * Changing currentTabIndex raises tabUpdateEnable, and the next dispatchDraw scrolls the first
 * LinearLayout child's tab at that index to the left edge, then clears the flag. The touch
 * overrides log through an empty log method and delegate to HorizontalScrollView.
 */
package com.obtavel.android.checkprice.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class SingleHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    /**
     * Raised by the currentTabIndex setter and cleared in dispatchDraw, so each index change
     * causes one scroll, done at the next draw.
     */
    var tabUpdateEnable = false

    var enableScrollDisallow = true

    // 当前tab索引
    var currentTabIndex = 0
        set(value) {
            log("onTabIndexChanged ${value}")
            // Assigning the same index raises no new scroll, but a scroll still pending stays
            // pending.
            if (field != value) {
                tabUpdateEnable = true
            }
            field = value
        }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Runs after super.dispatchDraw, so the tabs are laid out and their left values are set.
        if (tabUpdateEnable && getChildAt(0) is LinearLayout) {
            val tabs = getChildAt(0) as LinearLayout
            // An index past the last tab, for example 5 with 3 tabs, scrolls back to 0.
            if (tabs.childCount > currentTabIndex && tabs.getChildAt(currentTabIndex) != null) {
                val tabPosition = tabs.getChildAt(currentTabIndex).left
                log("滚动标签位置 ${tabPosition}")
                scrollTo(tabPosition, 0)
            } else {
                log("滚动标签位置 0")
                scrollTo(0, 0)
            }

            tabUpdateEnable = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        log("dispatchTouchEvent ${ev?.action},${ev?.x} - ${ev?.y},${ev?.rawX} - ${ev?.rawY}")

        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        log("onInterceptTouchEvent ${ev?.action},${ev?.x} - ${ev?.y},${ev?.rawX} - ${ev?.rawY}")

        // 设置滑动标签时，当前列表不允许滚动
        parent.requestDisallowInterceptTouchEvent(enableScrollDisallow);

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        log("onTouchEvent ${ev?.action == MotionEvent.ACTION_MOVE},${ev?.x} - ${ev?.y},${ev?.rawX} - ${ev?.rawY}")

        return super.onTouchEvent(ev)
    }

    private fun log(msg: String) {
    }
}
