package com.obtavel.android.searchnew

import android.app.Activity
import com.obtavel.android.db.bean.SearchHistoryBean

/**
 * The keywords searched in this run, one list per search tab (product, content, equip, wenda),
 * newest first. The search screens merge them into their default page and clear them.
 */
object SearchHistoryCache {

    object SearchHistoryHolder {
        val productHistory: MutableList<SearchHistoryBean> = ArrayList()
        val contentHistory: MutableList<SearchHistoryBean> = ArrayList()
        val equipHistory: MutableList<SearchHistoryBean> = ArrayList()
        val wendaHistory: MutableList<SearchHistoryBean> = ArrayList()

        /** Which tab's list removeHistory and clearHistory work on: the screen bound last. */
        internal var current: MutableList<SearchHistoryBean> = productHistory

        /** Clears the list of the screen bound last. */
        fun clearHistory() {
            current.clear()
        }

        /** Clears the lists of every tab. */
        fun clear() {
            productHistory.clear()
            contentHistory.clear()
            equipHistory.clear()
            wendaHistory.clear()
        }
    }

    /** Makes the history of the given search screen's tab the one removeHistory and clearHistory change. */
    @JvmStatic
    fun bindHistory(activity: Activity) {
        val name = activity.javaClass.simpleName
        SearchHistoryHolder.current = when {
            name.startsWith("Content") -> SearchHistoryHolder.contentHistory
            name.startsWith("Equip") -> SearchHistoryHolder.equipHistory
            name.startsWith("Ask") -> SearchHistoryHolder.wendaHistory
            else -> SearchHistoryHolder.productHistory
        }
    }

    /** Removes the entry at pos when it holds keyword. */
    @JvmStatic
    fun removeHistory(pos: Int, keyword: String) {
        val list = SearchHistoryHolder.current
        if (pos in list.indices && list[pos].keyword == keyword) {
            list.removeAt(pos)
        }
    }

    @JvmStatic
    fun clearHistory() {
        SearchHistoryHolder.clearHistory()
    }
}
