/*
 * Binds a list of strings to rows inflated from the item_topic_list_layout resource, each row held
 * in a data-binding view holder that the base adapter creates.
 */
package com.obtavel.android.checkprice.adapter.product

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obtavel.android.R
import com.obtavel.android.databinding.ItemTopicListLayoutBinding

class TopicListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<*>>(R.layout.item_topic_list_layout, data) {
    override fun convert(helper: BaseDataBindingHolder<*>, item: String) {
        val topicListLayoutBinding = helper.dataBinding as ItemTopicListLayoutBinding

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<*> {
        // Forces the base holder non-null and casts it, so a null or differently typed holder
        // throws here.
        return super.onCreateDefViewHolder(parent, viewType)!! as BaseDataBindingHolder<*>
    }
}
