package com.obtavel.android.util.nettools

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import com.gyf.immersionbar.ImmersionBar

/**
 * Chained set-up of a page's status and navigation bars (ImmersionBar underneath): bar colours are
 * colour resources, the boolean is "dark icons". The title bar view, when given, is padded below
 * the status bar. Nothing changes until the chain ends with [init] (or [build], [commit], [start]).
 */
class SystemBarConfig(activity: Activity) {

    private val bar: ImmersionBar = ImmersionBar.with(activity)

    fun statusBarColor(@ColorRes color: Int, darkFont: Boolean): SystemBarConfig {
        bar.statusBarColor(color).statusBarDarkFont(darkFont)
        return this
    }

    fun statusBar(@ColorRes color: Int, darkFont: Boolean): SystemBarConfig = statusBarColor(color, darkFont)

    fun create(@ColorRes color: Int, darkFont: Boolean): SystemBarConfig = statusBarColor(color, darkFont)

    /** Status bar colour alone. */
    fun setColor(@ColorRes color: Int): SystemBarConfig {
        bar.statusBarColor(color)
        return this
    }

    fun navigationBarColor(@ColorRes color: Int): SystemBarConfig {
        bar.navigationBarColor(color)
        return this
    }

    fun navigationBar(@ColorRes color: Int): SystemBarConfig = navigationBarColor(color)

    fun titleBar(view: View?): SystemBarConfig {
        if (view != null) bar.titleBar(view)
        return this
    }

    fun titleBar(@IdRes viewId: Int): SystemBarConfig {
        bar.titleBar(viewId)
        return this
    }

    fun target(@IdRes viewId: Int): SystemBarConfig = titleBar(viewId)

    /** Lays the page out inside the system bars instead of under them. */
    fun fitsSystemWindows(): SystemBarConfig {
        bar.fitsSystemWindows(true)
        return this
    }

    /** Keeps the input area above the soft keyboard. */
    fun barEnable(): SystemBarConfig {
        bar.keyboardEnable(true)
        return this
    }

    fun keyboardEnable(): SystemBarConfig = barEnable()

    /** Dark navigation bar icons, matching the light bars most pages use. */
    fun barFlags(): SystemBarConfig {
        bar.navigationBarDarkIcon(true)
        return this
    }

    fun systemBarFlags(): SystemBarConfig = barFlags()

    fun init() {
        bar.init()
    }

    fun build() = init()

    fun commit() = init()

    fun start() = init()
}
