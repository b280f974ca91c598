/*
 * Builds the channel list to show by ordering a fresh list against an earlier one, matching items
 * by id.
 */
package com.obtavel.android.common

import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean

object ChannelListMerger {

    /**
     * Returns only newList items: shared ids first, then new ones, each in newList order. Old-only
     * items are dropped. Example: old [A,B] and new [C,A,D] give [A,C,D].
     */
    fun mergeChannelLists(
        oldList: List<NewestChannelBean>,
        newList: List<NewestChannelBean>
    ): List<NewestChannelBean> {
        val oldIds = oldList.map { it.id }.toSet()
        val newIds = newList.map { it.id }.toSet()
        val commonIds = oldIds intersect newIds

        val keptItems = newList.filter { it.id in oldIds }
        keptItems.map { it.id }.toSet()

        // 先按 newList 顺序放入新旧列表共有的项
        val result = newList.filter { it.id in commonIds }.toMutableList()

        // 再按 newList 顺序追加新增的项
        result.addAll(newList.filter { it.id !in commonIds })

        return result
    }
}
