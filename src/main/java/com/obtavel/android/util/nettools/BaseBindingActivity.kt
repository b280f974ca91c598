/*
 * Base activity that inflates a data-binding layout in onCreate, hands control to initPage and
 * then plays a slide-in transition. It provides ways to close the page or open another one, either
 * at once or after a delay. Delayed actions are posted to a Handler, and page closing always goes
 * through finishPage so that the exit transition is applied.
 */
package com.obtavel.android.util.nettools

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.util.WebViewShouldUtil

abstract class BaseBindingActivity<T : ViewDataBinding> : BaseTrackActivity() {

    //全局binding
    protected lateinit var binding: T

    open fun enableAnimEnter(): Boolean {
        return true
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initPage(savedInstanceState: Bundle?)

    /**
     * The order matters: the binding must exist before initPage, because subclasses and their
     * observers use binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("---<<<" + javaClass.simpleName + ">>>---")
        AppLogger.log("onCreate")
        initBinding()
        initPage(savedInstanceState)
        if (enableAnimEnter()) {
            //左右显示，左右关闭
            enterAnimation()
        }
    }

    private fun initBinding() {
        // The guard makes inflation happen only once, even if initBinding is reached again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.setContentView(this, getLayoutId())
            // Setting a lifecycle owner lets LiveData used in the layout's binding expressions
            // update the views.
            binding.lifecycleOwner = this
        }
    }

    protected open fun enterAnimation() {
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left)
    }

    /**
     * Always returns false after applying the slide-out transition.
     */
    protected open fun exitAnimation(): Boolean {
        overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right)
        return false
    }

    open fun finishPage() {
        AppLogger.log("关闭页面")
        // overridePendingTransition is called right after finish so that it applies to this
        // closing transition.
        finish()
        exitAnimation()
    }

    fun finishPageDelay(delay: Long = 100) {
        AppLogger.log("延时 $delay 关闭页面")
        // A no-argument Handler posts to the calling thread's Looper, and the page closes through
        // finishPage after the given number of milliseconds.
        Handler().postDelayed({ finishPageNow() }, delay)
    }

    fun startPageDelay(intent: Intent, delay: Long = 100) {
        Handler().postDelayed({ startActivityNow(intent) }, delay)
    }


    fun startPageByDelay(nextPageUrl: String, delay: Long = 100){
        AppLogger.log("延时 $delay 跳转页面")
        // A delay of 0 or less opens the URL synchronously; a positive delay, for example 1500,
        // posts the open for later.
        if (delay > 0) {
            Handler().postDelayed({ openUrlLater(nextPageUrl) }, delay)
        } else
            openWebUrl(nextPageUrl)
    }
    private fun openUrlLater(nextPageUrl:String){
        openWebUrl(nextPageUrl)
    }
    private fun openWebUrl(url: String) {
        WebViewShouldUtil(this).handleUrl(url)
    }

    private fun finishPageNow() {
        finishPage()
    }

    private fun startActivityNow(intent: Intent) {
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so this relies on onCreate having initialized it.
        binding.unbind()
    }

}
