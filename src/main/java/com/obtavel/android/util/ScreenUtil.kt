package com.obtavel.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.obtavel.android.MAppliction

/**
 * Screen sizes and unit conversions. Callable statically from Java (`ScreenUtil.getScreenWidth()`)
 * and from Kotlin either directly or through `ScreenUtil.getInstance()`.
 * Size arrays are `[width, height]` in pixels.
 */
object ScreenUtil {

    @JvmStatic
    fun getInstance(): ScreenUtil = this

    private fun appContext(): Context = MAppliction.getInstance()

    private fun metrics(context: Context? = null): DisplayMetrics =
        (context ?: appContext()).resources.displayMetrics

    /** Usable display width in pixels (app window size, without system bars). */
    @JvmStatic
    fun getScreenWidth(): Int = metrics().widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics().heightPixels

    /** `[width, height]` of the usable display area. */
    @JvmStatic
    fun getScreenSize(): IntArray {
        val dm = metrics()
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val dm = metrics(context)
        return intArrayOf(dm.widthPixels, dm.heightPixels)
    }

    /** Same as [getScreenSize] for the given context. */
    @JvmStatic
    fun getResolution(context: Context?): IntArray = getScreenSize(context)

    /**
     * `[width, height]` of the app's display area as the window manager reports it; the height
     * shrinks when a navigation bar is shown.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDisplaySize(): IntArray {
        val wm = appContext().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenSize()
        val p = Point()
        wm.defaultDisplay.getSize(p)
        return intArrayOf(p.x, p.y)
    }

    /** Full physical display size including system bars. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getRealSize(): IntArray {
        val wm = appContext().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenSize()
        val p = Point()
        wm.defaultDisplay.getRealSize(p)
        return intArrayOf(p.x, p.y)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: appContext()).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else dp2px(24f)
    }

    /** Height of the navigation bar currently shown, 0 when none is visible. */
    @JvmStatic
    fun getNavigationBarHeight(): Int {
        val real = getRealSize()
        val shown = getDisplaySize()
        return (real[1] - shown[1]).coerceAtLeast(0)
    }

    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun px2dp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
