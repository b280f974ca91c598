/*
 * Hosts the auth form screen routed at /wallet/auth, with its logic held in WalletAuthViewModel.
 * The activity wires that view model to the binding, the fragment manager and itself. Three
 * LiveData flags, clearNameNoShow, clearIdNoShow and agreeProtocol, feed one rule that decides
 * whether the confirm button is clickable. Dialog events reach the subscribed handler and either
 * submit the entered content with the business scene or open the protocol URL in
 * ActivitySimpleWeb. An emitted save result closes the page after a delay, and each pause records
 * a page event.
 */
package com.obtavel.android.personal.walletv2

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.databinding.WalletAuthBinding
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.widget.DialogEvent
import org.greenrobot.eventbus.Subscribe

@Route(path = "/wallet/auth")
class WalletAuthActivity : BaseBVMActivity<WalletAuthBinding, WalletAuthViewModel>(),
    OnTitleBarEventListener {

    /**
     * pageName is passed as sourcePage when the protocol page is opened.
     */
    override var pageName = "实名认证页"

    /**
     * Starts as "0" and is replaced from the intent; the save request in onAutDialogClick sends it
     * along.
     */
    var businessScene = "0"

    override fun enableEvent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarConfig.statusBarColor(R.color.white, true)
            .navigationBarColor(R.color.white)
            .titleBar(binding.ctbTitle)
            .build()
        binding.ctbTitle.clickListener = this
        initObserver()
    }

    private fun initObserver() {

        // These assignments come before initViewSupport(binding), and the binding then gets its
        // view model and this lifecycle owner, so data-bound LiveData values update the layout.
        viewModel.fragmentManager = supportFragmentManager
        viewModel.activity = this
        viewModel.initViewSupport(binding)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Without the extra, the view model's scene is set to "0", the same as the field's
        // default, so the two always agree.
        val sceneExtra = intent.getStringExtra("businessScene")
        if (sceneExtra != null) {
            businessScene = sceneExtra
            viewModel.businessScene = businessScene
        } else {
            viewModel.businessScene = "0"
        }

        // Each of the three observers recomputes the button state from its new value plus the
        // other two current values, and a value not yet set counts as true. For example,
        // clearNameNoShow false, clearIdNoShow unset and agreeProtocol true give false, true,
        // true, so the button stays disabled.
        viewModel.clearNameNoShow.observe(this) {
            onStateChange(
                this,
                it,
                viewModel.clearIdNoShow.value ?: true,
                viewModel.agreeProtocol.value ?: true
            )
        }

        viewModel.clearIdNoShow.observe(this) {
            onStateChange(
                this,
                viewModel.clearNameNoShow.value ?: true,
                it,
                viewModel.agreeProtocol.value ?: true
            )
        }

        viewModel.agreeProtocol.observe(this) {
            onStateChange(
                this,
                viewModel.clearNameNoShow.value ?: true,
                viewModel.clearIdNoShow.value ?: true,
                it
            )
        }

        // Any emitted save result closes the page after a delay; the value itself is not
        // inspected.
        viewModel.saveAuthInfoResult.observe(this) {
            finishPageDelay()
        }

        // The protocol URL is requested only after all observers are attached.
        viewModel.getAuthProtocolUrl()

    }

    // enables the confirm button from the current input and protocol state
    private fun onStateChange(
        activity: WalletAuthActivity,
        clearNameNoShow: Boolean,
        clearIdNoShow: Boolean,
        agreeProtocol: Boolean
    ) {
        // True only for the combination false, false, true; any other combination, such as
        // agreeProtocol false, disables the button.
        activity.viewModel.authConfirmClickable.value =
            !clearNameNoShow && !clearIdNoShow && agreeProtocol
    }

    override fun getViewBinding(): WalletAuthBinding {
        return WalletAuthBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<WalletAuthViewModel> {
        return WalletAuthViewModel::class.java
    }

    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onRightClick(view: View) {

    }

    override fun onTitleClick(view: View) {

    }

    @Subscribe
    fun onAutDialogClick(event: DialogEvent) {

        // A phoneConfirm_auth event with null or blank content is ignored; otherwise its content
        // is saved with the current businessScene.
        if (event.type == "phoneConfirm_auth") {
            if (!event.content().isNullOrBlank()) {
                viewModel.saveAuthInfo(event.content()!!, businessScene)
            }
        } else if (event.type == "to_wallet_protocol") {
            // For to_wallet_protocol, the event content becomes webUrl. If that content is null,
            // ActivitySimpleWeb closes itself right after starting. Other event types do nothing.
            val intent =
                Intent(this@WalletAuthActivity, ActivitySimpleWeb::class.java)
            intent.putExtra("webName", "ZOL钱包用户协议")
            intent.putExtra("sourcePage", pageName)
            intent.putExtra("webUrl", event.content())
            startPageDelay(intent)
        }

    }

    override fun onPause() {
        super.onPause()
        // Uses the same pause tracking as ActivitySimpleWeb: the default event map plus a
        // Keji_Key_PublisherID entry.
        savePageEvent(getDefaultPageEvent().toMutableMap().apply {
            put("Keji_Key_PublisherID", "")
        })
    }

}
