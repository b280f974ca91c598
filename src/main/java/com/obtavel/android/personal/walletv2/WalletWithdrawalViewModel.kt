/*
 * Drives a withdrawal screen: it loads the user's collection accounts, picks one, enables submit
 * once an account and an amount are present, and sends the amount converted from yuan to fen.
 * Submitting takes two requests: a pre-check whose success opens an SMS code dialog, then
 * submitWithdrawal with the entered code, whose result is published in submitWithdrawalInfo.
 * Errors reach the screen through totastInfo, EventBus dialog events or confirm dialogs. The host
 * must assign activity before any click handler runs and fragmentManager before dialogs can show.
 * A separate request fills taxAmountDesc and uses currentAccount to ignore stale replies.
 */
package com.obtavel.android.personal.walletv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.ui.BindingPhoneNumberActivity
import com.obtavel.android.personal.account.ChangeConfirmDialog
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.widget.PhoneCodeDialog
import com.obtavel.android.widget.TipDialogFragment
import com.obtavel.android.widget.DialogEvent
import org.greenrobot.eventbus.EventBus

class WalletWithdrawalViewModel : GMVVMViewModel<WalletApi>() {
    private val _withdrawalInfo = MutableLiveData<AccountWithdrawalInfo>()
    val withdrawalInfo: LiveData<AccountWithdrawalInfo> = _withdrawalInfo
    /**
     * The selected collection account: its id goes with both the pre-check and the final
     * submission, and its collectAccount text gates the submit button.
     */
    val withdrawalAccountInfo = MutableLiveData<CollAccountInfo>()
    val withdrawalAmountData = MutableLiveData<String>("")
    val submitWithdrawalState = MutableLiveData<Boolean>(false)
    val taxAmountDesc = MutableLiveData<String>("预计扣税00.00元")
    /**
     * The amount the latest tax request is meant for; getWithDrawataxAmount compares each reply's
     * amount against it.
     */
    val currentAccount = MutableLiveData<String>()
    private val _submitWithdrawalInfo = MutableLiveData<Any>()
    val submitWithdrawalInfo: LiveData<Any> = _submitWithdrawalInfo
    /**
     * Declared lateinit, so any handler that reaches it before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: WalletWithdrawalActivity

    var fragmentManager: FragmentManager? = null


    /**
     * 请求提现账户信息
     */
    fun loadWithdrawalInfo(selectedAccountId:String) {
        // On success the data is stored, an account is picked and the submit state is refreshed;
        // on any other errcode errmsg is toasted, and errcode 406 also sets finish.
        doRequest(
            observe(iRequest.getWithdrawalInfo(UserManager.getUserid()))
                .subscribe({ response ->
                    if (response.errcode == "0") {
                        _withdrawalInfo.value = response.data as AccountWithdrawalInfo
                        // An empty or null list gives null. With one account, the fallback returns
                        // that entry whatever the id. With several, a blank id gives null, and any
                        // other id gives its match or else the first entry. Example with [a, b]:
                        // id "" gives null, "b" gives b, "x" gives a.
                        withdrawalAccountInfo.value = (
                                if (response.data.userCollectionAccountList.isNullOrEmpty()) null else (
                                    if (response.data.userCollectionAccountList.size > 1) (
                                            if (selectedAccountId.isNullOrBlank()) null else (response.data.userCollectionAccountList.find { it.id == selectedAccountId })
                                                ?:response.data.userCollectionAccountList[0]
                                            )else (response.data.userCollectionAccountList.find { it.id == selectedAccountId })
                                    ?:response.data.userCollectionAccountList[0]
                                    )
                                )
                        checkSubmitState()
                    } else {
                        if (response.errcode == "406") {
                            finish.value = null
                        }
                        totastInfo.value = response.errmsg
                    }
                }, { t ->
                    t.message?.let {
                        totastInfo.value = it
                    }
                })
        )
    }

    /**
     * 检查提交按钮状态
     */
    fun checkSubmitState() {
        // Both the account's collectAccount and the amount must be non-blank; the amount is not
        // checked for being numeric here.
        val condition_1 =
            if (withdrawalAccountInfo.value?.collectAccount.isNullOrBlank()) false else true
        val condition_2 =
            if (withdrawalAmountData.value.isNullOrBlank()) false else true
        submitWithdrawalState.value = condition_1.and(condition_2)
    }

