/*
 * Holds the wallet screens' network calls and their results. Each load method fetches one page
 * through iRequest, publishes the payload on a LiveData that a list fragment observes, and drives
 * the empty-state and toast LiveData inherited from the base view model. On success it hides the
 * status view and posts the data. On a nonzero errcode it posts errmsg as a toast and shows the
 * no-data state only for page 1, so a failed later page leaves the rows already loaded on screen.
 */
package com.obtavel.android.personal.walletv2

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.view.DataStatusView

class WalletViewModel : GMVVMViewModel<WalletApi>() {
    var fragmentmanager: FragmentManager? = null
    /**
     * This private mutable holder is exposed read-only below, so only this view model can post
     * results.
     */
    private val _walletInfo = MutableLiveData<WalletInfo>()
    val walletInfo: LiveData<WalletInfo> = _walletInfo

    private val _withdrawalInfo = MutableLiveData<WithdrawalListInfo>()
    val withdrawalInfo: LiveData<WithdrawalListInfo> = _withdrawalInfo



    /**
     *进行网络状态的判断
     */
    fun loadData(
        context: Context,
        page: Int,
        onNetOk: () -> Unit,
        onNoNet: () -> Unit
    ) {
        // Exactly one callback runs; when offline, the toast is shown after onNoNet returns.
        if (NetworkUtil.isNetworkAvailable(context)) {
            onNetOk()
        } else {
            onNoNet()
            ToastUtil.showToast(context, R.string.net_no_found_tip, 0)
        }
    }

    /**
     * 加载钱包首页数据
     */
    fun loadWalletHomeInfo(page: Int = 1) {
        doRequest(
            observe(iRequest.getWalletHomeInfo(page)).subscribe({
                // errcode is compared with the string "0"; any other value, including null, takes
                // the failure branch.
                if (it.errcode == "0") {
                    dataStatusVisible.value = View.GONE
                    _walletInfo.value = it.data
                } else {
                    if (page == 1) {
                        dataStatusVisible.value = View.VISIBLE
                        dataStatuses.value = DataStatusView.Status.NO_DATA
                    }
                    totastInfo.value = it.errmsg
                }
            }, {
                // A request error shows the status view for any page but leaves dataStatuses at
                // whatever value it last held.
                dataStatusVisible.value = View.VISIBLE
                it.message?.let { message -> totastInfo.value = message }
            })
        )
    }

    /**
     * 加载钱包提现记录数据
     */
    fun loadWalletWithdrawalInfo(page: Int) {
        doRequest(
            observe(iRequest.getWalletWithdrawalInfo(page)).subscribe({
                if (it.errcode == "0") {
                    dataStatusVisible.value = View.GONE
                    _withdrawalInfo.value = it.data
                } else {
                    if (page == 1) {
                        dataStatusVisible.value = View.VISIBLE
                        dataStatuses.value = DataStatusView.Status.NO_DATA
                    }
                    totastInfo.value = it.errmsg
                }
            }, {
                if (page == 1) {
                    dataStatusVisible.value = View.VISIBLE
                    dataStatuses.value = DataStatusView.Status.NO_DATA
                }
                it.message?.let { message -> totastInfo.value = message }
            })
        )
    }

}
