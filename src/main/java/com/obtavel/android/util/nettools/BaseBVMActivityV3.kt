/*
 * Base screen that ties a data-bound layout to a view model and turns the view model's observable
 * values into screen actions. The parent's onCreate calls initPage, which creates the view model,
 * runs the subclass's initView and then subscribes to three streams. The info stream shows a
 * toast, the code stream closes the page and the extra stream opens a URL. A single postDialog
 * field is shared by the show and close progress methods, and the view model stays registered as a
 * lifecycle observer until onDestroy.
 */
package com.obtavel.android.util.nettools

import android.os.Bundle
import android.os.Handler
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obtavel.android.R
import com.obtavel.android.editor.dialog.PostDialog
import com.obtavel.android.util.ToastUtil

abstract class BaseBVMActivityV3<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingActivity<T>(),
    PageEventListener {

    /**
     * Available only after initPage has run initViewModel; reading it earlier throws because it is
     * lateinit.
     */
    protected lateinit var viewModel: VM

    private var postDialog: PostDialog? = null

    private fun initViewModel() {
        val vmClass = providerVMClass()
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider returns the same instance for this activity while it is retained.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vmClass)
        // Any failure while registering is swallowed, so the page still opens without lifecycle
        // callbacks on the view model.
        try {
            lifecycle.addObserver(viewModel)
        } catch (ignore: Exception) {
        }
    }

    private fun observeViewModel() {

        viewModel.info.observe(this) {
            showToast(it)
        }
        viewModel.code.observe(this) {
            handlePageClose(it)
        }
        viewModel.extra.observe(this) {
            handleNextPage(it)
        }
    }
    private fun showToast(map: HashMap<String, Any>) {
        // Nothing is shown when content is missing, is not a String or is blank.
        if (map["content"] is String) {
            val content = (map["content"] as String?).orEmpty()
            if (content.isNotBlank()) {
                // A missing toastType becomes 0 and falls through to the default style, as do
                // values other than 1, 2 and 3.
                val type = if (map["toastType"] == null) 0 else map["toastType"] as Int?
                when(type){
                    1->{
                        ToastUtil.showStyleOne(binding.root.context, content)
                    }
                    2->{
                        ToastUtil.showStyleTwo(binding.root.context, content)
                    }

                    3->{
                        ToastUtil.showWithIcon(binding.root.context, R.drawable.ic_comment_publish_success, "", content, 0){}
                    }

                    else->{
                        ToastUtil.showDefault(binding.root.context,content)
                    }
                }

            }
        }
    }

    private fun handlePageClose(code: Int?) {
        // Code 1 closes after 800 ms and code 2 after 1500 ms; any other value, including null,
        // closes at once.
        when (code) {
            1 -> {
                finishPageDelay(800)
            }

            2 -> {
                finishPageDelay(1500)
            }

            else -> {
                finishPage()
            }
        }
    }

    private fun handleNextPage(map: HashMap<String, Any>) {
        val nextPageUrl = map["nextPageUrl"] as String?
        if(nextPageUrl != null) {
            val delayTime = map["delay"] as Long? ?: 0L
            if (delayTime > 0)
                startPageByDelay(nextPageUrl, delayTime)
            else
                startPageByDelay(nextPageUrl, 0)
        }
    }
    override fun initPage(savedInstanceState: Bundle?) {
        // The view model is created before initView so that subclasses can use it there, and
        // observers attach only after the views are set up.
        initViewModel()
        initView(savedInstanceState)
        observeViewModel()
    }

    protected abstract fun initView(savedInstanceState: Bundle?)

    abstract fun providerVMClass(): Class<VM>

    fun showProgressDialog(info: String) {
        try {
            // While a dialog is showing, further calls are ignored, so repeated requests never
            // stack dialogs; otherwise a new non-cancelable dialog replaces the old reference.
            if (postDialog != null && postDialog!!.isShowing()) {
                return
            }
            postDialog = PostDialog(this)
            postDialog!!.setMessage(info)
            postDialog!!.setCancelable(false)
            postDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeProgressDialog() {
        // Dismissal waits 200 ms. The no-argument Handler uses the calling thread's Looper, so
        // this must be called from a thread that has one, such as the main thread.
        Handler().postDelayed({ dismissPostDialog() }, 200)
    }

    private fun dismissPostDialog() {
        try {
            // The reference is kept after dismissal, and the next showProgressDialog sees it is no
            // longer showing and creates a new one.
            if (postDialog != null) {
                postDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override
    fun onBackEvent(event: Any?) {
        // Back events go through onBackPressed, which leads to finishPage and its exit animation.
        onBackPressed()
    }
    override fun onCloseEvent(event: Any?) {
        //处理页面关闭事件
        finishPage()
    }
    override fun onBackPressed() {
        finishPage()
    }


    override fun onDestroy() {
        super.onDestroy()
        //删除ViewModel观察者
        try {
            // Removal mirrors the registration in initViewModel, and failures are ignored just as
            // they are there.
            lifecycle.removeObserver(viewModel)
        } catch (ignore: Exception) {
        }
    }


}
