/*
 * Forwards scroll callbacks to a MyPullListener, replacing onRefresh and onBottom with no-ops that
 * subclasses may override.
 */
package com.obtavel.android.favorites

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView

abstract class SimplePullListener(pullListener: MyPullListener = MyPullListener()) :
    LRecyclerView.ScrollListener by pullListener {

    override fun onRefresh() {
    }

    override fun onBottom() {
    }
}
