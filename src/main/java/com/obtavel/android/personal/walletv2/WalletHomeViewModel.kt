/*
 * Drives the wallet home screen. loadWalletHomeInfo fetches a page of wallet data through the
 * inherited request helpers and publishes it to walletInfo, or sets the shared status and toast
 * values when the request fails. A withdraw tap sets authRequested and fetches the real-name auth
 * state into personAuthState. showAutDialog consumes that flag once, either showing an auth prompt
 * or posting an event that opens the withdrawal page.
 */
package com.obtavel.android.personal.walletv2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.view.DataStatusView
import com.obtavel.android.widget.DialogEvent
import com.obtavel.android.widget.TipDialogFragment
import org.greenrobot.eventbus.EventBus

class WalletHomeViewModel : GMVVMViewModel<WalletApi>() {
    private val _walletInfo = MutableLiveData<WalletInfo>()

    val walletInfo: LiveData<WalletInfo> = _walletInfo


    private val _personAuthState = MutableLiveData<PersonalAuthInfoResult?>()

    val personAuthState: LiveData<PersonalAuthInfoResult?> = _personAuthState

    /**
     * Only checks connectivity and picks a callback; page is never read, so the actual request is
     * left to onNetOk.
     */
    fun loadData(context: Context, page: Int, onNetOk: () -> Unit, onNoNet: () -> Unit) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            onNetOk()
        } else {
            onNoNet()
            ToastUtil.showToast(context, R.string.net_no_found_tip, 0)
        }
    }

    fun loadWalletHomeInfo(pageNum: Int = 1) {
        doRequest(observe(iRequest.getWalletHomeInfo(pageNum))
            .subscribe({ result ->
                if (result.errcode == "0") {
                    dataStatusVisible.value = View.GONE
                    _walletInfo.value = result.data
                } else {
                    // Only the first page switches to the no-data state; a failure on a later
                    // page, such as pageNum 2, just toasts errmsg and leaves the status view as it
                    // was.
                    if (pageNum == 1) {
                        dataStatusVisible.value = View.VISIBLE
                        dataStatuses.value = DataStatusView.Status.NO_DATA
                    }
                    totastInfo.value = result.errmsg
                }
            }, {
                // Transport errors show the status view on any page without changing its status,
                // and toast only when the throwable carries a message.
                dataStatusVisible.value = View.VISIBLE
                it.message?.let { message ->
                    totastInfo.value = message
                }
            }))


    }

    /**
     * Being lateinit, this makes withdrawal throw if it runs before the hosting screen assigns it.
     */
    lateinit var activity: WalletHomeActivity
    var fragmentmanager: FragmentManager? = null

    /** Set by a withdraw tap; the auth state it asks for is acted on once, not again on recreation. */
    private var authRequested = false
    fun showAutDialog(needAuth:Boolean) {
        // Clearing the flag before acting means each withdraw tap yields at most one dialog or
        // navigation event.
        if (!authRequested) return
        authRequested = false
        if (needAuth) {
            // With no fragment manager set, the prompt is skipped silently even though the flag is
            // already cleared.
            fragmentmanager?.let {
                val dialogFragment = TipDialogFragment()
                val bundle = Bundle()
                bundle.putString("dialog_title", "安全提示")
                bundle.putString("dialog_content_1", "为了保障您的资金安全，请先完成实名认证再操作提现。")
                bundle.putString("dialog_content_2", "")
                bundle.putString("dialog_cancel", "取消")
                bundle.putString("dialog_confirm", "去认证")
                bundle.putString("dialog_confirm_event", "to_authPage")
                dialogFragment.arguments = bundle
                dialogFragment.show(it, "withdrawal");
            }

        } else {
            //到提现页面
            EventBus.getDefault().post(DialogEvent("to_withdrawalPage"));
        }
    }

    fun withdrawal(view: View) {
        // The flag must be set before the request starts, or showAutDialog would ignore the auth
        // result it produces.
        authRequested = true
        requestPersonAuthState()
        activity.savePageFuncEvent(activity.getDefaultPageFuncEvent("我的钱包页去提现按钮"))
    }

    /**
     * 请求个人实名认证的状态
     */
    private fun requestPersonAuthState() {
        doRequest(observe(iRequest.getAuthState())
            .subscribe({ result ->
                if (result.errcode == "0") {
                    _personAuthState.value = result.data
                } else {
                    // Errors publish null instead of keeping the old value, so observers still get
                    // an update for this tap.
                    _personAuthState.value = null
                }
            }, {
                _personAuthState.value = null
            }))
    }
}
