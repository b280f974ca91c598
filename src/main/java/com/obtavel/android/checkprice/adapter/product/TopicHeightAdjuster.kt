/*
 * Sizes the topic pager to two rows by measuring one inflated topic item layout, and runs only
 * after the root view has layout params. It also logs the height of a single row.
 */
package com.obtavel.android.checkprice.adapter.product

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtavel.android.R
import com.obtavel.android.common.AppLog
import com.obtavel.android.databinding.TopicBannerBinding

class TopicHeightAdjuster(private val binding: TopicBannerBinding) : Runnable {
    override fun run() {
        if (binding.root.layoutParams != null) {

            // the pager shows two rows of topic items
            val topicView = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.item_topic_list_layout_v2, null)
            // With zero measure specs, which mean unspecified, the item takes its natural size;
            // for example, an item 90 px tall yields a 180 px pager.
            topicView.measure(0, 0)
            val params = binding.vpMain.layoutParams as LinearLayout.LayoutParams?
            params?.let {
                params.height = topicView.measuredHeight * 2
                AppLog.log("重置banner中 viewpager 高度为 " + topicView.measuredHeight)
                binding.vpMain.layoutParams = params

            }

        }

    }

}
