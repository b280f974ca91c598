/*
 * Supplies FlexTags with one tag view for each entry in model.topics, reading that list live on
 * every call instead of keeping its own copy. onCreateView inflates layout_topic_tag, and
 * onBindView fills in the name and wires the delete icon, which changes model.topics directly.
 */
package com.obtavel.android.checkprice.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.personal.dialog.widget.FlexTags

/**
 * 显示选中的话题的标签视图主要有两个动作
 * 1：显示话题
 * 2：删除某个话题
 */
class TopicTagAdapter(
    private val layoutInflater: LayoutInflater,
    private val model: DiscussViewModel
) : FlexTags.TagAdapter() {

    override fun getItemCount(): Int {
        return model.topics.size
    }

    override fun onBindView(view: View, position: Int) {
        val name = view.findViewById<TextView>(R.id.tvName)
        val delete = view.findViewById<ImageView>(R.id.imgDelete)
        name.text = model.topics[position].name
        delete.setOnClickListener {
            // Removes the topic at the position captured when this view was bound, then notifies
            // the view model's mTopicAdapter of the change.
            model.topics.removeAt(position)
            model.mTopicAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        return layoutInflater.inflate(R.layout.layout_topic_tag, parent, false)
    }
}
