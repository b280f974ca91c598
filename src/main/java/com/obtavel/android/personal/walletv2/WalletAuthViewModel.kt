/*
 * Drives a real-name verification form: two text fields feed inputName and inputID, a tick toggles
 * agreeProtocol, and a fetched protocol URL becomes a tappable span. submit checks the inputs and
 * then calls checkAuthInfo, which, depending on the server reply, opens the phone-binding screen
 * or a PhoneCodeDialog. saveAuthInfo sends the SMS code with the stored inputs and reports back
 * through EventBus DialogEvents, totastInfo and saveAuthInfoResult. activity must be set before
 * any navigation or event logging. initViewSupport must run before binding-based hints and link
 * clicks work, and fragmentManager must be set for the code dialog to appear.
 */
package com.obtavel.android.personal.walletv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.databinding.WalletAuthBinding
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.ui.BindingPhoneNumberActivity
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.WebViewUtils
import com.obtavel.android.widget.DialogEvent
import com.obtavel.android.widget.PhoneCodeDialog
import org.greenrobot.eventbus.EventBus

class WalletAuthViewModel :
    GMVVMViewModel<WalletApi>() {
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException; it is used
     * for navigation, page-event logging and opening the protocol page.
     */
    lateinit var activity: WalletAuthActivity
    /**
     * Stays null until initViewSupport runs; until then submit's hint messages and the link
     * movement method are skipped by the null-safe calls.
     */
    private var binding: WalletAuthBinding? = null
    /**
     * While null, phoneCodeConfirm does nothing, so no verification dialog appears.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Passed by submit into checkAuthInfo; it is separate from saveAuthInfo's parameter of the
     * same name.
     */
    var businessScene = "0"

    val authProtocol = MutableLiveData<SpannableString>()
    val inputName = MutableLiveData("")
    val inputID = MutableLiveData("")
    /**
     * True while the name field is blank; the name field's text watcher keeps it in step.
     */
    val clearNameNoShow = MutableLiveData(true)
    val clearIdNoShow = MutableLiveData(true)
    val agreeProtocol = MutableLiveData(false)
    val authConfirmClickable = MutableLiveData(false)
    /**
     * toWebProtocol treats the initial "1" like a blank value, so no page opens until
     * getAuthProtocolUrl stores a real URL.
     */
    private val protocolUrlData = MutableLiveData("1")

    /**
     * Holds the data on errcode "0" and is set to null for every other code.
     */
    private val _checkAuthInfoResult = MutableLiveData<CheckAuthInfoResult>()

    private val _saveAuthInfoResult = MutableLiveData<SaveAuthInfoResult>()
    val saveAuthInfoResult: LiveData<SaveAuthInfoResult> = _saveAuthInfoResult

    /* 验证实名信息 */
    private fun checkAuthInfo(name: String, idNo: String, businessScene: String) {
        // Example of the "0" branch: blank phone opens the binding page. A phone with blank
        // phoneHide shows the dialog with that phone, using the UserManager number as the real
        // one. When both are present, phoneHide is shown and phone is passed as the real number.
        doRequest(
            observe(iRequest.checkAuthInfo(name, idNo, businessScene))
                .subscribe({ its ->
                    when (its.errcode) {
                        "0" -> {
                            _checkAuthInfoResult.value = its.data
                            if (its.data.phone.isNullOrBlank()) {
                                toBindPhonePage()
                            } else if (its.data.phoneHide.isNullOrBlank()) {
                                phoneCodeConfirm(
                                    its.data.phone,
                                    UserManager.getPhoneNumber()
                                )
                            } else {
                                // phoneHide is non-blank in this branch, so the !! cannot throw.
                                phoneCodeConfirm(
                                    its.data.phoneHide!!,
                                    its.data.phone
                                )
                            }
                        }
                        "401" -> {
                            _checkAuthInfoResult.value = null
                            toBindPhonePage() // 状态码401表示，没绑定手机号
                        }
                        else -> {
                            _checkAuthInfoResult.value = null
                            totastInfo.value = its.errmsg
                        }
                    }
                }, {
                    // Failures whose throwable has a null message leave totastInfo unchanged.
                    it.message?.let { message -> totastInfo.value = message }
                })
        )
    }

    /**
     * The dialog reads everything from its arguments Bundle. It is added to the given
     * FragmentManager under the tag "withdrawal".
     */
    private fun phoneCodeConfirm(phone: String?, phoneReal: String?) {
        fragmentManager?.let {
            val dialogFragment = PhoneCodeDialog()
            val bundle = Bundle()
            bundle.putString("dialog_title", "短信验证")
            bundle.putString("dialog_phone", phone)
            bundle.putString("dialog_phone_real", phoneReal)
            bundle.putString("dialog_cancel", "取消")
            bundle.putString("dialog_confirm", "确定")
            bundle.putString("dialog_confirm", "确定")
            bundle.putString("businessCode", "authentication")
            bundle.putString("dialog_confirm_event", "phoneConfirm_auth")
            dialogFragment.arguments = bundle
            dialogFragment
                .show(it, "withdrawal")
        }
    }

    // 去绑定手机号页面
    private fun toBindPhonePage() {
        val intent = Intent(
            activity,
            BindingPhoneNumberActivity::class.java
        )
        // Tells the binding screen which page sent the user there.
        intent.putExtra("sourcePage", activity.pageName)
        activity.startActivity(intent)
    }

    private fun toWebProtocol() {
        // Requires a non-blank value other than the initial "1".
        if (!protocolUrlData.value.isNullOrBlank() && protocolUrlData.value != "1") {
            WebViewUtils
                .openUrl(
                    activity,
                    protocolUrlData.value
                )
        }
    }

    /**
     * The span covers the bracketed title. "《" is at index 8 and "》" at 19, so the range is 8 to
     * 20, because the end index is exclusive and needs the +1 to include the closing bracket.
     */
    private fun initSpannable(): SpannableString {
        val string =
            SpannableString("我已经阅读并同意《Acme钱包用户协议》")
        // This clickable span only reacts to taps once the TextView has a LinkMovementMethod,
        // which getAuthProtocolUrl installs.
        string.setSpan(
            AuthProtocolClickSpan {
                toWebProtocol()
            },
            "我已经阅读并同意《Acme钱包用户协议》".indexOf("《"),
            "我已经阅读并同意《Acme钱包用户协议》".indexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            ForegroundColorSpan(
                MAppliction.getInstance().resources.getColor(R.color.color_4BA7FF)
            ),
            "我已经阅读并同意《Acme钱包用户协议》".indexOf("《"),
            "我已经阅读并同意《Acme钱包用户协议》".indexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }

    //region
    //跳转协议
    private class AuthProtocolClickSpan(val listener: View.OnClickListener) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        /**
         * Replaces ClickableSpan's default link styling: it keeps the blue colour but drops the
         * underline and any shadow.
         */
        public override fun updateDrawState(ds: TextPaint) {
            ds.color = MAppliction.getInstance().resources.getColor(R.color.color_4BA7FF)
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }
    //endregion

    /* 勾选同意协议 */
    fun agreeProtocol(view: View) {
        // A null value counts as false, so the first tap always sets it to true.
        agreeProtocol.value = !(agreeProtocol.value ?: false)
        activity.savePageFuncEvent(activity.getDefaultPageFuncEvent("实名认证页勾选同意协议按钮"))
    }

    /* 获取协议地址 */
    fun getAuthProtocolUrl() {
        doRequest(
            observe(iRequest.getAuthProtocol())
                .subscribe({
                    // When errcode is "0" but the URL is blank, nothing changes and no message is
                    // posted.
                    if (it.errcode == "0") {
                        if (!it.data.url.isNullOrBlank()) {
                            protocolUrlData.value = it.data.url
                            authProtocol.value = initSpannable()
                            // Without a LinkMovementMethod, taps on the TextView never reach
                            // AuthProtocolClickSpan.onClick.
                            binding?.tvProtocol?.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        totastInfo.value = it.errmsg
                    }
                }, {
                    it.message?.let { message -> totastInfo.value = message }
                })
        )
    }

    /* 输入框监听 */
    fun initViewSupport(binding: WalletAuthBinding) {
        this.binding = binding
        binding.tvPersonalName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only afterTextChanged does work. A null Editable stores "" in inputName and sets the
            // clear flag to null.
            override fun afterTextChanged(s: Editable?) {
                clearNameNoShow.value = s?.toString()?.isBlank()
                inputName.value = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.tvPersonalId.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                clearIdNoShow.value = s?.toString()?.isBlank()
                inputID.value = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /* 清除姓名输入框 */
    fun clearNameInput(view: View) {
        // Resets only the LiveData; clearNameNoShow is not touched here.
        inputName.value = ""
    }

    /* 清除身份信息输入框 */
    fun clearIdInput(view: View) {
        inputID.value = ""
    }

    /* 加载数据 */
    fun loadData(
        context: Context,
        onNetOk: () -> Unit,
        onNoNet: () -> Unit
    ) {
        // Only one callback runs. On no network, the no-network toast also appears after onNoNet.
        if (NetworkUtil.isNetworkAvailable(context)) {
            onNetOk.invoke()
        } else {
            onNoNet.invoke()
            ToastUtil.show(context, R.string.net_no_found_tip, 0)
        }
    }

    /* 提交 */
    fun submit(view: View) {
        // Checks run in order: name, ID, agreement. The first failure shows that field's hint text
        // and stops. For example, a filled name with a blank ID shows the ID field's hint, and no
        // request is sent.
        val name = inputName.value ?: ""
        val id = inputID.value ?: ""
        if (name.isBlank()) {
            totastInfo.value = binding?.tvPersonalName?.hint?.toString()
            return
        }
        if (id.isBlank()) {
            totastInfo.value = binding?.tvPersonalId?.hint?.toString()
            return
        }
        if (agreeProtocol.value != true) {
            totastInfo.value = "请勾选用户协议"
            return
        }
        checkAuthInfo(name, id, businessScene)
        // The event is logged right after the request is sent, so it does not depend on the
        // result.
        activity.savePageFuncEvent(activity.getDefaultPageFuncEvent("实名认证页提交按钮"))
    }

    /* 保存实名认证信息 */
    fun saveAuthInfo(phoneCode: String, businessScene: String) {
        val name = inputName.value ?: ""
        val id = inputID.value ?: ""
        // The phone comes from UserManager, not from the checkAuthInfo result.
        val phone = UserManager.getPhoneNumber()
        doRequest(
            observe(iRequest.saveAuthInfo(name, id, phoneCode, phone, businessScene))
                .subscribe({
                    // "0" closes the dialog, shows the server's errmsg and publishes the data.
                    // "8001" and "8002" post phone_code_err with errmsg instead of a close event.
                    // Any other code closes the dialog and shows errmsg.
                    when (it.errcode) {
                        "0" -> {
                            EventBus.getDefault().post(DialogEvent("dialog_close"))
                            totastInfo.value = it.errmsg
                            _saveAuthInfoResult.value = it.data
                        }
                        "8001", "8002" -> {
                            EventBus.getDefault()
                                .post(DialogEvent("phone_code_err", it.errmsg))
                        }
                        else -> {
                            EventBus.getDefault().post(DialogEvent("dialog_close"))
                            totastInfo.value = it.errmsg
                        }
                    }
                }, {
                    // Transport errors post no DialogEvent, only the throwable's message when
                    // there is one.
                    it.message?.let { message -> totastInfo.value = message }
                })
        )
    }
}
