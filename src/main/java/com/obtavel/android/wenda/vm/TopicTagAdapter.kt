package com.obtavel.android.wenda.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.personal.dialog.widget.FlexTags

/**
 * Item count and bound names come straight from viewModel.subjectItems.
 */
class TopicTagAdapter (private val layoutInflater: LayoutInflater, private val viewModel: DiscussViewModel): FlexTags.TagAdapter2() {
    override fun getItemCount(): Int {
        return viewModel.subjectItems.size;
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflate = layoutInflater.inflate(R.layout.layout_topic_tag, parent, false)
        return inflate
    }

    override fun onBindView(v: View, position: Int) {
        val tvName = v.findViewById<TextView>(R.id.tvName)!!
        val imgDelete = v.findViewById<ImageView>(R.id.imgDelete)!!
        val subscribeSubject = viewModel.subjectItems[position]
        tvName.text = subscribeSubject.name
        // The click uses the position captured at bind time. Removal edits subjectItems in place, so
        // the tags only update after mTopicAdapter is notified.
        imgDelete.setOnClickListener {
            viewModel.subjectItems.removeAt(position)
            viewModel.mTopicAdapter.notifyDataSetChanged()
        }
    }
}
