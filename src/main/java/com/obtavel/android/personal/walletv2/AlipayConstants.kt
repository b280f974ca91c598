/*
 * Holds the route path and bundle keys for the add-account screen, plus a helper that opens it
 * through RouterUtil with an optional bundle.
 */
package com.obtavel.android.personal.walletv2

import android.os.Bundle
import com.obtavel.android.util.RouterUtil

object AlipayConstants {

    const val ALIPAY_NAME = "ALIPAY_NAME"
    const val ALIPAY_ID_NUMBER = "ALIPAY_ID_NUMBER"
    const val ALIPAY_ACTIVITY = "/alipay/view"

    /**
     * 打开添加支付宝账号页面,bundle 可携带 ALIPAY_NAME、ALIPAY_ID_NUMBER
     */
    @JvmStatic
    fun openAlipayActivity(bundle: Bundle?) {
        RouterUtil.navigate(ALIPAY_ACTIVITY, bundle)
    }
}
