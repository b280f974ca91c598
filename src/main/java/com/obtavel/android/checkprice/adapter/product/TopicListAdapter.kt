package com.obtavel.android.checkprice.adapter.product

import android.view.ViewGroup

import com.chad.library.d.a.c
import com.chad.library.d.a.g
import com.obtavel.android.R
import com.obtavel.android.databinding.ItemTopicListLayoutBinding

/**
 * Each list item is a plain String, and every row inflates item_topic_list_layout.
 */
class TopicListAdapter(data: MutableList<String>) :
    c<String, g>(R.layout.item_topic_list_layout, data) {
    override fun I(helper: g, item: String) {
        val topicListLayoutBinding = helper.T() as ItemTopicListLayoutBinding

    }

    override fun Q0(parent: ViewGroup, viewType: Int): g {
        // The !! throws if the superclass returns null, so a null holder is never returned.
        return super.Q0(parent, viewType)!! as g
    }
}