    // 元转换为分
    private fun getAmountValue(amountStr: String):String {
        // Multiplies by 100 and rounds to whole fen, e.g. "12.3" gives 1230.0 and then "1230"; a
        // non-numeric string throws NumberFormatException.
        var amount = Math.round(amountStr.toDouble()*100).toInt().toString()
        return amount
    }

    /**
     * 提交提现请求
     */
    fun submitWithdrawalCheck(view: View) {
        val amountStr = withdrawalAmountData.value
        val collAccountId = withdrawalAccountInfo.value?.id
        if (!amountStr.isNullOrBlank() && !collAccountId.isNullOrBlank()) {
            // A parse failure from getAmountValue lands here and shows the -2 toast; a blank
            // amount or missing account id shows -1 instead.
            try{
                beforeWithdrawalCheck(getAmountValue(amountStr),collAccountId)

            }catch (e:Exception){
                totastInfo.value = "提现失败-2"
            }
        } else {
            totastInfo.value = "提现失败-1"
        }
        activity.savePageFuncEvent(activity.getDefaultPageFuncEvent("我要提现页立即提现按钮"))
    }

    /**
     * On success a phone number is required: none leads to the bind-phone page, otherwise the SMS
     * dialog opens. Code 401 also goes to the bind page, 808 and 809 show errmsg in a confirm
     * dialog, and other codes toast it.
     */
    private fun beforeWithdrawalCheck(withdrawalAmount: String, collectAccountId: String) {
        doRequest(
            observe(
                iRequest.checkWithdrawal(
                    withdrawalAmount,
                    collectAccountId
                )
            )
                .subscribe({ response ->
                    when (response.errcode) {
                        "0" -> {

                            if(response.data.phone.isNullOrBlank()){
                                toBindPhonePage()
                            }else{
                                // The dialog gets a display number and a real number: without
                                // phoneHide the server phone is shown and the locally stored
                                // number is the real one; otherwise phoneHide is shown and the
                                // server phone is the real one.
                                if(response.data.phoneHide.isNullOrBlank()){
                                    phoneCodeConfirm(response.data.phone,UserManager.getPhoneNumber())
                                }else{
                                    phoneCodeConfirm(response.data.phoneHide!!,response.data.phone)
                                }
                            }
                        }
                        "401" -> {
                            toBindPhonePage()
                        }
                        "808" -> {
                            toChangeConfirm(response.errmsg)
                        }
                        "809" -> {
                            toChangeConfirm(response.errmsg)
                        }
                        else -> {
                            totastInfo.value = response.errmsg
                        }
                    }

                }, { t ->
                    t.message?.let {
                        totastInfo.value = it
                    }
                })
        )
    }

    /**
     * Sends nothing unless the stored phone number, the amount and the account id are all
     * non-blank.
     */
    fun submitWithdrawal(phoneCode: String) {
        val phone = UserManager.getPhoneNumber()
        val withdrawalAmountStr = withdrawalAmountData.value
        val collAccountId = withdrawalAccountInfo.value?.id
        if (!phone.isNullOrBlank() && !withdrawalAmountStr.isNullOrBlank() && !collAccountId.isNullOrBlank()) {
            doRequest(
                observe(
                    iRequest.submitWithdrawal(
                        phone,
                        phoneCode,
                        getAmountValue(withdrawalAmountStr),
                        collAccountId
                    )
                )
                    .subscribe({ response ->
                        when (response.errcode) {
                            "0" -> {
                                // Posts dialog_close first, then publishes the response data for
                                // the screen to observe.
                                EventBus.getDefault().post(DialogEvent("dialog_close"))
                                _submitWithdrawalInfo.value = response.data

                            }
                            "8001" -> {
                                // Codes 8001 and 8002 post phone_code_err carrying errmsg instead
                                // of dialog_close.
                                EventBus.getDefault().post(DialogEvent("phone_code_err",response.errmsg))
                            }
                            "8002" -> {
                                EventBus.getDefault().post(DialogEvent("phone_code_err",response.errmsg))
                            }
                            "808" -> {
                                toChangeConfirm(response.errmsg)
                            }
                            "809" -> {
                                toChangeConfirm(response.errmsg)
                            }
                            else -> {
                                // Unlisted codes close the dialog and toast errmsg; 808 and 809
                                // open the confirm dialog and post no event.
                                EventBus.getDefault().post(DialogEvent("dialog_close"))
                                totastInfo.value = response.errmsg
                            }
                        }
                    }, { t ->
                        t.message?.let {
                            totastInfo.value = it
                        }
                    })
            )
        }
    }

