/*
 * Resolves two kinds of codes through SubjectApi and acts on the reply: invite tokens and
 * passwords. A successful invite lookup publishes the ActivityBean to data and opens
 * ShareHongbaoActivity with it under "info". A successful password lookup publishes to appBoxInfo,
 * then passwordType picks the route: the hongbao share page, a login-gated URL, or a plain URL
 * opened through WebViewShouldUtil. If an HBSign code arrives while the user is logged out, its
 * URL is kept in pendingNavigateUrl and the login screen is opened. Errors from both requests are
 * swallowed.
 */
package com.obtavel.android.renew.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.common.AppLogger
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.share.hongbao.ShareHongbaoActivity
import com.obtavel.android.subject.bean.ActivityBean
import com.obtavel.android.subject.bean.AppBoxInfo
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.subject.api.SubjectApi

class MainViewModel : MVVMViewModel<SubjectApi>() {

    /**
     * Set only after an invite lookup returns errcode "0" with non-null data.
     */
    var data = MutableLiveData<ActivityBean?>()

    val appBoxInfo = MutableLiveData<AppBoxInfo?>();

    fun redeemInvite(
        inviteToken: String,
        context: Context
    ) {
        observeV2(
            iRequest.getInviteActivity(
                inviteToken
            ), { result -> onShareHongbaoResult(this, context, result) }) {
                e ->
            onInviteError(e)
        }
    }

    /**
     * 口令分3种
     * HBAssistance 跳红包分享页
     * HBSign 需登录后跳转链接
     * 其余跳H5
     */
    var pendingNavigateUrl: String = ""
    fun redeemPassword(
        password: String,
        context: Context
    ) {
        // Cleared first, so a URL kept from an earlier HBSign code does not outlive a new lookup,
        // even if this one fails.
        pendingNavigateUrl = ""
        observeV2(iRequest.getAppBoxInfo(password),
            { result -> onPasswordResult(this, context, result) }) { e ->
            onPasswordError(e)
        }
    }

    private fun onPasswordResult(
        model: MainViewModel,
        context: Context,
        result: BaseResult<AppBoxInfo>
    ) {
        // Both conditions must hold; otherwise nothing is published and nothing is opened.
        if (result.errcode == "0" && result.data != null) {
            AppLogger.logger
        .info("活动内容：" + GsonUtil.parser.toJson(result))
            //根据result来确定后续逻辑
            if (result.errcode == "0") {
                appBoxInfo.value = result.data
                // 跳转到下一个界面，并传递数据
                if (result.data!!.passwordType.equals("HBAssistance")) {
                    val intent = Intent(context, ShareHongbaoActivity::class.java)
                    val bundle = Bundle()
                    // Only the nested data object goes into the Bundle under "info", not the whole
                    // AppBoxInfo.
                    bundle.putParcelable("info", result.data!!.data)
                    intent.putExtras(bundle)

                    context.startActivity(intent)
                } else if (result.data!!.passwordType.equals("HBSign")) {
                    if (LoginUtil.isLogin()) {
                        WebViewShouldUtil(context).handleUrl(result.data!!.data.navigateUrl)
                    } else {
                        val targetUrl = result.data!!.data.navigateUrl
                        model.pendingNavigateUrl = targetUrl
                        // context must really be an Activity for this cast to succeed.
                        LoginUtil.toLogin(context as Activity?, UserManager.loginCode)
                    }
                } else {
                    WebViewShouldUtil(context).handleUrl(result.data!!.data.navigateUrl)
                }
            }
        }
    }

    /**
     * On failure, pendingNavigateUrl stays empty from the reset in redeemPassword.
     */
    private fun onPasswordError(e: Throwable) {
    }

    private fun onShareHongbaoResult(
        model: MainViewModel,
        context: Context,
        result: BaseResult<ActivityBean>
    ) {
        if (result.errcode == "0" && result.data != null) {
            AppLogger.logger.info("活动内容：" + GsonUtil.parser.toJson(result))
            if (result.errcode == "0") {
                model.data.value = result.data
                // 跳转到下一个界面，并传递数据
                val intent = Intent(context, ShareHongbaoActivity::class.java)
                val bundle = Bundle()
                // The whole ActivityBean goes under "info", the same key the password path uses
                // for its nested data.
                bundle.putParcelable("info", result.data)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    private fun onInviteError(e: Throwable) {
    }


}
