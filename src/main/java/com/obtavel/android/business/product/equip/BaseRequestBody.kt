/*
 * Bundles the fields shared by request bodies: platform tag, device ids, version, user id and
 * login token.
 */
package com.obtavel.android.business.product.equip

import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager

/**
 * Defaults are read afresh from the managers each time an instance is built.
 */
open class BaseRequestBody(
    val sa: String = "and",
    val zolDeviceID: String = DeviceInfoManager.getInstance().imeiReal,
    val zolDeviceMD5: String = DeviceInfoManager.getInstance().imeiMD5,
    val v: String = DeviceInfoManager.getInstance().versonCode,
    val userId: String = UserManager.getUserid(),
    val loginToken: String = UserManager.getSsid(),
)
