package com.obtavel.android.wenda.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.personal.dialog.widget.FlexTags

internal class TopicTagAdapter(
    private val layoutInflater: LayoutInflater,
    private val model: DiscussViewModel,
) : FlexTags.TagAdapter2() {
    /**
     * One tag is shown for each subject item held by the model.
     */
    override fun getItemCount(): Int {
        return model.subjectItems.size
    }

    override fun onCreateView(parent: ViewGroup): View {
        return layoutInflater.inflate(R.layout.layout_topic_tag, parent, false)
    }

    override fun onBindView(v: View, position: Int) {
        val tvName = v.findViewById<View>(R.id.tvName)
        val imgDelete = v.findViewById<ImageView>(R.id.imgDelete)
        (tvName as TextView).text = model.subjectItems[position].name
        // Deleting removes the subject at the bound position, then redraws every tag through the
        // model's topic adapter.
        imgDelete.setOnClickListener {
            model.subjectItems.removeAt(position)
            model.mTopicAdapter.notifyDataSetChanged()
        }
    }
}
