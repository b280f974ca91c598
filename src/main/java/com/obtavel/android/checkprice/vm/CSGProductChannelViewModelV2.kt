package com.obtavel.android.checkprice.vm

import android.view.View

/**
 * The channel list model of the product search view: the channel model whose status view retries
 * through onChannelClick.
 */
class CSGProductChannelViewModelV2 : CSGProductChannelViewModel() {
    fun onChannelClick(view: View) {
        onRetry(view)
    }
}
