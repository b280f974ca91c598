/*
 * Wraps a single options string as a BaseRequestBody subclass.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.product.equip.BaseRequestBody

data class RunPanelCreateData(
    var options:String
):BaseRequestBody()
