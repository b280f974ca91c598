/*
 * Shows one web page in a WebView under a title bar. The title bar text starts from the intent's
 * webName and is replaced by the loaded page's own title when that title is not an address. The
 * intent must carry webUrl, and without it the screen closes at once. The WebView clients only log
 * navigation, titles and console output, leaving loading to the default behavior. A back click
 * closes the page, and each pause records a page event.
 */
package com.obtavel.android.personal.walletv2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivitySimpleWebBinding
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.nettools.BaseBVMActivity

class ActivitySimpleWeb : BaseBVMActivity<ActivitySimpleWebBinding, WalletAuthViewModel>(),
    OnTitleBarEventListener {
    override fun initView(savedInstanceState: Bundle?) {
        // Status and navigation bars are styled white, and the title bar view is registered on the
        // same builder before build() applies the settings.
        statusBarConfig.statusBarColor(R.color.white, true)
            .navigationBarColor(R.color.white)
            .barFlags()
            .titleBar(binding.ctbTitle)
            .build()
        binding.ctbTitle.clickListener = this
        // Both clients are installed before loadUrl at the end of initView, so the first page load
        // already reaches these callbacks.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showLog("receive title ${view?.title}")
                // only use the page title when it is not a bare address
                val title = view?.title
                if (title != null && !title.isNullOrBlank()
                    && !title.contains("http://") && !title.contains("https://")
                ) {
                    // pageName is updated together with the visible title, so the two stay the
                    // same.
                    pageName = title
                    binding.ctbTitle.titleName.value = title
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                showLog("-->>>$request")
                showLog("-->>>>>>${request?.url}")
                // Returning the superclass result leaves WebView to load every link itself; this
                // override only logs the request.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    // Logs the line number, level and text of each console message from the page.
                    showLog("--->>>${it.lineNumber()} - ${it.messageLevel()} - ${it.message()}")
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, s: String?) {
                super.onReceivedTitle(view, s)
                showLog("receive title $s")
            }
        }
        // JavaScript is switched on before the page loads, so scripts on the first page run.
        binding.webView.settings.javaScriptEnabled = true
        // sourcePage and pageName change only when these extras are present; otherwise they keep
        // their existing values.
        intent.getStringExtra("sourcePage")?.let {
            sourcePage = it
        }
        intent.getStringExtra("webName")?.let {
            pageName = it
            binding.ctbTitle.titleName.value = it
        }
        // loadUrl returns Unit, so the elvis branch runs only when webUrl is missing, closing the
        // screen instead of showing an empty WebView.
        intent.getStringExtra("webUrl")?.let {
            showLog("current page url = >>$it<<")
            binding.webView.loadUrl(it)
        } ?: finishPage()
    }

    override fun getViewBinding(): ActivitySimpleWebBinding {
        return ActivitySimpleWebBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<WalletAuthViewModel> {
        return WalletAuthViewModel::class.java
    }

    override fun enableTrans(): Boolean {
        return true
    }

    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onRightClick(view: View) {

    }

    override fun onTitleClick(view: View) {

    }

    override fun onPause() {
        super.onPause()
        // Each pause records a page event: the default event map is copied and given an extra
        // Keji_Key_PublisherID entry.
        savePageEvent(getDefaultPageEvent().toMutableMap().apply {
            put("Keji_Key_PublisherID", "")
        })
    }
}