    /**
     * Navigates to the account management route with this page's name as sourcePage and request
     * code 10001, then logs the click.
     */
    fun toCollectAccountList(view: View) {
        activity.apply {
            val bundle = Bundle()
            bundle.putString("sourcePage", pageName)
            bundle.let { it1 -> RouterUtil.navigate(this, "/wallet/accountManger", it1, 10001) }
            savePageFuncEvent(getDefaultPageFuncEvent("我要提现页提现至按钮"))
        }

    }

    /**
     * Builds the dialog from bundle keys, with an empty cancel label and eventName as the confirm
     * event; nothing is shown while fragmentManager is null.
     */
    fun withdrawalSuccessDialog(eventName: String) {
        fragmentManager?.let {
            val dialog = TipDialogFragment()

            val bundle = Bundle()
            bundle.putString("dialog_title", "提现申请成功")
            bundle.putString("dialog_content_1", "预计3-5分钟到账，最迟5个工作日到账，若有问题可添加微信 DEMO001 咨询。")
            bundle.putString("dialog_content_2","")
            bundle.putString("dialog_highLight_content","DEMO001")
            bundle.putString("dialog_cancel", "")
            bundle.putString("dialog_confirm", "知道了")
            bundle.putString("dialog_confirm_event", eventName)
            dialog.arguments = bundle
            dialog.show(it, "withdrawalFailed")
        }
    }

    /**
     * 短信验证
     */
    private fun phoneCodeConfirm(phoneHide: String, phone: String) {
        // The dialog carries businessCode applyWithdrawal and confirm event
        // phoneConfirm_withdrawal; nothing is shown while fragmentManager is null.
        fragmentManager?.let {
            val dialog = PhoneCodeDialog()
            val bundle = Bundle()
            bundle.putString("dialog_title", "短信验证")
            bundle.putString("dialog_phone", phoneHide)
            bundle.putString("dialog_phone_real", phone)
            bundle.putString("dialog_cancel", "取消")
            bundle.putString("dialog_confirm", "确定")
            bundle.putString("businessCode", "applyWithdrawal")
            bundle.putString("dialog_confirm_event", "phoneConfirm_withdrawal")
            dialog.arguments = bundle
            dialog.show(it, "withdrawal")

        }
    }

    private fun toBindPhonePage() {

        activity.apply {  startActivity(Intent(activity,BindingPhoneNumberActivity::class.java))
        }
    }

    private fun toChangeConfirm(errMsg: String) {
        ChangeConfirmDialog(activity, "", errMsg).show()
    }


    /**
     * The success text is applied only if currentAccount still equals amount, so a slow reply for
     * "10" is dropped once the field reads "100".
     */
    fun getWithDrawataxAmount(amount: String) {
        doRequest(
            observe(iRequest.getWithDrawataxAmount(amount))
                .subscribe({ result ->

                    if (result.errcode == "0") {
                        // 仅当返回时输入金额未变化才更新预计扣税
                      if( currentAccount.value == amount){
                          taxAmountDesc.value = result.data.taxAmountDesc
                      }
                    } else {
                        // An error code resets the text to the default under the same check.
                        if( currentAccount.value == amount){
                            taxAmountDesc.value = "预计扣税00.00元"
                        }
                    }

                }, {
                    // A transport failure resets the text without comparing currentAccount.
                    taxAmountDesc.value = "预计扣税00.00元"

                })
        )
    }

    //页面数据
    fun loadData(context: Context, code: Int, onNetOk: () -> Unit, onNoNet: () -> Unit) {
        // Runs onNetOk when connected; otherwise runs onNoNet and then shows the no-network toast.
        if (NetworkUtil.isConnected(context)) {
            onNetOk.invoke()
        } else {
            onNoNet.invoke()
            ToastUtil.show(context, R.string.net_no_found_tip, 0)

        }
    }
}
