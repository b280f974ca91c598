package com.obtavel.android.checkprice.ui.channel

/**
 * A channel page of the product home pager, told when it is shown or hidden.
 */
interface ChannelFragment {
    fun onUserVisibilityChanged(isHidden: Boolean)
}
