package com.obtavel.android.favorites

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView

/**
 * A ScrollListener that does nothing on any callback; SimplePullListener hands the callbacks that
 * its subclass leaves alone to it.
 */
open class MyPullListener : LRecyclerView.ScrollListener {
    override fun onRefresh() {}
    override fun onHeaderStartPullDown(): Boolean = false
    override fun onScrollDown() {}
    override fun onBottom() {}
    override fun onScrollUp() {}
    override fun onScrolled(distanceX: Int, distanceY: Int) {}
}
