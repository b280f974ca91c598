/*
 * Drives a two-step verification dialog. It fetches an image code for the phone in
 * dialogPhoneReal, then sends the typed image code together with the token returned alongside it
 * to request an SMS code. A successful SMS request starts a 60-second resend countdown. Submitting
 * posts the entered SMS code on EventBus under the caller's event name. initViewSupport must run
 * first, because its text watchers copy the two input fields into imageCode and phoneCode and the
 * stored binding provides the hints used as empty-field messages. Both network calls go through
 * loadData, which runs them only when a network is available.
 */
package com.obtavel.android.personal.walletv2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.databinding.PersonalAuthBinding
import com.obtavel.android.login.bean.ValidateCodeResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.widget.DialogEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class PersonalAuthViewModel:GMVVMViewModel<WalletApi>() {

    /**
     * Set only by initViewSupport; until then the hint lookups in submitAuthInfo and getPhoneCode
     * produce null messages.
     */
    private var binding: PersonalAuthBinding? = null

    /**
     * Keeps the running countdown so onCleared can dispose it; each call to interval overwrites
     * it.
     */
    private var countdownDisposable: Disposable? = null

    val dialogTitle: MutableLiveData<String> = MutableLiveData("")

    val dialogPhone:MutableLiveData<String> = MutableLiveData("")
    /**
     * Phone number sent in both requests; getImageCodeInfo and getPhoneCode return early when it
     * is null or blank.
     */
    val dialogPhoneReal:MutableLiveData<String> = MutableLiveData("")

    val dialogCancel:MutableLiveData<String> = MutableLiveData("")

    val dialogConfirm:MutableLiveData<String> = MutableLiveData("")

    /**
     * Sent as businessCode for the image code and as action for the SMS code. Only null falls back
     * to "authentication", so the initial empty string is sent unchanged.
     */
    val businessCode:MutableLiveData<String> = MutableLiveData("")

    val imageCodeUrl:MutableLiveData<String> = MutableLiveData()

    //图片验证码输入
    val imageCode:MutableLiveData<String> = MutableLiveData("")

    val imageCodeError:MutableLiveData<Boolean> = MutableLiveData(false)

    val imageCodeErrorInfo:MutableLiveData<String> = MutableLiveData("图片验证码不正确")

    /**
     * Mirrors whether the image code field is blank; its text watcher updates it.
     */
    val clearImageCodeNoShow:MutableLiveData<Boolean> = MutableLiveData(true)

    val phoneCodeClickable:MutableLiveData<Boolean> = MutableLiveData(true)

    val phoneCodeFindView:MutableLiveData<String> = MutableLiveData("获取验证码")

    //短信验证码输入
    val phoneCode:MutableLiveData<String> = MutableLiveData("")

    val phoneCodeError:MutableLiveData<Boolean> = MutableLiveData(false)

    val phoneCodeErrorInfo:MutableLiveData<String> = MutableLiveData("短信验证码不正确")

    val clearPhoneCodeNoShow:MutableLiveData<Boolean> = MutableLiveData(true)

    val authConfirmClickable:MutableLiveData<Boolean> = MutableLiveData(true)

    val imageCodeTipShow:MutableLiveData<Boolean> =  MutableLiveData(true)


    /**
     * Latest successful image code result. Its graphVerifyToken goes with the SMS request, so
     * requesting SMS before any image code loads sends an empty token.
     */
    private val _getImageCodeResult:MutableLiveData<ValidateCodeResult> = MutableLiveData()
    val getImageCodeResult:LiveData<ValidateCodeResult> = _getImageCodeResult

    fun clearImageCodeInput(view:View){
        imageCode.value = ""
    }

    fun clearPhoneCodeInput(view:View){
        phoneCode.value = ""
    }

    fun getImageCodeInfo(context: Context) {
        // The non-null assertion below relies on this check having passed.
        if(dialogPhoneReal.value.isNullOrBlank()) return
        loadData(
            context,
            {
                getImageCode(
                    dialogPhoneReal.value!!,
                    businessCode.value?:"authentication"
                )
            },
            {

            }
        )

    }

    fun initViewSupport(binding: PersonalAuthBinding){
        this.binding = binding
        binding.etValidateCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable makes this null rather than false.
                clearImageCodeNoShow.value = s?.toString()?.isBlank()
                imageCode.value = s?.toString()?:""
                checkConfirmState()
            }

        })

        binding.etPhoneCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                clearPhoneCodeNoShow.value = s?.toString()?.isBlank()
                phoneCode.value = s?.toString()?:""
                checkConfirmState()
            }

        })
    }

    /**
     * Runs onNetOk when NetworkUtil reports a connection; otherwise runs onNoNet and then shows
     * the no-network toast.
     */
    fun loadData(context: Context,onNetOk:()->Unit,onNoNet:()->Unit){
        if(NetworkUtil.isNetworkAvailable(context)){
            onNetOk.invoke()
        }else{
            onNoNet.invoke()
            ToastUtil.showToast(context,com.obtavel.android.R.string.net_no_found_tip,0)
        }
    }

    /**
     * Checks the image code first, then the SMS code. The first blank field shows its hint and
     * stops. Only when both are filled is a DialogEvent posted, and it carries just the SMS code.
     */
    fun submitAuthInfo(eventName:String){
        if((imageCode.value?:"")
                .trim()
                .isBlank()){
            totastInfo.value = binding?.etValidateCode?.hint?.toString()

            return
        }
        if((phoneCode.value?:"")
                .trim()
                .isBlank()){
            totastInfo.value = binding?.etPhoneCode?.hint?.toString()
            return
        }
        EventBus.getDefault().post(
            DialogEvent(
                eventName,
                phoneCode.value?:""
            )
        )
    }

    /**
     * On errcode "0" it stores the result data and hides the tip. Any other code shows the tip and
     * the server's errmsg.
     */
    private fun getImageCode(phone:String,businessCode:String){
        doRequest(
            observe(
                iRequest.getImageValidCode(phone,businessCode)).subscribe(
                { result ->
                    if(result.errcode == "0"){
                        _getImageCodeResult.value = result.data
                        imageCodeTipShow.value = false
                    }else{
                        imageCodeTipShow.value = true
                        totastInfo.value = result.errmsg
                    }
                },{
                    // A throwable with no message leaves both the tip and the toast untouched.
                    it.message?.let {
                            msg ->
                        imageCodeTipShow.value = true
                        totastInfo.value = msg
                    }
                }
            )
        )
    }

    /**
     * Sends the phone, the typed image code, the image code token and the action to request an SMS
     * code.
     */
    private fun getPhoneValidCode(
        phone:String,
        identityCode:String,
        identityCodeToken:String,
        action:String
    ){
        doRequest(
            observe(
                iRequest.getPhoneValidCode(
                    phone,
                    identityCode,
                    identityCodeToken,
                    action
                )
            ).subscribe(
                { result ->
                    when(result.errcode){
                        "0"->{
                            // Success clears both error flags and starts the countdown, so the
                            // resend button stays disabled for the next 60 seconds.
                            imageCodeError.value = false
                            phoneCodeError.value = false
                            interval()
                        }
                        "7001"->{
                            // Code "7001" flags only the image code field. Other codes just show
                            // errmsg and leave both error flags as they were.
                            imageCodeError.value = true
                            phoneCodeError.value = false
                        }
                        else->{
                            totastInfo.value = result.errmsg
                        }
                    }
                },{
                    it.message?.let { msg ->
                        totastInfo.value = msg
                    }
                }
            )
        )
    }

    /**
     * Public overload taking a View; it uses the view's context for the network check.
     */
    fun getImageCode(view: View){
        getImageCodeInfo(view.context)
    }

    /**
     * Validation order: the image code must be non-blank (otherwise its hint is shown), then the
     * phone must be present, then the network.
     */
    fun getPhoneCode(view: View){
        val identifyCode = imageCode.value?:""
        val identifyCodeToken = getImageCodeResult.value?.graphVerifyToken?:""
        if(identifyCode.trim().isBlank()){
            totastInfo.value = binding?.etValidateCode?.hint?.toString()
            return
        }
        if(dialogPhoneReal.value.isNullOrBlank()) return
        loadData(
            view.context,
            {
                getPhoneValidCode(
                    dialogPhoneReal.value!!,
                    identifyCode,
                    identifyCodeToken,
                    businessCode.value?:"authentication"
                )
            },
            {

            }
        )
    }

    /**
     * intervalRange(0,60,0,1,SECONDS) emits 0 through 59 at once and then each second. The label
     * therefore reads 60 on the first tick (60-0) and 1 on the last (60-59). Completion re-enables
     * the button and restores the original label.
     */
    private fun interval(){
        phoneCodeClickable.value = false
        countdownDisposable = Observable
            .intervalRange(0,60,0,1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                phoneCodeFindView.value = "重新获取(${60 - it})"
            }
            .doOnComplete {
                phoneCodeClickable.value = true
                phoneCodeFindView.value = "获取验证码"
            }
            .subscribe()

    }

    private fun checkConfirmState(){

    }

    override fun onCleared() {
        // Stops the countdown so its callbacks no longer write to this model's LiveData after it
        // is cleared.
        countdownDisposable?.dispose()
        super.onCleared()
    }
}
