/*
 * Runs the withdrawal screen: the amount field's text is turned into a display value and an amount
 * in hundredths, pushed into the view model, and used to request the tax 300 ms later. A second
 * watcher on the same field delegates to DecimalInputWatcher(4, 2). A result from request 10001
 * carrying an accountId reloads the withdrawal info for that account. Dialog events arriving
 * through EventBus drive the last steps: a confirmation code submits the withdrawal, and the final
 * tip closes dialogs and finishes the page.
 */
package com.obtavel.android.personal.walletv2

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.databinding.WalletWithdrawalActivityBinding
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.DecimalInputWatcher
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.widget.DialogEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/wallet/withdrawal")
class WalletWithdrawalActivity :
    BaseBVMActivity<WalletWithdrawalActivityBinding, WalletWithdrawalViewModel>(),
    OnTitleBarEventListener {
    override var pageName: String = "我要提现页"
    override val pageFuncEventKey: String = "Keji_Event_Wallet_PageFunction"
    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onRightClick(view: View) {
    }

    override fun onTitleClick(view: View) {
    }

    /**
     * 这里是各种状态观察和校验判断
     */
    private fun initObserver() {
        // The view model gets its references and is bound before the listeners below start calling
        // into it.
        viewModel.activity = this
        viewModel.fragmentManager = supportFragmentManager
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.tvWithdrawalAmountMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Null or blank input counts as "0", so clearing the field sets the amount to "",
                // the account value to "0" and requests tax for "0".
                val money = if (editable?.toString().isNullOrBlank()) "0" else editable.toString()
                try {
                    val moneyDouble = money.toDouble()
                    // Amounts below 1 clear withdrawalAmountData, but currentAccount is still set,
                    // e.g. "0.5" gives "" and 50.
                    viewModel.withdrawalAmountData.value = if (moneyDouble < 1) "" else money
                    // Scales by 100 and rounds, e.g. "12.5" becomes 1250, sent as "1250".
                    val moneyLong = Math.round(moneyDouble * 100)
                    viewModel.currentAccount.value = moneyLong.toString()
                    // 在输入过程中不直接调用接口，改成300ms后调用接口获取到数据
                    binding.contentView.postDelayed({
                        viewModel.getWithDrawataxAmount(moneyLong.toString())
                    }, 300)
                } catch (e: Exception) {
                    viewModel.withdrawalAmountData.value = ""
                    viewModel.taxAmountDesc.value = "预计扣税00.00元"
                    e.printStackTrace()
                }
                // Runs after both the success and failure paths, so the submit state follows every
                // edit.
                viewModel.checkSubmitState()
            }
        })

        // Both watchers see every edit of the same field, in the order they were added.
        binding.tvWithdrawalAmountMoney.addTextChangedListener(object :
            DecimalInputWatcher(4, 2) {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
            }
        })
        // Each value emitted after a submit opens the success dialog tagged "withdrawal_lastTip",
        // which onDialogEvent handles when that tag is posted back.
        viewModel.submitWithdrawalInfo.observe(this) {
            viewModel.withdrawalSuccessDialog("withdrawal_lastTip")
        }

        // The first load uses an empty account id, and onActivityResult reloads with a chosen one.
        viewModel.loadWithdrawalInfo("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarConfig
            .statusBarColor(R.color.white, true)
            .navigationBarColor(R.color.white)
            .titleBar(binding.ctbTitle)
            .init()
        // Of the three title bar callbacks, only back does anything.
        binding.ctbTitle.clickListener = this
        initObserver()
    }

    override fun providerVMClass(): Class<WalletWithdrawalViewModel> {
        return WalletWithdrawalViewModel::class.java
    }

    override fun getViewBinding(): WalletWithdrawalActivityBinding {
        return WalletWithdrawalActivityBinding.inflate(layoutInflater)
    }

    override fun enableEvent(): Boolean {
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches on the pair (resultCode, requestCode): only RESULT_OK for 10001 with a non-null
        // accountId reloads, and every other pair goes to super.
        when (resultCode to requestCode) {
            RESULT_OK to 10001 -> {
                data?.let {
                    val accountId = data.getStringExtra("accountId")
                    if (accountId != null) {
                        viewModel.loadWithdrawalInfo(accountId)
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogEvent(event: DialogEvent) {
        // For "phoneConfirm_withdrawal" the event value holds the confirmation code, and a null or
        // blank code submits nothing.
        if (event.type == "phoneConfirm_withdrawal") {
            val code = event.value
            if (!code.isNullOrBlank()) {
                viewModel.submitWithdrawal(code)
            }

        } else if (event.type == "withdrawal_lastTip") {
            EventBus.getDefault().post(DialogEvent("dialog_close"))
            EventBus.getDefault().post(DialogEvent("withdrawal_success"))
            finishPageDelay()
        }
    }

    override fun onPause() {
        super.onPause()
        // Copies the default event map, so setting the publisher key to empty leaves the original
        // unchanged.
        val map = getDefaultPageEvent().toMutableMap()
        map["Keji_Key_PublisherID"] = ""
        savePageEvent(map)
    }
}
