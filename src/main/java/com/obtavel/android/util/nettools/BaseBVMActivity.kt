package com.obtavel.android.util.nettools

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obtavel.android.common.AppLogger
import com.obtavel.android.editor.dialog.PostDialog
import com.obtavel.android.mvvm.core.MVVMViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Base of the data-binding pages with a view model: [getViewBinding] inflates the page, the view
 * model of [providerVMClass] is created and observed (an [MVVMViewModel]'s toasts, finish and
 * progress through the page's observers), then [initView] sets the page up. Page events
 * (page name, source page, event keys, saving them) come from [BaseTrackActivity]; the view
 * model's loading / back / close signals are handled here.
 */
abstract class BaseBVMActivity<T : ViewDataBinding, VM : ViewModel> : BaseTrackActivity(),
    PageEventListener {

    lateinit var binding: T

    lateinit var viewModel: VM

    /** Status / navigation bar set-up for [initView]. */
    val statusBarConfig: SystemBarConfig by lazy { SystemBarConfig(this) }

    private var postDialog: PostDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getViewBinding(): T

    abstract fun providerVMClass(): Class<VM>

    protected abstract fun initView(savedInstanceState: Bundle?)

    /** Whether the page receives EventBus events (its @Subscribe methods) from onCreate to onDestroy. */
    open fun enableEvent(): Boolean = false

    /** Whether the page draws under a transparent status bar. */
    open fun enableTrans(): Boolean = false

    /** Whether the back action closes the page directly (no leave confirmation). */
    open fun getBackClosePageEnable(): Boolean = true

    open fun setBackClosePageEnable(enable: Boolean) {}

    /** Records a page-function event (a button or action on this page) under [pageFuncEventKey]. */
    open fun recordFuncEvent(name: String) {
        savePageFuncEvent(getDefaultPageFuncEvent(name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // NewInstanceFactory needs the view model's no-argument constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(providerVMClass())
        (viewModel as? BaseViewModel)?.callback = this
        try {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        } catch (ignore: Exception) {
        }
        (viewModel as? MVVMViewModel<*>)?.let {
            it.totastInfo.observe(this, ErrorMessageObserver(this))
            it.finish.observe(this, FinishObserver(this))
            it.showProgress.observe(this, LoadingObserver(this))
        }
        initView(savedInstanceState)
        if (enableEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showLog(msg: String) {
        AppLogger.log(javaClass.simpleName + "-->" + msg)
    }

    /** Shows the blocking progress dialog; ignored while one is showing. */
    @JvmOverloads
    fun showProgressDialog(info: String = "") {
        try {
            if (postDialog?.isShowing == true) return
            postDialog = PostDialog(this).apply {
                if (info.isNotEmpty()) setMessage(info)
                setCancelable(false)
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeProgressDialog() {
        handler.postDelayed({
            try {
                postDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)
    }

    open fun finishPage() {
        finish()
    }

    fun finishPageDelay(delay: Long = 100) {
        handler.postDelayed({ finishPage() }, delay)
    }

    fun startPageDelay(intent: Intent, delay: Long = 100) {
        handler.postDelayed({ startActivity(intent) }, delay)
    }

    override fun setLoading(flag: Boolean) {
        if (flag) showProgressDialog() else closeProgressDialog()
    }

    override fun onBackEvent(event: Any?) {
        onBackPressed()
    }

    override fun onCloseEvent(event: Any?) {
        finishPage()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            postDialog?.dismiss()
        } catch (ignore: Exception) {
        }
        try {
            lifecycle.removeObserver(viewModel as LifecycleObserver)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }
}
